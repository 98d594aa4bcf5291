package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * B4A runtime replacement: asks Android for a permission, answered by activity_permissionresult.
 * Each request asks for just the given permission, so that each answer reaches its own Wait For;
 * with no activity in front to ask from, a permission not yet granted is answered as refused.
 */
public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        Activity front = ba.frontActivity();
        if (!granted && front != null)
            front.requestPermissions(new String[]{permission}, 1);
        else
            BA.handler.post(() -> ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, granted));
    }
}
