package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * B4A runtime replacement: the lifecycle of an activity module, which raises its create, resume
 * and pause events once starter runs and the layout has a size. It sets the module's static
 * processBA and mostCurrent fields.
 */
public abstract class ActivityModule extends Activity implements B4AActivity {
    public BA activityBA;
    public ActivityWrapper _activity;
    private BALayout layout;

    private Object field(String name, Object value, boolean set) {
        try {
            if (set)
                getClass().getField(name).set(null, value);
            return getClass().getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private BA processBA() {
        return (BA) field("processBA", null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        field("mostCurrent", this, true);
        String pkg = getClass().getPackage().getName();
        boolean first = processBA() == null;
        if (first) {
            BA ba = new BA(getApplicationContext(), null, null, pkg, getClass().getName());
            ba.loadHtSubs(getClass());
            field("processBA", ba, true);
        }
        processBA().setActivityPaused(true);
        layout = new BALayout(this);
        setContentView(layout);
        Runnable afterFirstLayout = new Runnable() {
            public void run() {
                if (field("mostCurrent", null, false) != ActivityModule.this)
                    return;
                if (layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                BA p = processBA();
                activityBA = new BA(ActivityModule.this, layout, p, pkg, ActivityModule.this.getClass().getName());
                p.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
                _activity = new ActivityWrapper(activityBA, "activity");
                try {
                    Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                p.raiseEvent2(null, true, "globals", false);
                p.raiseEvent2(null, true, "activity_create", false, first);
                p.setActivityPaused(false);
                p.raiseEvent(null, "activity_resume");
            }
        };
        if (ServiceHelper.StarterHelper.startFromActivity(processBA(), afterFirstLayout, false))
            BA.handler.post(afterFirstLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        field("mostCurrent", this, true);
        if (activityBA != null) {
            processBA().setActivityPaused(false);
            processBA().raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityBA == null || field("mostCurrent", null, false) != this)
            return;
        processBA().raiseEvent2(null, true, "activity_pause", false, isFinishing());
        processBA().setActivityPaused(true);
        field("mostCurrent", null, true);
    }

    /**
     * This ignores the item, so no options menu is built. In a B4A activity, added items are kept
     * and shown in the options menu or action bar.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
    }
}
