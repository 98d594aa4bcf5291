/*
 * Stand-in for the fused location provider of Google Play services, which is not here: the fixes
 * come from LocationManager's GPS provider.
 */
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

public class FusedLocationProviderWrapper {
    private BA ba;
    private String eventName;
    private final LocationListener listener = location -> ba.raiseEvent(this, eventName + "_locationchanged",
            AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));

    private static LocationManager manager() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * Success is posted without connecting; the library connects to Play services and may raise
     * ConnectionFailed.
     */
    public void Connect() {
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_connectionsuccess"));
    }

    public void Disconnect() {
        manager().removeUpdates(listener);
    }

    @SuppressWarnings("MissingPermission")
    public void RequestLocationUpdates(Object request) {
        LocationRequest r = (LocationRequest) request;
        manager().removeUpdates(listener);
        // The request's priority is ignored; fixes always come from GPS.
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, r.interval, r.smallestDisplacement, listener,
                Looper.getMainLooper());
    }
}
