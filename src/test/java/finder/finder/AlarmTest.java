/*
 * Robolectric tests of what an SMS from the owner's number sets off. The loud code starts the
 * alarm screen, ringtone and replies, the silent code sends one position, and other texts start
 * nothing. Each test starts through Host, which resets process state first. Host.sent returns and
 * clears the last SMS, so a test calls it once to drop the activation reply before checking later
 * messages.
 */
package finder.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemSound.class)
public class AlarmTest {
    static final String OWNER = "48600100200";

    /** The app started with the loud code "alarm" and the silent code "cicho". */
    static main app() throws Exception {
        Host.start();
        starter._zapisz("kol1", "alarm");
        starter._zapisz("kol3", "cicho");
        return main.mostCurrent;
    }

    static boolean playing(main m) throws Exception {
        return (Boolean) m._rt.RunMethod("isPlaying", null);
    }

    static main alarm() throws Exception {
        main m = app();
        // A battery broadcast of level 40 on scale 100 is sent before the code arrives, and the
        // activation reply reports it as "Battery level:40%".
        Host.app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 100));
        // Spaces around the code and a capital letter still match the saved "alarm", as the reply
        // checked in the first test shows.
        Host.sms(OWNER, " Alarm ");
        return m;
    }

    @Test
    public void theLoudCodeStartsTheAlarm() throws Exception {
        main m = alarm();
        ShadowSmsManager.TextSmsParams sms = Host.sent();
        assertEquals(OWNER, sms.getDestinationAddress());
        assertEquals("Application active Battery level:40%", sms.getText());
        assertTrue(Host.visible(m._panel2a));
        assertFalse(Host.visible(m._panel1));
        assertTrue(playing(m));
        assertEquals("No contact data to display", m._info2._gettext());
    }

    @Test
    public void theLoudCodeStartsTheAlarmWhenTheAppIsNotRunning() throws Exception {
        app();
        // The reset drops activities, services, timers and static module state, yet the codes
        // saved by app() still take effect, so the alarm must start from the SMS alone.
        Host.reset();
        Host.sms(OWNER, "alarm");
        assertEquals(OWNER, Host.sent().getDestinationAddress());
        assertTrue(Host.visible(main.mostCurrent._panel2a));
    }

    @Test
    public void positionsAreSentThreeTimesAtMost() throws Exception {
        alarm();
        Host.sent();
        int sent = 0;
        for (int i = 0; i < 5; i++) {
            // Each round lets a second pass, then reports a fix whose latitude grows by 0.01. The
            // expected text is built from the same double sum, so it matches however that sum
            // prints, and only three of the five rounds may bring a reply.
            Host.seconds(1);
            Host.fix(52.1 + i / 100.0, 21.5);
            ShadowSmsManager.TextSmsParams sms = Host.sent();
            if (sms != null) {
                assertEquals(" Google Maps," + (52.1 + i / 100.0) + ",21.5", sms.getText());
                assertEquals(OWNER, sms.getDestinationAddress());
                sent++;
            }
        }
        assertEquals(3, sent);
    }

    @Test
    public void silencingStopsTheRingtoneAndTheSecondClickTextsTheSender() throws Exception {
        main m = alarm();
        Host.sent();
        // The first click silences: a second later the ringtone has stopped and no SMS has gone
        // out. Only the second click texts the sender.
        Host.click(m._wycisz1.getObject());
        Host.seconds(1);
        assertFalse(playing(m));
        assertNull(Host.sent());
        Host.click(m._wycisz1.getObject());
        assertEquals("Alarm silenced, try calling", Host.sent().getText());
    }

    @Test
    public void telSendsTheTypedTextAndNothingWhenEmpty() throws Exception {
        main m = alarm();
        Host.sent();
        Host.click(m._tel.getObject());
        assertNull(Host.sent());
        assertEquals("No data to send", ShadowToast.getTextOfLatestToast());
        m._edittext1.setText("I have your phone");
        Host.click(m._tel.getObject());
        ShadowSmsManager.TextSmsParams sms = Host.sent();
        assertEquals("I have your phone", sms.getText());
        assertEquals(OWNER, sms.getDestinationAddress());
        assertEquals("", m._edittext1.getText());
    }

    static void status(ShadowSmsManager.TextSmsParams sms, int code) throws Exception {
        PendingIntent sent = sms.getSentIntent();
        // Replays the intent saved in the SMS's sent PendingIntent as an ordered broadcast
        // carrying the result code, as the radio reports a send. Activity.RESULT_OK means sent and
        // 1 is a failure, and the pump lets the receivers run.
        Host.app.sendOrderedBroadcast(shadowOf(sent).getSavedIntent(), null, null, null, code, null, null);
        Host.pump();
    }

    @Test
    public void sentStatusShowsOnLabel3ThenTheNoticeOrAToastOnFailure() throws Exception {
        main m = alarm();
        status(Host.sent(), Activity.RESULT_OK);
        Host.seconds(4);
        assertEquals("SMS Sent To The Owner", m._label3.getText());
        Host.seconds(1);
        assertEquals("Attention!!! This phone was lost by its owner. The owner asks for its return.", m._label3.getText());
        m._edittext1.setText("x");
        Host.click(m._tel.getObject());
        status(Host.sent(), 1);
        assertEquals("The SMS to the owner could not be sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLocationSmsOpensTheMap() throws Exception {
        app();
        Host.sms(OWNER, " Google Maps,52.2297,21.0122");
        // The map intent targets another package, so Host records it in external instead of
        // starting it; the last entry is the newest.
        Intent map = Host.external.get(Host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:52.2297,21.0122?q=52.2297,21.0122", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void theSilentCodeSendsOnePositionAndNoAlarm() throws Exception {
        main m = app();
        // The silent code also matches in capitals. One fix brings one position and a later fix
        // brings none, while main is neither replaced nor switched to the alarm panel.
        Host.sms(OWNER, "CICHO");
        Host.fix(50.06, 19.94);
        ShadowSmsManager.TextSmsParams sms = Host.sent();
        assertEquals(" Google Maps,50.06,19.94", sms.getText());
        assertEquals(OWNER, sms.getDestinationAddress());
        Host.seconds(1);
        Host.fix(50.07, 19.94);
        assertNull(Host.sent());
        assertTrue(main.mostCurrent == m);
        assertFalse(Host.visible(m._panel2a));
    }

    @Test
    public void anSmsThatMatchesNoCodeStartsNothing() throws Exception {
        main m = Host.start();
        Host.sms(OWNER, "no record");
        starter._zapisz("kol1", "alarm");
        starter._zapisz("kol3", "cicho");
        // Before the codes are saved, a body equal to the unset default "no record" must trigger
        // nothing. A body holding both codes equals neither: it is kept in sstr._dane1 yet sends
        // nothing and starts no dyskretna service.
        Host.sms(OWNER, "alarm cicho");
        assertEquals("alarm cicho", sstr._dane1);
        assertNull(Host.sent());
        assertTrue(main.mostCurrent == m);
        assertFalse(Host.visible(m._panel2a));
        assertFalse(Host.services.containsKey(dyskretna.class));
    }

    @Test
    public void theCountdownFinishesMain() throws Exception {
        main m = app();
        // One minute of alarm time. The 25 seconds that pass before the code arrives show that the
        // countdown runs from the alarm, not from the start.
        starter._zapisz("kol6", "1");
        Host.seconds(25);
        Host.sms(OWNER, "alarm");
        Host.seconds(10);
        // About ten seconds into the minute; the pattern accepts 48 or 49 seconds left.
        assertTrue(m._label5.getText().matches("End of activity in: 0 min 4[89] sec"));
        Host.seconds(45);
        assertFalse(m.isFinishing());
        Host.seconds(5);
        assertTrue(m.isFinishing());
        assertFalse(playing(m));
    }
}
