/*
 * Drives the app under Robolectric the way Android would. launch resets the shared statics, grants
 * permissions, and starts the starter service and then main. pump turns whatever the code queued
 * into created services and activities and tears down finishing ones. sms, fix, seconds, click and
 * back each end with a pump, so their effects are settled on return, while answer only posts a
 * watcher that acts when dialogs appear. The stack holds live activity controllers with the front
 * one at the head, services holds one instance per class, and external holds the intents aimed
 * outside the app.
 */
package finder.finder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.android.internal.telephony.GsmAlphabet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

/** Runs the app as Android would: started services and activities are created, SMS and fixes arrive. */
public class Host {
    static final String[] PERMISSIONS = {"android.permission.RECEIVE_SMS", "android.permission.SEND_SMS",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};
    static Application app;
    static final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * One instance per class, so a repeated start only calls onStartCommand again, as Android does
     * for a running service.
     */
    static final HashMap<Class<?>, android.app.Service> services = new HashMap<>();
    static final ArrayList<Intent> external = new ArrayList<>();

    /** A new process: no messages, and the modules' static state as it is before the first start. */
    static void reset() throws Exception {
        // Drops callbacks still posted on BA's handler so that timers from an earlier test cannot
        // fire in this one.
        BA.handler.removeCallbacksAndMessages(null);
        app = RuntimeEnvironment.getApplication();
        stack.clear();
        services.clear();
        external.clear();
        answers.clear();
        SystemSound.playing.clear();
        AdViewWrapper.requests.clear();
        sent();
        BA.modules.clear();
        BA.pending.clear();
        // Nulls each listed module's processBA and mostCurrent so the next start initializes them
        // as a new process would. A module left off this list keeps its statics between tests.
        for (Class<?> c : new Class<?>[]{main.class, starter.class, sstr.class, dyskretna.class, ust1.class, ust2.class,
                ust3.class, ust4.class, ust5.class, ust6.class, langactv.class, formzgody.class, polprywat.class}) {
            c.getField("processBA").set(null, null);
            c.getField("mostCurrent").set(null, null);
        }
        set("isFirst", true);
        set("processGlobalsRun", false);
        set("afterFirstLayout", false);
        main.previousOne = null;
    }

    private static void set(String field, Object value) throws Exception {
        java.lang.reflect.Field f = main.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** As launch, on a phone that has an alarm sound and where the user has let the app change the volume. */
    static main start(String... granted) throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        // Registers the default alarm ringtone with ShadowMediaPlayer as 2000 ms long with no
        // preparation delay, so the app's player has a known source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, RingtoneManager.getDefaultUri(4)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        return launch(granted);
    }

    /** Starts the app as Android does, with the given permissions granted: starter, then main. */
    static main launch(String... granted) throws Exception {
        reset();
        shadowOf(app).grantPermissions(granted);
        startService(new Intent(app, starter.class));
        // setup takes main through create, start and resume; the pump then runs what those steps
        // posted or started.
        stack.push(Robolectric.buildActivity(main.class).setup());
        pump();
        return main.mostCurrent;
    }

    /** Starts the app with every permission, and answers the first start's consent form. */
    static main start() throws Exception {
        start(PERMISSIONS);
        // _label1fz is the consent form's personalized choice. Because a choice restarts main, the
        // new mostCurrent is returned rather than the first instance.
        click(main.mostCurrent._label1fz.getObject());
        return main.mostCurrent;
    }

    static void startService(Intent i) throws Exception {
        Class<?> cls = Class.forName(i.getComponent().getClassName());
        android.app.Service s = services.get(cls);
        if (s == null)
            services.put(cls, s = (android.app.Service) Robolectric.buildService(cls.asSubclass(android.app.Service.class), i)
                    .create().get());
        s.onStartCommand(i, 0, 1);
    }

