package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** B4A runtime replacement: the app's folders; the assets folder is read from the apk. */
public class File {
    public static final String DirAssets = "AssetsDir";

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public String getDirAssets() {
        return DirAssets;
    }

    public static InputStream open(String dir, String name) throws Exception {
        return dir.equals(DirAssets) ? BA.applicationContext.getAssets().open(name)
                : new FileInputStream(new java.io.File(dir, name));
    }

    /** The file's lines. */
    public List ReadList(String dir, String name) throws Exception {
        List l = new List();
        l.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            for (String s = r.readLine(); s != null; s = r.readLine())
                l.Add(s);
        }
        return l;
    }
}
