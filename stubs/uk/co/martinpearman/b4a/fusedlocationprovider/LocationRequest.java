/* Stand-in for Google Play services' location request: the interval and smallest displacement. */
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationRequest {
    long interval;
    float smallestDisplacement;
    int priority;

    public void Initialize() {
    }

    public void SetInterval(long ms) {
        interval = ms;
    }

    public void SetPriority(int priority) {
        this.priority = priority;
    }

    public void SetSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
    }

    public LocationRequest getObject() {
        return this;
    }
}
