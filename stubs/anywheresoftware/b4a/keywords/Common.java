package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

/** B4A runtime replacement: the keywords that modules call. */
public class Common {
    public static final Object Null = null;
    public static float Density = 1f;
    public static final File File = new File();

    public static void Log(String s) {
        android.util.Log.i("B4A", s);
    }

    /**
     * This stub ignores senderFilter, so any sender's event resumes the sub. In B4A, a sender
     * filter resumes only for events raised by that sender.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs);
    }

    /** Resumes the sub after the delay; an activity's sub waits until its activity is in front. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> ba.runWhenResumed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }), ms);
    }

    private static Class<?> module(Object component) {
        return component instanceof Class ? (Class<?>) component : component.getClass();
    }

    private static Object call(Class<?> cls, String sub, Object[] args) {
        return BA.modules.get(cls.getName()).raiseEvent2(null, true, sub, true, args);
    }

    /** Runs the sub later; an activity that is not in front is started first and runs it once resumed. */
    public static void CallSubDelayed(BA mine, Object component, String sub) {
        CallSubDelayed2(mine, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA mine, Object component, String sub, Object... args) {
        Class<?> cls = module(component);
        BA target = BA.modules.get(cls.getName());
        Runnable r = () -> call(cls, sub, args);
        if (target != null && !target.isActivityPaused()) {
            BA.handler.post(() -> BA.runWhenResumed(cls.getName(), r));
        } else {
            BA.runWhenResumed(cls.getName(), r);
            if (Activity.class.isAssignableFrom(cls))
                StartActivity(mine, cls);
            else if (target == null)
                StartService(mine, cls);
        }
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object arg) {
        return call(module(component), sub, new Object[]{arg});
    }

    public static void StartActivity(BA mine, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }

    public static void StartService(BA mine, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new java.util.ArrayList<>(Arrays.asList(items)));
        return l;
    }

    private static Context front(BA ba) {
        Activity a = ba.frontActivity();
        return a != null ? a : BA.applicationContext;
    }

    /**
     * This shows a single OK button and raises no Msgbox_Result event. With no activity in front,
     * nothing is shown. In B4A, closing the dialog raises Msgbox_Result for a Wait For.
     */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Activity a = ba.frontActivity();
        if (a != null)
            new AlertDialog.Builder(a).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Modal: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL once answered. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        AlertDialog.Builder b = new AlertDialog.Builder(front(ba)).setTitle(title).setMessage(message);
        if (!positive.isEmpty())
            b.setPositiveButton(positive, (d, w) -> Msgbox.answer(w));
        if (!cancel.isEmpty())
            b.setNeutralButton(cancel, (d, w) -> Msgbox.answer(w));
        if (!negative.isEmpty())
            b.setNegativeButton(negative, (d, w) -> Msgbox.answer(w));
        return Msgbox.waitFor(b.create());
    }

    /** Modal: returns the chosen item's index, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        return Msgbox.waitFor(new AlertDialog.Builder(front(ba)).setTitle(title)
                .setSingleChoiceItems(texts, checkedItem, (d, w) -> {
                    Msgbox.answer(w);
                    d.dismiss();
                }).create());
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * This stub does nothing. In B4A, it hides the dialog opened by ProgressDialogShow.
     */
    public static void ProgressDialogHide() {
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context);
    }

    public static class LayoutValues {
        private final android.util.DisplayMetrics dm;

        LayoutValues(Context c) {
            dm = c.getResources().getDisplayMetrics();
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / (160 * dm.density);
        }
    }
}
