/*
 * Launches the app with every permission but leaves the consent form unanswered, so it captures
 * whatever shows first. It prints the title and visible texts, then draws the window's decor view
 * into an ARGB bitmap. The bitmap is written as a PNG to the path in the system property "screen",
 * or to target/screen.png.
 */
package finder.finder;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command: launches the app as Android does, prints what the screen shows and writes it to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host.launch(Host.PERMISSIONS);
        String png = System.getProperty("screen", "target/screen.png");
        View d = Host.front().getWindow().getDecorView();
        StringBuilder out = new StringBuilder("title: " + Host.front().getTitle() + "\n");
        Host.texts(d, out);
        System.out.println(out);
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new android.graphics.Canvas(b));
        try (FileOutputStream f = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("screen: " + png);
    }
}
