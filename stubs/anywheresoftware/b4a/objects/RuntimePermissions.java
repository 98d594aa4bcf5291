package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/** B4A runtime replacement: asks Android for a permission, answered by activity_permissionresult. */
public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            BA.handler.post(() -> ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true));
        else
            ba.frontActivity().requestPermissions(new String[]{permission}, 1);
    }
}
