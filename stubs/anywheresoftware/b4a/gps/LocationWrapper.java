package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

/** B4A runtime replacement: a location fix. */
public class LocationWrapper extends AbsObjectWrapper<Location> {
    public long getTime() {
        return getObject().getTime();
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }
}
