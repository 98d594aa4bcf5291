package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.SmsManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** B4A runtime replacement: raises `<prefix>_smssentstatus` and `<prefix>_batterychanged`. */
public class PhoneEvents {
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String prefix) {
        String p = prefix.toLowerCase(BA.cul);
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
                if (Phone.PhoneSms.SENT.equals(intent.getAction())) {
                    int code = getResultCode();
                    String error = code == Activity.RESULT_OK ? "OK"
                            : code == SmsManager.RESULT_ERROR_NO_SERVICE ? "NO_SERVICE"
                            : code == SmsManager.RESULT_ERROR_RADIO_OFF ? "RADIO_OFF"
                            : code == SmsManager.RESULT_ERROR_NULL_PDU ? "NULL_PDU" : "GENERIC_FAILURE";
                    ba.raiseEvent(this, p + "_smssentstatus", code == Activity.RESULT_OK, error,
                            intent.getStringExtra("phone"), iw);
                } else {
                    ba.raiseEvent(this, p + "_batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                            intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
                }
            }
        };
        IntentFilter f = new IntentFilter(Phone.PhoneSms.SENT);
        f.addAction(Intent.ACTION_BATTERY_CHANGED);
        BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The PhoneId is ignored and no phone state is watched, so `<prefix>_phonestatechanged` never
     * fires, unlike B4A, where this method adds that event.
     */
    public void InitializeWithPhoneState(BA ba, String prefix, Phone.PhoneId id) {
        Initialize(ba, prefix);
    }
}
