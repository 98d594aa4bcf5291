/*
 * Robolectric tests of the settings screens reached from main's three buttons and from langactv's
 * menu. Each screen stores its value through starter and shows it; the tests also cover the
 * language choice, privacy text, consent form and where each layout places a view. save types into
 * a field and clicks a button, and screen gathers the visible texts of the front window, one per
 * line.
 */
package finder.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static void save(EditTextWrapper field, ButtonWrapper button, String text) throws Exception {
        field.setText(text);
        Host.click(button.getObject());
    }

    /** What the screen in front shows. */
    static String screen() {
        StringBuilder out = new StringBuilder();
        // Hidden subtrees are left out, so a contains check finds only what the user could see.
        Host.texts(Host.front().getWindow().getDecorView(), out);
        return out.toString();
    }

    @Test
    public void aLoudCodeSavedInUst1StartsTheAlarm() throws Exception {
        Host.start();
        Host.click(main.mostCurrent._button1.getObject());
        ust1 u = (ust1) Host.front();
        // A blank code is refused with a toast, and the loud code keeps its default "no record".
        save(u._edittext1, u._button1, " ");
        assertEquals("No data to save", ShadowToast.getTextOfLatestToast());
        assertEquals("no record", starter._kodglosny);
        save(u._edittext1, u._button1, "Znajdz");
        assertTrue(screen().contains("Saved code: Znajdz\n"));
        // The saved "Znajdz" matches the lower-case "znajdz" from an incoming SMS.
        Host.sms("48600100200", "znajdz");
        assertTrue(Host.visible(main.mostCurrent._panel2a));
    }

    @Test
    public void ust3Ust4AndUst6SaveTheirSetting() throws Exception {
        Host.start();
        Host.click(main.mostCurrent._button2.getObject());
        ust3 u3 = (ust3) Host.front();
        save(u3._edittext1, u3._button1, "cicho");
        assertEquals("cicho", starter._kodcichy);
        // Back finishes the front screen and the pump resumes main, so its buttons can be clicked
        // again.
        Host.back();
        Host.click(main.mostCurrent._button3.getObject());
        Host.click(langactv.mostCurrent._button2.getObject());
        ust4 u4 = (ust4) Host.front();
        save(u4._edittext1, u4._button1, "Jan, tel. 600100200");
        assertEquals("Jan, tel. 600100200", starter._person);
        Host.back();
        Host.click(langactv.mostCurrent._button4.getObject());
        ust6 u6 = (ust6) Host.front();
        // "2.5" fails ust6's whole-number check, so the toast shows and the time stays at its
        // default "5".
        save(u6._edittext1, u6._button1, "2.5");
        assertEquals("Enter a whole number of minutes", ShadowToast.getTextOfLatestToast());
        assertEquals("5", starter._timealarm);
        save(u6._edittext1, u6._button1, "3");
        assertEquals("3", starter._timealarm);
        assertTrue(screen().contains("Alarm time (min): 3\n"));
    }

    @Test
    public void ust2SendsTheCodeToTheTypedNumberOnly() throws Exception {
        Host.start();
        starter._zapisz("kol1", "alarm");
        Host.click(main.mostCurrent._button3.getObject());
        Host.click(langactv.mostCurrent._button1.getObject());
        ust2 u = (ust2) Host.front();
        // With the first field empty, nothing is sent and a toast asks for a number.
        save(u._edittext1, u._button1, "");
        assertNull(Host.sent());
        assertEquals("Type a phone number", ShadowToast.getTextOfLatestToast());
        // The second field and button also send nothing here and report that no code is set, even
        // though the loud code "alarm" is saved.
        save(u._edittext2, u._button2, "500600700");
        assertNull(Host.sent());
        assertEquals("No code is set", ShadowToast.getTextOfLatestToast());
        // Only the first field and button send the saved loud code to the typed number, and the
        // screen then lists the code with an arrow and the number.
        save(u._edittext1, u._button1, "500600700");
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sms = Host.sent();
        assertEquals("500600700", sms.getDestinationAddress());
        assertEquals("alarm", sms.getText());
        assertEquals("Code sent to: 500600700", u._label5.getText());
        assertTrue(screen().contains("alarm \u2192 500600700\n"));
    }

    @Test
    public void ust5ListsTheSettings() throws Exception {
        Host.start();
        starter._zapisz("kol1", "alarm");
        starter._zapisz("kol4", "Jan");
        Host.click(main.mostCurrent._button3.getObject());
        Host.click(langactv.mostCurrent._button3.getObject());
        // Unset codes show "no record", and the alarm time defaults to 5 minutes.
        assertTrue(screen().contains("Loud code: alarm\nSilent code: no record\nContact data: Jan\nAlarm time (min): 5\n"
                + "Language: en\n"));
    }

    /**
     * The "pl" qualifier runs the app in Polish, so main's labels start in Polish.
     */
    @Test
    @Config(qualifiers = "pl")
    public void theLanguageChoiceRestartsMainInEnglish() throws Exception {
        main first = Host.start();
        assertEquals("Ustawienia Dodatkowe", first._button3.getText());
        Host.click(first._button3.getObject());
        // Queued now, so the watcher answers the next two dialogs that appear: item 1 of the
        // first, then the positive button of the second.
        Host.answer(1, DialogInterface.BUTTON_POSITIVE);
        Host.click(langactv.mostCurrent._button7.getObject());
        // A second passes, after which main is in front again with English labels.
        Host.seconds(1);
        assertEquals("1", starter._idxtlumacz);
        assertEquals("en", starter._tlumacz);
        assertTrue(Host.front() instanceof main);
        assertEquals("Additional Settings", main.mostCurrent._button3.getText());
    }

    @Test
    public void polprywatShowsThePrivacyText() throws Exception {
        Host.start();
        Host.click(main.mostCurrent._button3.getObject());
        Host.click(langactv.mostCurrent._button5.getObject());
        polprywat p = (polprywat) Host.front();
        assertEquals("Privacy Policy", p._label1.getText());
        assertTrue(screen().contains("Privacy Policy\nThe app works on the phone"));
    }

    @Test
    public void formzgodyStoresTheChoiceAndCloses() throws Exception {
        Host.start();
        Host.click(main.mostCurrent._button3.getObject());
        Host.click(langactv.mostCurrent._button6.getObject());
        formzgody f = (formzgody) Host.front();
        Host.click(f._label2afz.getObject());
        assertEquals("NON_PERSONALIZED", starter._consent.getConsentState());
        assertTrue(f.isFinishing());
        assertTrue(Host.front() instanceof langactv);
    }

    /** One view of each layout, at the fractions of the screen that its designer script gives. */
    @Test
    public void eachLayoutPlacesItsViews() throws Exception {
        Host.start();
        Host.click(main.mostCurrent._button1.getObject());
        check(((ust1) Host.front())._button1.getObject(), 0.5, 0.23, 0.9, 0.31);
        Host.back();
        Host.click(main.mostCurrent._button2.getObject());
        check(((ust3) Host.front())._edittext1.getObject(), 0.1, 0.12, 0.99, 0.2);
        Host.back();
        Host.click(main.mostCurrent._button3.getObject());
        langactv l = langactv.mostCurrent;
        check(l._button7.getObject(), 0.04, 0.74, 0.96, 0.83);
        // Each row gives the menu button to click, the public field read by reflection on the
        // screen it opens, and that view's fractions.
        Object[][] screens = {{l._button1, "_label5", 0.01, 0.19, 0.99, 0.26}, {l._button2, "_button1", 0.5, 0.23, 0.9, 0.31},
                {l._button3, "_label1", 0.0, 0.0, 1.0, 0.1}, {l._button4, "_edittext1", 0.1, 0.12, 0.99, 0.2},
                {l._button5, "_label1", 0.0, 0.0, 1.0, 0.1}};
        for (Object[] s : screens) {
            Host.click(((ButtonWrapper) s[0]).getObject());
            Activity a = Host.front();
            check(((ViewWrapper<?>) a.getClass().getField((String) s[1]).get(a)).getObject(), (double) s[2], (double) s[3],
                    (double) s[4], (double) s[5]);
            Host.back();
        }
        Host.click(l._button6.getObject());
        View v = ((formzgody) Host.front())._label1fz.getObject();
        View root = (View) v.getParent();
        // Consent form views are placed in pixels scaled by the parent's width plus height. At 750
        // the scale is 1; at 1500 it is 1.3, giving left 13, top 260 and width 390.
        double scale = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / 750.0 - 1);
        assertEquals((int) (10 * scale), v.getLeft());
        assertEquals((int) (200 * scale), v.getTop());
        assertEquals((int) (300 * scale), v.getWidth());
    }

    static void check(View v, double l, double t, double r, double b) {
        // Fractions here are of the parent view, not of the whole screen as in MainTest's layout
        // check.
        View root = (View) v.getParent();
        MainTest.place(v, root.getWidth(), root.getHeight(), l, t, r, b);
    }
}
