/*
 * Stand-in for the AdMob library: there is no ad server here, so the banner is a plain view and
 * nothing is fetched; each request is only written down in requests.
 */
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

public class AdViewWrapper extends ViewWrapper<TextView> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    /** The ad requests made, in order: the ad and the kind of ads asked for. */
    public static final ArrayList<String> requests = new ArrayList<>();

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        TextView v = new TextView(ba.context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.LTGRAY);
        v.setTextColor(Color.BLACK);
        setObject(v);
    }

    public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
        requests.add("banner " + builder.kind);
    }

    public static class AdRequestBuilderWrapper {
        String kind;

        public void Initialize() {
            kind = "personalized";
        }

        public void NonPersonalizedAds() {
            kind = "non-personalized";
        }
    }

    /** Stand-in: an interstitial that never has an ad to show. */
    public static class InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
            requests.add("interstitial " + builder.kind);
        }
    }
}
