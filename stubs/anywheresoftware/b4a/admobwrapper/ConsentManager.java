/*
 * Stand-in for the ads consent library: there is no consent server here, so the location is always
 * "in the EEA or unknown"; the state lasts across restarts in the app's preferences.
 */
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    public final String STATE_UNKNOWN = "UNKNOWN";
    public final String STATE_PERSONALIZED = "PERSONALIZED";
    public final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";

    private static SharedPreferences prefs() {
        return BA.applicationContext.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void Initialize(BA ba, String eventName) {
    }

    public String getConsentState() {
        return prefs().getString("state", STATE_UNKNOWN);
    }

    public void setConsentState(String state) {
        prefs().edit().putString("state", state).commit();
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }
}
