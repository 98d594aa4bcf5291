package finder.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startShowsTheStartScreen() throws Exception {
        main m = Host.start();
        assertEquals("FINDER.PHONE-SMS(GPS)", m.getTitle().toString().trim());
        assertEquals("Loud Location Settings", m._button1.getText());
        assertEquals("Silent Location Settings", m._button2.getText());
        assertEquals("Additional Settings", m._button3.getText());
        assertTrue(Host.visible(m._panel1));
        assertFalse(Host.visible(m._panel2a));
    }

    @Test
    public void aRefusedPermissionFinishesMain() throws Exception {
        main m = Host.start("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS",
                "android.permission.READ_PHONE_STATE");
        assertFalse(m.isFinishing());
        m.onRequestPermissionsResult(1, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{-1});
        Host.pump();
        assertTrue(m.isFinishing());
    }

    @Test
    public void unknownConsentShowsTheFormAndAChoiceRestartsMain() throws Exception {
        main first = Host.start(Host.PERMISSIONS);
        assertEquals("AD SETTINGS", first.getTitle().toString().trim());
        assertEquals("Personalized Ads", first._label1fz.getText());
        assertNull(first._panel1.getObject().getParent());
        Host.click(first._label1fz.getObject());
        assertTrue(first.isFinishing());
        assertEquals("PERSONALIZED", starter._consent.getConsentState());
        main m = main.mostCurrent;
        assertEquals("FINDER.PHONE-SMS(GPS)", m.getTitle().toString().trim());
        assertTrue(Host.visible(m._panel1));
    }

    /** Each view's left, top, right and bottom as fractions of the screen, as LS_1 places them. */
    @Test
    public void layout1PlacesItsViews() throws Exception {
        main m = Host.start();
        int w = m.layout.getWidth(), h = m.layout.getHeight();
        place(m._button1.getObject(), w, h, 0.1, 0.1, 0.96, 0.26);
        place(m._button3.getObject(), w, h, 0.1, 0.6, 0.96, 0.76);
        place(m._panel2a.getObject(), w, h, 0, 0, 1, 0.88);
        place(m._info2._mbase.getObject(), w, h, 0.01, 0.46, 0.99, 0.52);
        place(m._tel.getObject(), w, h, 0.51, 0.75, 0.98, 0.85);
    }

    static void place(View v, int w, int h, double l, double t, double r, double b) {
        assertEquals((int) (l * w), v.getLeft());
        assertEquals((int) (t * h), v.getTop());
        assertEquals((int) (r * w - l * w), v.getWidth());
        assertEquals((int) (b * h - t * h), v.getHeight());
    }
}
