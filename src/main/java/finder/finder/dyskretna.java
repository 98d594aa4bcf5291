package finder.finder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.phone.Phone;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;

/** Silent location: one fix, sent by SMS to the sender of the silent code, with no alarm. */
public class dyskretna extends Service {
    public static dyskretna mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public static FusedLocationProviderWrapper _flp = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "finder.finder", "finder.finder.dyskretna");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return dyskretna.class;
    }

    public static String _process_globals() throws Exception {
        _flp = new FusedLocationProviderWrapper();
        return "";
    }

    public static String _service_create() throws Exception {
        _flp.Initialize(processBA, "flp");
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        _flp.Connect();
        return "";
    }

    public static String _flp_connectionsuccess() throws Exception {
        LocationRequest _request = new LocationRequest();
        _request.Initialize();
        _request.SetInterval(1000L);
        _request.SetPriority(100);
        _request.SetSmallestDisplacement(0.0F);
        _flp.RequestLocationUpdates(_request.getObject());
        return "";
    }

    public static String _flp_locationchanged(LocationWrapper _location) throws Exception {
        _flp.Disconnect();
        Phone.PhoneSms.Send(sstr._dane2, " Google Maps" + "," + BA.NumberToString(_location.getLatitude()) + ","
                + BA.NumberToString(_location.getLongitude()));
        return "";
    }
}
