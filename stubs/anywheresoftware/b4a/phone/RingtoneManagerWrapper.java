package anywheresoftware.b4a.phone;

import android.media.RingtoneManager;

/** B4A runtime replacement: the default sound of a type. */
public class RingtoneManagerWrapper {
    public String GetDefault(int type) {
        return RingtoneManager.getDefaultUri(type).toString();
    }
}
