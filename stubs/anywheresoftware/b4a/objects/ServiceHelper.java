package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** B4A runtime replacement: starts the starter service before an activity's create flow. */
public class ServiceHelper {
    public static class StarterHelper {
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** True when starter runs already; else starts it and runs r once it has been created. */
        public static boolean startFromActivity(BA ba, Runnable r, boolean b) {
            String starter = ba.className.substring(0, ba.className.lastIndexOf('.')) + ".starter";
            if (BA.modules.containsKey(starter))
                return true;
            waiting.add(r);
            ba.context.startService(new Intent().setClassName(ba.context, starter));
            return false;
        }

        /** Called by starter at the end of its creation. */
        public static void starterCreated() {
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
        }
    }
}
