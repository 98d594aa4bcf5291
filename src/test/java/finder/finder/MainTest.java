/*
 * Robolectric tests of main through Host. They cover the start screen's texts, a refused
 * permission, the consent form before the first start, which ads are requested after a choice, and
 * where layout LS_1 puts its views. place turns screen fractions into the pixel bounds a view must
 * have.
 */
package finder.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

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

    /** A fresh install: each request main makes is answered on its own, all granted but the phone state. */
    @Test
    public void aRefusedPermissionFinishesMain() throws Exception {
        // No permission is granted at launch, so main asks for them. Four rounds answer each
        // request, denying only READ_PHONE_STATE with -1 and granting the rest with 0; each grant
        // is also recorded on the app so later checks agree.
        main m = Host.start(new String[0]);
        for (int n = 0; n < 4; n++) {
            assertFalse(m.isFinishing());
            ShadowActivity.PermissionsRequest r = shadowOf(m).getLastRequestedPermission();
            int[] results = new int[r.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                String p = r.requestedPermissions[i];
                results[i] = p.equals("android.permission.READ_PHONE_STATE") ? -1 : 0;
                if (results[i] == 0)
                    shadowOf(Host.app).grantPermissions(p);
            }
            // Main sees each answer through onRequestPermissionsResult, and the pump runs whatever
            // it starts next.
            m.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            Host.pump();
        }
        // After the fourth answer main is finishing, and an alert names the missing phone-state
        // permission.
        assertTrue(m.isFinishing());
        assertEquals("No permission to access PHONE STATE",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unknownConsentShowsTheFormAndAChoiceRestartsMain() throws Exception {
        // Starts with permissions but without answering the consent form, so main shows the form
        // titled "AD SETTINGS" and _panel1 is not attached at all.
        main first = Host.start(Host.PERMISSIONS);
        assertEquals("AD SETTINGS", first.getTitle().toString().trim());
        assertEquals("Personalized Ads", first._label1fz.getText());
        assertNull(first._panel1.getObject().getParent());
        Host.click(first._label1fz.getObject());
        // The choice finishes this main, and a new instance becomes mostCurrent with the normal
        // start screen.
        assertTrue(first.isFinishing());
        assertEquals("PERSONALIZED", starter._consent.getConsentState());
        main m = main.mostCurrent;
        assertEquals("FINDER.PHONE-SMS(GPS)", m.getTitle().toString().trim());
        assertTrue(Host.visible(m._panel1));
    }

    /** Each ad is asked for once, and only as the user chose. */
    @Test
    public void aNonPersonalizedChoiceLoadsOnlyNonPersonalizedAds() throws Exception {
        Host.click(Host.start(Host.PERMISSIONS)._label2fz.getObject());
        assertEquals("NON_PERSONALIZED", starter._consent.getConsentState());
        // AdViewWrapper.requests records each request in order, so the list proves exactly one
        // banner and one interstitial, both non-personalized.
        assertEquals(Arrays.asList("banner non-personalized", "interstitial non-personalized"), AdViewWrapper.requests);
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
        // Width and height come from the difference of the two scaled edges, truncated once. With
        // w 320, l 0.1 and r 0.96, left is 32 and width is (int) 275.2 = 275.
        assertEquals((int) (l * w), v.getLeft());
        assertEquals((int) (t * h), v.getTop());
        assertEquals((int) (r * w - l * w), v.getWidth());
        assertEquals((int) (b * h - t * h), v.getHeight());
    }
}
