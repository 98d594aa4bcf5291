package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * B4A runtime replacement: asks Android for a permission, answered by activity_permissionresult.
 * Fine location is asked with coarse location, as Android 12 and later require.
 */
public class RuntimePermissions {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";

    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            BA.handler.post(() -> ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true));
        else
            ba.frontActivity().requestPermissions(permission.equals(FINE) ? new String[]{FINE, COARSE}
                    : new String[]{permission}, 1);
    }
}
