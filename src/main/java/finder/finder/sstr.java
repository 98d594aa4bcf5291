package finder.finder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/** Reads each SMS that arrives and starts what its body asks for. */
public class sstr extends Service {
    public static sstr mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public static String _dane1 = "";
    public static String _dane2 = "";

    /** Hands the SMS_RECEIVED broadcast to the service. */
    public static class sstr_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.startService(new Intent(intent).setClass(context, sstr.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "finder.finder", "finder.finder.sstr");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Runnable start = () -> processBA.raiseEvent(null, "service_start",
                AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, start, false)) {
            start.run();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return sstr.class;
    }

    public static String _process_globals() throws Exception {
        _dane1 = "";
        _dane2 = "";
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    /** A location SMS opens the map, the loud code starts the alarm, the silent code the quiet fix. */
    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        if (_startingintent.getObject() == null
                || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(_startingintent.getObject().getAction())) {
            return "";
        }
        for (SmsMessage _m : Telephony.Sms.Intents.getMessagesFromIntent(_startingintent.getObject())) {
            _dane2 = _m.getOriginatingAddress();
            _dane1 = _m.getMessageBody();
            if (_dane1.startsWith(" Google Maps,")) {
                Common.CallSubDelayed(processBA, main.getObject(), "StartMapa");
            } else if (_kodpasuje(_dane1, starter._kodglosny)) {
                Common.CallSubDelayed(processBA, main.getObject(), "StartAlarm");
            } else if (_kodpasuje(_dane1, starter._kodcichy)) {
                Common.StartService(processBA, dyskretna.getObject());
            }
        }
        return "";
    }

    /** An empty or unset code never matches; spaces at the ends and letter case are ignored. */
    public static boolean _kodpasuje(String _tekst, String _kod) throws Exception {
        _kod = _kod.trim();
        return !_kod.equals("") && !_kod.equals("no record") && _tekst.trim().equalsIgnoreCase(_kod);
    }
}