    /** Runs what is due, creating what was started and closing what finished, until nothing is left. */
    static void pump() throws Exception {
        // Each round idles the main looper, then handles one thing: a started service, else a
        // started activity, else one finishing activity. The pump returns when there is none, and
        // after 200 rounds it stops without error.
        for (int n = 0; n < 200; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(app).getNextStartedService();
            if (i != null) {
                startService(i);
                continue;
            }
            i = shadowOf(app).getNextStartedActivity();
            if (i != null) {
                // Intents with no component or with another package, such as the map view, are
                // recorded rather than launched.
                if (i.getComponent() == null || !i.getComponent().getPackageName().equals(app.getPackageName())) {
                    external.add(i);
                    continue;
                }
                if (!stack.isEmpty() && !stack.peek().get().isFinishing())
                    stack.peek().pause();
                stack.push(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                        .asSubclass(Activity.class), i).setup());
                continue;
            }
            ActivityController<? extends Activity> done = null;
            // The deque iterates from the front down, so when several activities are finishing,
            // the lowest one is taken first.
            for (ActivityController<? extends Activity> c : stack)
                if (c.get().isFinishing())
                    done = c;
            if (done == null)
                return;
            boolean top = done == stack.peek();
            stack.remove(done);
            done.pause().stop().destroy();
            // Only removing the front activity uncovers another, so only then is the new front
            // resumed.
            if (top && !stack.isEmpty())
                stack.peek().resume();
        }
    }

    /** Lets time pass, a second at a time. */
    static void seconds(int s) throws Exception {
        for (int i = 0; i < s; i++) {
            // Advances the clock one second and runs what became due, then pumps, so timers that
            // start screens or services are handled at each step.
            ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
            pump();
        }
    }

    static Activity front() {
        return stack.peek().get();
    }

    /** Leaves the screen in front. */
    static void back() throws Exception {
        front().finish();
        pump();
    }

    static void click(View v) throws Exception {
        v.performClick();
        pump();
    }

    /** An SMS-DELIVER pdu from the sender with the body, broadcast as the phone does. */
    static void sms(String from, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The third byte is the sender's digit count, 11 for OWNER, not the number of bytes its
        // digits take.
        pdu.write(new byte[]{0, 4, (byte) from.length(), (byte) 0x81});
        // Digits go in pairs with the second digit as the high nibble, and an odd count is padded
        // with F. "48600100200" becomes "48600100200F", whose pairs "48" and "0F" give 0x84 and
        // 0xF0.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2)
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        pdu.write(new byte[]{0, 0, 0x62, 0x21, (byte) 0x81, 0x21, 0x43, 0x65, 0});
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(body));
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        pump();
    }

    static void fix(double lat, double lon) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        pump();
    }

    /** The last SMS sent, taken so that the next call sees only a newer one; null if none. */
    static ShadowSmsManager.TextSmsParams sent() {
        ShadowSmsManager s = shadowOf(SmsManager.getDefault());
        // The shadow keeps only the last message, so an earlier one sent since the previous call
        // is lost.
        ShadowSmsManager.TextSmsParams p = s.getLastSentTextMessageParams();
        s.clearLastSentTextMessageParams();
        return p;
    }

    /**
     * Choices still to give, oldest first.
     */
    static final ArrayDeque<Integer> answers = new ArrayDeque<>();
    /**
     * The last dialog handled, so that one dialog is never answered twice.
     */
    static Dialog answered;

    /** Answers the dialogs that show next, one choice each: a list item's index or a button (DialogInterface). */
    static void answer(Integer... choices) {
        answers.addAll(java.util.Arrays.asList(choices));
        // A dialog already showing when answer is called counts as answered and is skipped.
        answered = ShadowDialog.getLatestDialog();
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // No new dialog is showing yet. When the looper has nothing else due, the retry
                // waits 1 ms so idling can end instead of rerunning it at once; otherwise it goes
                // after the tasks already queued.
                if (d == null || d == answered || !d.isShowing()) {
                    if (shadowOf(Looper.getMainLooper()).isIdle())
                        h.postDelayed(this, 1);
                    else
                        h.post(this);
                    return;
                }
                answered = d;
                int c = answers.poll();
                // Zero and up picks a list item; a negative choice is a DialogInterface button
                // constant such as BUTTON_POSITIVE.
                if (c >= 0)
                    shadowOf((AlertDialog) d).clickOnItem(c);
                else
                    ((AlertDialog) d).getButton(c).performClick();
                if (!answers.isEmpty())
                    h.post(this);
            }
        });
    }

    static boolean visible(ViewWrapper<?> v) {
        return v.getObject().getVisibility() == View.VISIBLE;
    }

    /** The texts of the visible views below v. */
    static void texts(View v, StringBuilder out) {
        // A hidden view hides its whole subtree. Otherwise texts are collected depth first, each
        // non-empty one followed by a newline, which the screen checks rely on.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }
}
