package anywheresoftware.b4a.phone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.SmsManager;

import anywheresoftware.b4a.BA;

/** B4A runtime replacement: the phone's volume and SMS. */
public class Phone {
    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public int GetMaxVolume(int channel) {
        return audio().getStreamMaxVolume(channel);
    }

    public static class PhoneId {
    }

    public static class PhoneSms {
        static final String SENT = "b4a.phone.SMS_SENT";
        private static int request;

        /** Sends through SmsManager; PhoneEvents reports the sent status. */
        public static void Send(String phoneNumber, String text) {
            Intent i = new Intent(SENT).setPackage(BA.applicationContext.getPackageName()).putExtra("phone", phoneNumber);
            PendingIntent sent = PendingIntent.getBroadcast(BA.applicationContext, request++, i,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            SmsManager.getDefault().sendTextMessage(phoneNumber, null, text, sent, null);
        }
    }
}
