/*
 * Runs the main screen of an alarm and location-reporting app. The lifecycle overrides at the
 * bottom build a BA context and wait for the first layout pass. They then raise activity_create,
 * activity_resume and activity_pause, which reach the static underscore methods above. The create
 * sub loads and localizes the layout, prepares location, the alarm ringtone and a one-second
 * timer, then requests four permissions one after another through Wait For. _startalarm swaps in
 * the alarm panel, texts the number in sstr._dane2, loops the ringtone and sends up to three
 * location SMS as fixes arrive, while _timer1_tick counts down and finishes the activity. State is
 * shared through static fields and through per-instance wrappers reached via mostCurrent, so most
 * handlers need a current instance.
 */
package finder.finder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;

/**
 * Implements B4AActivity so the runtime can add menu items and raise events on it; one instance is
 * meant to be live at a time, tracked in mostCurrent, and onCreate finishes an older one kept in
 * previousOne.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause, so the static handlers that read it
     * work only while this activity is in front; afterFirstLayout and ResumeMessage compare
     * against it to ignore stale instances.
     */
    public static main mostCurrent;
    /**
     * Reset to false in each onCreate and set by WaitForLayout once the root layout has a nonzero
     * width, which stops further polling.
     */
    static boolean afterFirstLayout;
    /**
     * Passed as the firsttime argument of activity_create and cleared right after, so only the
     * first creation in a process sees true.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide statics are built once per process, not
     * on each new activity instance.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created in the first onCreate of the process and kept across activity instances, while
     * activityBA is rebuilt for each instance in afterFirstLayout.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily caches whether an activity_keypress sub exists; null means it has not been checked
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Copied from starter._consent before each use, so the consent state itself lives in starter.
     */
    public ConsentManager _consent = null;
    public AdViewWrapper _bannerad = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public static PhoneEvents _pe = null;
    public static boolean _wsksms = false;
    public static boolean _lokgotowy = false;
    public static Phone.PhoneId _phid = null;
    public static boolean _liczsms = false;
    public static boolean _wskmapa = false;
    public static String _phonenumber = "";
    public static Phone.PhoneSms _sms = null;
    public static String _message = "";
    /**
     * Counts _wyswlok calls since the last _startalarm; a location SMS goes out only while it is
     * below 4, so at most three per alarm run.
     */
    public static int _poz = 0;
    public static Timer _timer1 = null;
    /**
     * Seconds elapsed in the current minute of the countdown; on reaching 60 it resets to 0 and
     * one minute is taken from _t2.
     */
    public static int _t1 = 0;
    /**
     * Whole minutes left in the countdown; the activity finishes at a minute rollover once this
     * has dropped below zero.
     */
    public static int _t2 = 0;
    /**
     * Seconds shown in the countdown label, counting down from 60 within each minute.
     */
    public static int _t3 = 0;
    /**
     * Ticks since a send-success notice appeared in _label3; only advances while _wsklabel is
     * true.
     */
    public static int _t4 = 0;
    /**
     * Clicks on _wycisz1 since the last SMS it sent; it resets to 0 on every second click.
     */
    public static int _wskk = 0;
    public static int _wsk2a = 0;
    /**
     * Alarm flag read by the ringtone loop and _wyswlok; set by _startalarm and cleared by
     * _stopringtone.
     */
    public static boolean _pracaalarm = false;
    public AnimationWrapper _a1 = null;
    public AnimationWrapper _a2 = null;
    public AnimationWrapper _a3 = null;
    public AnimationWrapper _a4 = null;
    public AnimationWrapper _a5 = null;
    /**
     * Latitude and longitude text taken from sstr._dane1 by _startmapa.
     */
    public static String _lokalizacja1 = "";
    public static String _lokalizacja2 = "";
    /**
     * _lok1, _lok2 and _lok3 hold the time, latitude and longitude of the latest fix as text,
     * filled by _updateui and appended to the alarm SMS.
     */
    public static String _lok1 = "";
    public static String _lok2 = "";
    public static String _lok3 = "";
    public static String _lok2a = "";
    public static String _lok3a = "";
    public Phone _pt = null;
    public RingtoneManagerWrapper _rm = null;
    public JavaObject _jo = null;
    public JavaObject _jo2 = null;
    /**
     * Ringtone object from _getringtone, shared by the play loop and _stopringtone.
     */
    public JavaObject _rt = null;
    public ContentResolverWrapper.UriWrapper _u = null;
    public PanelWrapper _panel1 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _tel = null;
    public EditTextWrapper _edittext1 = null;
    public LabelWrapper _label5 = null;
    public klasa1 _info2 = null;
    public ImageViewWrapper _imageview1 = null;
    public ButtonWrapper _wycisz1 = null;
    public LabelWrapper _label3 = null;
    public PanelWrapper _panel2a = null;
    public Phone _p2 = null;
    public List _lista1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
    public LabelWrapper _label1fz = null;
    public LabelWrapper _label2fz = null;
    public LabelWrapper _labelfz1 = null;
    public LabelWrapper _labelfz2 = null;
    public LabelWrapper _label1afz = null;
    public LabelWrapper _label2afz = null;
    /**
     * Static, so one provider connection is shared by all instances; _activity_pause disconnects
     * it.
     */
    public static FusedLocationProviderWrapper _fusedlocationprovider1 = null;
    /**
     * Starts as an uninitialized LocationWrapper in _process_globals; the create sub calls
     * _updateui only once a real fix has replaced it.
     */
    public static LocationWrapper _lastlocation = null;
    /**
     * True while a send-success notice is shown in _label3; _timer1_tick clears it after five
     * ticks.
     */
    public static boolean _wsklabel = false;
    public starter _starter = null;
    public ust1 _ust1 = null;
    public ust3 _ust3 = null;
    public ust4 _ust4 = null;
    public ust5 _ust5 = null;
    public ust2 _ust2 = null;
    public ust6 _ust6 = null;
    public langactv _langactv = null;
    public formzgody _formzgody = null;
    public polprywat _polprywat = null;
    public sstr _sstr = null;
    public dyskretna _dyskretna = null;

    /**
     * True if main or any listed activity currently has a mostCurrent instance.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null || ust1.mostCurrent != null || ust3.mostCurrent != null
                || ust4.mostCurrent != null || ust5.mostCurrent != null || ust2.mostCurrent != null
                || ust6.mostCurrent != null || langactv.mostCurrent != null || formzgody.mostCurrent != null
                || polprywat.mostCurrent != null;
    }

    public static String _activity_click() throws Exception {
        return "";
    }

    /**
     * Runs the create sequence as a resumable sub so that it can pause at each Wait For; resume is
     * called here once and later by the runtime when the awaited event fires. The parent is null,
     * so the sub reaches views through mostCurrent.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Each case is one step: continue moves to the state just assigned, break followed by return
     * leaves resume to wait for a Wait For or Sleep, and state -1 ends the sub.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        main parent;
        boolean _firsttime;
        /**
         * panels, panelCount and panelIndex drive the loop in states 5, 41, 7 and 42 that
         * localizes each of the two panels in turn.
         */
        Object[] panels;
        int panelCount;
        int panelIndex;
        /**
         * animationLimit, animationStep and _i drive the counted loop in states 13, 43, 15 and 44;
         * a step of 1 with a limit of length minus one visits each index of _animations once.
         */
        int animationLimit;
        int animationStep;
        CSBuilder _cs = null;
        Object _pnl = null;
        AnimationWrapper[] _animations = null;
        int _i = 0;
        /**
         * _permission and _presult hold the two values raised with activity_permissionresult: the
         * permission name and whether it was granted.
         */
        String _permission = "";
        boolean _presult = false;
        Phone.PhoneId _pid = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 4;
                        // Only the first creation in the process forces starter's locale and
                        // localizes the whole activity here; later creations go straight to state
                        // 4.
                        if (_firsttime) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        mostCurrent._starter._loc._forcelocale(mostCurrent._starter._tlumacz);
                        mostCurrent._starter._loc._localizelayout(AbsObjectWrapper.ConvertToWrapper(
                                new PanelWrapper(), mostCurrent._activity.getObject()));
                        continue;
                    case 4:
                        this.state = 5;
                        // Layout "1" fills the view wrappers that _globals created, such as
                        // _panel1, _panel2a and the buttons; the normal screen starts with _panel1
                        // shown and the alarm panel hidden.
                        mostCurrent._activity.LoadLayout("1", mostCurrent.activityBA);
                        _cs = new CSBuilder();
                        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_cs.Initialize()
                                .Color(Colors.RGB(255, 255, 255))
                                .Append(BA.ObjectToCharSequence("       FINDER.PHONE-SMS(GPS)")).PopAll()
                                .getObject()));
                        mostCurrent._panel2a.setVisible(false);
                        mostCurrent._panel1.setVisible(true);
                        continue;
                    case 5:
                        this.state = 8;
                        // Both panels are localized on every creation, including the hidden alarm
                        // panel _panel2a.
                        panels = new Object[]{mostCurrent._panel1.getObject(), mostCurrent._panel2a.getObject()};
                        panelIndex = 0;
                        panelCount = panels.length;
                        this.state = 41;
                        continue;
                    case 7:
                        this.state = 42;
                        mostCurrent._starter._loc._localizelayout(AbsObjectWrapper.ConvertToWrapper(
                                new PanelWrapper(), _pnl));
                        continue;
                    case 8:
                        this.state = 9;
                        // The Polish texts go through starter._loc._localize before they are set
                        // on the buttons and the hint.
                        mostCurrent._button1.setText(BA.ObjectToCharSequence(
                                mostCurrent._starter._loc._localize("Ustawienia G\u0142o\u015bna Lokalizacja")));
                        mostCurrent._button2.setText(BA.ObjectToCharSequence(
                                mostCurrent._starter._loc._localize("Ustawienia Cicha Lokalizacja")));
                        mostCurrent._button3.setText(BA.ObjectToCharSequence(
                                mostCurrent._starter._loc._localize("Ustawienia Dodatkowe")));
                        mostCurrent._edittext1.setHint(
                                mostCurrent._starter._loc._localize("wpisz wiadomo\u015b\u0107 i kliknij wy\u015blij"));
                        // Initialize only registers the FusedLocationProvider1 event prefix; the
                        // connection is opened later by Connect in _startalarm, and results come
                        // back through the _fusedlocationprovider1_ handlers below.
                        _fusedlocationprovider1.Initialize(processBA, "FusedLocationProvider1");
                        continue;
                    case 9:
                        this.state = 12;
                        // _lastlocation is static, so a fix kept from an earlier instance refills
                        // the _lok strings right away.
                        if (_lastlocation.IsInitialized()) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        this.state = 12;
                        _updateui();
                        continue;
                    case 12:
                        this.state = 13;
                        // The PE prefix routes SMS send results from PhoneEvents to
                        // _pe_smssentstatus.
                        _pe.InitializeWithPhoneState(processBA, "PE", _phid);
                        // Each setTag replaces the previous tag, so after these lines the image
                        // view's tag holds _a5.
                        mostCurrent._a1.InitializeAlpha(mostCurrent.activityBA, "", 1.0F, 0.0F);
                        mostCurrent._imageview1.setTag(mostCurrent._a1.getObject());
                        mostCurrent._a2.InitializeRotate(mostCurrent.activityBA, "", 0.0F, 180.0F);
                        mostCurrent._imageview1.setTag(mostCurrent._a2.getObject());
                        mostCurrent._a3.InitializeRotateCenter(mostCurrent.activityBA, "", 0.0F, 180.0F,
                                mostCurrent._imageview1.getObject());
                        mostCurrent._imageview1.setTag(mostCurrent._a3.getObject());
                        mostCurrent._a4.InitializeScale(mostCurrent.activityBA, "", 1.0F, 1.0F, 0.0F, 0.0F);
                        mostCurrent._imageview1.setTag(mostCurrent._a4.getObject());
                        mostCurrent._a5.InitializeScaleCenter(mostCurrent.activityBA, "", 1.0F, 1.0F, 0.0F, 0.0F,
                                mostCurrent._imageview1.getObject());
                        mostCurrent._imageview1.setTag(mostCurrent._a5.getObject());
                        // The one-element array means the loop in states 13–15 sets up only _a1.
                        // Each pass sets a 1000 ms duration and repeats it forever, reversing each
                        // time.
                        _animations = new AnimationWrapper[]{mostCurrent._a1};
                        continue;
                    case 13:
                        this.state = 16;
                        animationStep = 1;
                        animationLimit = _animations.length - 1;
                        _i = 0;
                        this.state = 43;
                        continue;
                    case 15:
                        this.state = 44;
                        _animations[_i].setDuration(1000L);
                        _animations[_i].setRepeatCount(Animation.INFINITE);
                        _animations[_i].setRepeatMode(Animation.REVERSE);
                        continue;
                    case 16:
                        this.state = 17;
                        mostCurrent._rt = _getringtone();
                        // The timer raises _timer1_tick every 1000 ms. With _t2 at 5 and _t1 at 0,
                        // the tick finishes the activity after 360 ticks, about six minutes,
                        // unless _startalarm resets the counters first.
                        _timer1.Initialize(processBA, "Timer1", 1000L);
                        _timer1.setEnabled(true);
                        _t2 = 5;
                        // Permissions are requested one per step. WaitFor parks the sub until
                        // onRequestPermissionsResult raises activity_permissionresult, and state
                        // 45 then copies the result array into _permission and _presult.
                        mostCurrent._starter._rp.CheckAndRequest(processBA, "android.permission.RECEIVE_SMS");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        this.state = 45;
                        // break leaves the switch, and the return after it exits resume until the
                        // event arrives.
                        break;
                    case 17:
                        this.state = 22;
                        if (!_presult) {
                            this.state = 19;
                            continue;
                        }
                        this.state = 21;
                        continue;
                    case 19:
                        this.state = 22;
                        // On denial the message is shown without blocking and the activity is
                        // asked to finish.
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No permission to access RECIVE SMS"),
                                BA.ObjectToCharSequence(""), processBA);
                        mostCurrent._activity.Finish();
                        continue;
                    case 21:
                        this.state = 22;
                        Common.Log("RECIVE SMS OK");
                        continue;
                    case 22:
                        this.state = 23;
                        mostCurrent._starter._rp.CheckAndRequest(processBA, "android.permission.SEND_SMS");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        this.state = 46;
                        break;
                    case 23:
                        this.state = 28;
                        if (!_presult) {
                            this.state = 25;
                            continue;
                        }
                        this.state = 27;
                        continue;
                    case 25:
                        this.state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No permission to access SEND SMS"),
                                BA.ObjectToCharSequence(""), processBA);
                        mostCurrent._activity.Finish();
                        continue;
                    case 27:
                        this.state = 28;
                        Common.Log("SEND SMS OK");
                        continue;
                    case 28:
                        this.state = 29;
                        mostCurrent._starter._rp.CheckAndRequest(processBA, "android.permission.ACCESS_FINE_LOCATION");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        this.state = 47;
                        break;
                    case 29:
                        this.state = 34;
                        if (!_presult) {
                            this.state = 31;
                            continue;
                        }
                        this.state = 33;
                        continue;
                    case 31:
                        this.state = 34;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No permission to access lOCATION"),
                                BA.ObjectToCharSequence(""), processBA);
                        mostCurrent._activity.Finish();
                        continue;
                    case 33:
                        this.state = 34;
                        Common.Log("access lOCATION OK");
                        continue;
                    case 34:
                        this.state = 35;
                        mostCurrent._starter._rp.CheckAndRequest(processBA, "android.permission.READ_PHONE_STATE");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        this.state = 48;
                        break;
                    case 35:
                        this.state = 40;
                        if (!_presult) {
                            this.state = 37;
                            continue;
                        }
                        this.state = 39;
                        continue;
                    case 37:
                        this.state = 40;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No permission to access PHONE STATE"),
                                BA.ObjectToCharSequence(""), processBA);
                        mostCurrent._activity.Finish();
                        continue;
                    case 39:
                        this.state = 40;
                        // This PhoneId is used only for the log line; the PhoneEvents instance was
                        // given the static _phid from _process_globals.
                        _pid = new Phone.PhoneId();
                        Common.Log("phone id: " + BA.ObjectToString(_pid));
                        continue;
                    case 40:
                        this.state = -1;
                        // Volume and ads are set up only after all four permission steps have run.
                        _changevolume();
                        _loadad();
                        continue;
                    case 41:
                        this.state = 8;
                        // Picks the next panel while any remain; when the index reaches panelCount
                        // the loop exits to state 8.
                        if (panelIndex < panelCount) {
                            this.state = 7;
                            _pnl = panels[panelIndex];
                        }
                        continue;
                    case 42:
                        this.state = 41;
                        panelIndex++;
                        continue;
                    case 43:
                        this.state = 16;
                        // The condition covers both step signs; with step 1 it runs while _i is at
                        // most the limit, which for the one-element array means one pass with _i =
                        // 0.
                        if (animationStep > 0 && _i <= animationLimit || animationStep < 0 && _i >= animationLimit) {
                            this.state = 15;
                        }
                        continue;
                    case 44:
                        this.state = 43;
                        _i = _i + animationStep;
                        continue;
                    case 45:
                        this.state = 17;
                        // The runtime passes the raised arguments as result: index 0 is the
                        // permission name and index 1 the Boolean granted flag, matching the array
                        // built in onRequestPermissionsResult.
                        _permission = (String) result[0];
                        _presult = (Boolean) result[1];
                        continue;
                    case 46:
                        this.state = 23;
                        _permission = (String) result[0];
                        _presult = (Boolean) result[1];
                        continue;
                    case 47:
                        this.state = 29;
                        _permission = (String) result[0];
                        _presult = (Boolean) result[1];
                        continue;
                    case 48:
                        this.state = 35;
                        _permission = (String) result[0];
                        _presult = (Boolean) result[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Permission results are taken by the Wait For calls in the create sub; this body adds nothing
     * to them.
     */
    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {
    }

    /**
     * Every pause disconnects location updates; Connect is called again by _startalarm and after
     * connection error code 7.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        _fusedlocationprovider1.Disconnect();
        return "";
    }

    /**
     * Runs on every resume, from afterFirstLayout or a ResumeMessage. While consent is unknown it
     * schedules ConsentStateAvailable, which runs after this sub returns and may swap in the
     * consent layout. It also schedules starter's ShowEntry with 0.
     */
    public static String _activity_resume() throws Exception {
        if (mostCurrent._starter._consent.getConsentState().equals(mostCurrent._starter._consent.STATE_UNKNOWN)) {
            Common.CallSubDelayed(processBA, main.getObject(), "ConsentStateAvailable");
        }
        Common.CallSubDelayed2(processBA, mostCurrent._starter.getObject(), "ShowEntry", 0);
        // Locale and layout texts are applied on every resume, unlike the create sub, which does
        // this only on the first creation.
        mostCurrent._starter._loc._forcelocale(mostCurrent._starter._tlumacz);
        mostCurrent._starter._loc._localizelayout(AbsObjectWrapper.ConvertToWrapper(
                new PanelWrapper(), mostCurrent._activity.getObject()));
        // Window flags are added again on each resume so this screen can appear over the lock
        // screen and wake the display.
        _setshowwhenlocked();
        // refresh the text of every view that carries a klasa1 tag
        ConcreteViewWrapper _v = new ConcreteViewWrapper();
        final BA.IterableList views = mostCurrent._activity.GetAllViewsRecursive();
        final int viewCount = views.getSize();
        for (int viewIndex = 0; viewIndex < viewCount; viewIndex++) {
            _v.setObject((View) views.Get(viewIndex));
            if (_v.getTag() instanceof klasa1) {
                klasa1 _item = (klasa1) _v.getTag();
                _item._settext(_item._gettext());
            }
        }
        return "";
    }

    public static String _button1_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust1.getObject());
        return "";
    }

    public static String _button10_click() throws Exception {
        return "";
    }

    public static String _button2_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust3.getObject());
        return "";
    }

    public static String _button3_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._langactv.getObject());
        return "";
    }

    /**
     * Shows a blocking language picker and, after confirmation, stores the chosen index in column
     * kol8 of the row whose ID is the first entry of starter._idlist, then restarts main. The
     * preselected index comes from starter._idxtlumacz unless it is "no record", "pl" or "en", in
     * which case index 1 is used; for example "0" preselects the first entry. Double.parseDouble
     * throws on a non-numeric value.
     */
    public static String _button7_click() throws Exception {
        int _wybor = 0;
        String _jezyk = "";
        String _r = "";
        mostCurrent._lista1.Initialize();
        mostCurrent._lista1.Add(mostCurrent._starter._loc._localize("Polski"));
        mostCurrent._lista1.Add(mostCurrent._starter._loc._localize("Angielski"));
        if (!mostCurrent._starter._idxtlumacz.equals("no record") && !mostCurrent._starter._idxtlumacz.equals("pl")
                && !mostCurrent._starter._idxtlumacz.equals("en")) {
            _r = mostCurrent._starter._idxtlumacz;
        } else {
            _r = BA.NumberToString(1);
        }
        _wybor = Common.InputList(mostCurrent._lista1, BA.ObjectToCharSequence(""), (int) Double.parseDouble(_r),
                mostCurrent.activityBA);
        // Index 1 maps to en and 0 to pl; any other return gives an empty code in the prompt,
        // while the value saved is still _wybor.
        if (_wybor == 1) {
            _jezyk = "en";
        } else if (_wybor == 0) {
            _jezyk = "pl";
        } else {
            _jezyk = "";
        }
        if (Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("DOKONA\u0106 ZAPISU") + "  " + _jezyk),
                BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("DANE ULEGN\u0104 ZMIANIE")),
                mostCurrent._starter._loc._localize("TAK"), "", mostCurrent._starter._loc._localize("NIE"),
                (Bitmap) Common.Null, mostCurrent.activityBA) == DialogResponse.POSITIVE) {
            // The value stored is the numeric index as text, "0" or "1", not the language code.
            mostCurrent._starter._sql1.ExecNonQuery2(
                    "UPDATE tabela1 Set kol8 = ? WHERE ID = " + BA.ObjectToString(mostCurrent._starter._idlist.Get(0)),
                    Common.ArrayToList(new String[]{BA.NumberToString(_wybor)}));
            Common.CallSubNew2(processBA, mostCurrent._starter.getObject(), "ShowEntry", 0);
            // After finishing, main is started again, so the create sub and resume run anew.
            mostCurrent._activity.Finish();
            Common.StartActivity(processBA, main.getObject());
        }
        return "";
    }

    public static String _button9_click() throws Exception {
        return "";
    }

    /**
     * Starts a resumable sub that raises the ring volume to its maximum, first asking for
     * notification policy access on API 24 and later if it is missing.
     */
    public static void _changevolume() throws Exception {
        ResumableSub_ChangeVolume rsub = new ResumableSub_ChangeVolume(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_ChangeVolume extends BA.ResumableSub {
        public ResumableSub_ChangeVolume(main parent) {
            this.parent = parent;
        }

        main parent;
        Phone _p = null;
        JavaObject _notificationmanager = null;
        IntentWrapper _in = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        this.state = 1;
                        _p = new Phone();
                        continue;
                    case 1:
                        this.state = 12;
                        // Policy access is checked only on API 24 and later; below that the sub
                        // goes straight to state 12 and sets the volume.
                        if (_p.getSdkVersion() >= Build.VERSION_CODES.N) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        _notificationmanager = new JavaObject();
                        _notificationmanager.setObject(_notificationmanager.InitializeContext(processBA)
                                .RunMethod("getSystemService", new Object[]{"notification"}));
                        continue;
                    case 4:
                        this.state = 11;
                        // isNotificationPolicyAccessGranted is called by name through JavaObject,
                        // and its Boolean result is compared with false.
                        if (_notificationmanager.RunMethod("isNotificationPolicyAccessGranted",
                                (Object[]) Common.Null).equals(false)) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        // The settings intent is built here, and a 500 ms Sleep runs before state
                        // 13 opens it.
                        _in = new IntentWrapper();
                        _in.Initialize("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", "");
                        Common.Sleep(mostCurrent.activityBA, this, 500);
                        this.state = 13;
                        break;
                    case 7:
                        this.state = 10;
                        if (_notificationmanager.RunMethod("isNotificationPolicyAccessGranted",
                                (Object[]) Common.Null).equals(false)) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        // Without access the sub stops here with state 10 and nothing resumes it,
                        // so the ring volume is left as it was.
                        Common.Log("no permission");
                        break;
                    case 10:
                        this.state = 11;
                        continue;
                    case 11:
                        this.state = 12;
                        continue;
                    case 12:
                        this.state = -1;
                        // Sets the ring volume to its maximum, without showing the system volume
                        // UI.
                        _p.SetVolume(AudioManager.STREAM_RING, _p.GetMaxVolume(AudioManager.STREAM_RING), false);
                        continue;
                    case 13:
                        this.state = 7;
                        Common.StartActivity(processBA, _in.getObject());
                        // Waits until this activity resumes after the settings screen; state 14
                        // then logs, and state 7 checks access again.
                        Common.WaitFor("activity_resume", processBA, this, null);
                        this.state = 14;
                        break;
                    case 14:
                        this.state = 7;
                        Common.Log("after resume");
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Swaps in the consent form only for EEA or unknown-location users whose consent is still
     * unknown. _loadad is called either way and returns early for those users.
     */
    public static String _consentstateavailable() throws Exception {
        mostCurrent._consent = mostCurrent._starter._consent;
        if (mostCurrent._consent.getConsentState().equals(mostCurrent._consent.STATE_UNKNOWN)
                && mostCurrent._consent.getIsRequestLocationInEeaOrUnknown()) {
            // Removing all views drops layout "1", so the consent labels from layout formzg fill
            // the screen until _personal or _nopersonal restarts main.
            mostCurrent._activity.RemoveAllViews();
            mostCurrent._activity.LoadLayout("formzg", mostCurrent.activityBA);
            mostCurrent._starter._loc._localizelayout(AbsObjectWrapper.ConvertToWrapper(
                    new PanelWrapper(), mostCurrent._activity.getObject()));
            CSBuilder _cs = new CSBuilder();
            mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_cs.Initialize().Color(Colors.RGB(255, 255, 255))
                    .Append(BA.ObjectToCharSequence("        USTAWIENIA REKLAM")).PopAll().getObject()));
            mostCurrent._activity.setTitle(
                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("        USTAWIENIA REKLAM")));
            mostCurrent._labelfz1.setText(
                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Szanowny U\u017cytkowniku")));
            mostCurrent._labelfz2.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("aa")));
            mostCurrent._label1fz.setText(
                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Reklamy Spersonalizowane")));
            mostCurrent._label1afz.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("bb")));
            mostCurrent._label2fz.setText(
                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Reklamy Niespersonalizowane")));
            mostCurrent._label2afz.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("cc")));
        }
        _loadad();
        return "";
    }

    /**
     * BA.switchObjectToInt returns the position of _errorcode in its list, so case 0 means error
     * code 7; only that code reconnects at once, and any other code is just logged.
     */
    public static String _fusedlocationprovider1_connectionfailed(int _errorcode) throws Exception {
        Common.Log("FusedLocationProvider1_ConnectionFailed");
        switch (BA.switchObjectToInt(_errorcode, 7)) {
            case 0:
                _fusedlocationprovider1.Connect();
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Each successful connection asks for updates every 1000 ms and only after at least 1 m of
     * movement; fixes arrive at _fusedlocationprovider1_locationchanged.
     */
    public static String _fusedlocationprovider1_connectionsuccess() throws Exception {
        LocationRequest _locationrequest1 = null;
        Common.Log("FusedLocationProvider1_ConnectionSuccess");
        _locationrequest1 = new LocationRequest();
        _locationrequest1.Initialize();
        _locationrequest1.SetInterval(1000L);
        // 100: high accuracy priority
        _locationrequest1.SetPriority(100);
        _locationrequest1.SetSmallestDisplacement(1.0F);
        _fusedlocationprovider1.RequestLocationUpdates(_locationrequest1.getObject());
        return "";
    }

    public static String _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception {
        Common.Log("FusedLocationProvider1_ConnectionSuspended");
        // Causes 2 and 1 map to cases 0 and 1, but only the default branch exists, so every cause
        // returns after the log line.
        switch (BA.switchObjectToInt(_cause, 2, 1)) {
            default:
                return "";
        }
    }

    /**
     * Each fix replaces _lastlocation and goes through _updateui, which can text it to the number
     * in sstr._dane2 while the alarm runs.
     */
    public static String _fusedlocationprovider1_locationchanged(LocationWrapper _location) throws Exception {
        Common.Log("FusedLocationProvider1_LocationChanged");
        _lastlocation = _location;
        _updateui();
        return "";
    }

    /**
     * Calls the static RingtoneManager.getRingtone with the app context and the default alarm
     * sound URI, and returns the Ringtone wrapped in a JavaObject; the create sub stores it in
     * _rt.
     */
    public static JavaObject _getringtone() throws Exception {
        mostCurrent._jo.InitializeStatic("android.media.RingtoneManager");
        mostCurrent._jo2.InitializeContext(processBA);
        mostCurrent._u = new ContentResolverWrapper.UriWrapper();
        mostCurrent._u.Parse(mostCurrent._rm.GetDefault(RingtoneManager.TYPE_ALARM));
        mostCurrent._rt.InitializeContext(processBA);
        mostCurrent._rt = mostCurrent._jo.RunMethodJO("getRingtone",
                new Object[]{mostCurrent._jo2.getObject(), mostCurrent._u.getObject()});
        return mostCurrent._rt;
    }

    /**
     * Builds fresh wrapper objects for this activity instance; initializeGlobals runs it before
     * activity_create, whose steps call LoadLayout and Initialize methods on these wrappers.
     */
    public static String _globals() throws Exception {
        mostCurrent._consent = new ConsentManager();
        _lokalizacja1 = "";
        _lokalizacja2 = "";
        mostCurrent._bannerad = new AdViewWrapper();
        mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._a1 = new AnimationWrapper();
        mostCurrent._a2 = new AnimationWrapper();
        mostCurrent._a3 = new AnimationWrapper();
        mostCurrent._a4 = new AnimationWrapper();
        mostCurrent._a5 = new AnimationWrapper();
        _lok1 = "";
        _lok2 = "";
        _lok3 = "";
        _lok2a = "";
        _lok3a = "";
        mostCurrent._pt = new Phone();
        mostCurrent._rm = new RingtoneManagerWrapper();
        mostCurrent._jo = new JavaObject();
        mostCurrent._jo2 = new JavaObject();
        mostCurrent._rt = new JavaObject();
        mostCurrent._u = new ContentResolverWrapper.UriWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._button2 = new ButtonWrapper();
        mostCurrent._button3 = new ButtonWrapper();
        mostCurrent._tel = new ButtonWrapper();
        mostCurrent._edittext1 = new EditTextWrapper();
        mostCurrent._label5 = new LabelWrapper();
        mostCurrent._info2 = new klasa1();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._wycisz1 = new ButtonWrapper();
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._panel2a = new PanelWrapper();
        mostCurrent._p2 = new Phone();
        mostCurrent._lista1 = new List();
        mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._checkbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._label1fz = new LabelWrapper();
        mostCurrent._label2fz = new LabelWrapper();
        mostCurrent._labelfz1 = new LabelWrapper();
        mostCurrent._labelfz2 = new LabelWrapper();
        mostCurrent._label1afz = new LabelWrapper();
        mostCurrent._label2afz = new LabelWrapper();
        return "";
    }

    /**
     * After an interstitial closes, a new one is requested, with the non-personalized flag when
     * the request is from the EEA or an unknown location and non-personalized ads were chosen.
     */
    public static String _iad_adclosed() throws Exception {
        AdViewWrapper.AdRequestBuilderWrapper _arb = new AdViewWrapper.AdRequestBuilderWrapper();
        _arb.Initialize();
        if (mostCurrent._starter._consent.getIsRequestLocationInEeaOrUnknown()
                && mostCurrent._starter._consent.getConsentState().equals(mostCurrent._starter._consent.STATE_NON_PERSONALIZED)) {
            _arb.NonPersonalizedAds();
        }
        mostCurrent._iad.LoadAdWithBuilder(_arb);
        return "";
    }

    /**
     * Restores _label3 to the standing notice in a light color; _timer1_tick calls it five ticks
     * after a send-success message replaced that text.
     */
    public static String _komunikat() throws Exception {
        mostCurrent._label3.setTextColor(Colors.RGB(234, 224, 224));
        mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize(
                "Uwaga!!! ten telefon zosta\u0142 zgubiony przez w\u0142a\u015bciciela. W\u0142a\u015bciciel prosi o jego zwrot.")));
        return "";
    }

    public static String _label1afz_click() throws Exception {
        _personal();
        return "";
    }

    public static String _label1fz_click() throws Exception {
        _personal();
        return "";
    }

    public static String _label2afz_click() throws Exception {
        _nopersonal();
        return "";
    }

    public static String _label2fz_click() throws Exception {
        _nopersonal();
        return "";
    }

    /**
     * Returns before creating any ad view while consent is unknown for a request from the EEA or
     * an unknown location. Otherwise it adds a smart banner along the bottom edge and loads the
     * banner and the interstitial with the same request.
     */
    public static String _loadad() throws Exception {
        AdViewWrapper.AdRequestBuilderWrapper _arb = null;
        int _ad_height = 0;
        _arb = new AdViewWrapper.AdRequestBuilderWrapper();
        _arb.Initialize();
        mostCurrent._consent = mostCurrent._starter._consent;
        if (mostCurrent._consent.getIsRequestLocationInEeaOrUnknown()) {
            if (mostCurrent._consent.getConsentState().equals(mostCurrent._consent.STATE_NON_PERSONALIZED)) {
                _arb.NonPersonalizedAds();
            } else if (mostCurrent._consent.getConsentState().equals(mostCurrent._consent.STATE_UNKNOWN)) {
                return "";
            }
        }
        mostCurrent._bannerad.Initialize2(mostCurrent.activityBA, "BannerAd", "BANNER_AD_UNIT_ID",
                AdViewWrapper.SIZE_SMART_BANNER);
        // Screens under 6 inches get 32 dip in landscape, when 100%x exceeds 100%y, and 50 dip in
        // portrait; larger screens get 90 dip. On a 1080x1920 portrait screen at density 3, 50 dip
        // is 150 px and the banner top is 1920 - 150 = 1770.
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 6.0) {
            if (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                    > Common.PerYToCurrent(100.0F, mostCurrent.activityBA)) {
                _ad_height = Common.DipToCurrent(32);
            } else {
                _ad_height = Common.DipToCurrent(50);
            }
        } else {
            _ad_height = Common.DipToCurrent(90);
        }
        mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(), Common.DipToCurrent(0),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _ad_height,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _ad_height);
        mostCurrent._iad.Initialize(mostCurrent.activityBA, "iad", "INTERSTITIAL_AD_UNIT_ID");
        mostCurrent._bannerad.LoadAdWithBuilder(_arb);
        mostCurrent._iad.LoadAdWithBuilder(_arb);
        return "";
    }

    /**
     * Records non-personalized consent on starter's consent manager and restarts main, so the next
     * resume sees a known state and _loadad requests ads.
     */
    public static String _nopersonal() throws Exception {
        mostCurrent._consent = mostCurrent._starter._consent;
        mostCurrent._consent.setConsentState(mostCurrent._consent.STATE_NON_PERSONALIZED);
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, main.getObject());
        return "";
    }

    /**
     * Raised by PhoneEvents for each send. Success shows a notice in _label3 and sets _wsklabel,
     * so _timer1_tick restores the standing text five ticks later; failure hides any progress
     * dialog and shows a long toast.
     */
    public static String _pe_smssentstatus(boolean _succes, String _errormessage, String _telefon1,
            IntentWrapper _itent) throws Exception {
        Common.Log("SmsSentStatus: succes = " + BA.ObjectToString(_succes) + ", ErrorMessage = " + _errormessage
                + ", telefon1 = " + _telefon1 + ",itent=" + BA.ObjectToString(_itent));
        Common.Log(_itent.ExtrasToString());
        if (_succes) {
            _wsklabel = true;
            mostCurrent._label3.setTextColor(Colors.RGB(223, 93, 112));
            mostCurrent._label3.setText(BA.ObjectToCharSequence(
                    mostCurrent._starter._loc._localize("Wys\u0142ano Wiadomo\u015b\u0107 SMS Do W\u0142a\u015bciciela")));
        } else {
            Common.ProgressDialogHide();
            Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize(
                    "Nie uda\u0142o si\u0119 wys\u0142a\u0107 wiadomo\u015bci SMS do w\u0142a\u015bciciela")), true);
        }
        return "";
    }

    /**
     * Same as _nopersonal but records personalized consent before restarting main.
     */
    public static String _personal() throws Exception {
        mostCurrent._consent = mostCurrent._starter._consent;
        mostCurrent._consent.setConsentState(mostCurrent._consent.STATE_PERSONALIZED);
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, main.getObject());
        return "";
    }

    /**
     * Mirror of _playringtone: it plays only while the alarm is on. The two alternate, each
     * scheduling the other after a 20 ms sleep.
     */
    public static void _play2() throws Exception {
        ResumableSub_play2 rsub = new ResumableSub_play2(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_play2 extends BA.ResumableSub {
        public ResumableSub_play2(main parent) {
            this.parent = parent;
        }

        main parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        this.state = 1;
                        // While the alarm flag is set, play is called again on each pass, so the
                        // sound restarts soon after it ends.
                        if (_pracaalarm) {
                            mostCurrent._rt.RunMethod("play", (Object[]) Common.Null);
                        }
                        continue;
                    case 1:
                        this.state = 6;
                        // The loop ends only when the ringtone is not playing and the flag is off;
                        // stop is then called and the sub finishes. Otherwise it sleeps 20 ms and
                        // hands over to _playringtone.
                        if (!mostCurrent._rt.RunMethod("isPlaying", (Object[]) Common.Null).equals(true)) {
                            if (!_pracaalarm) {
                                this.state = 5;
                                continue;
                            }
                        }
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 6;
                        // Sleep returns control before the next sub starts, so the alternation
                        // does not deepen the call stack.
                        Common.Sleep(mostCurrent.activityBA, this, 20);
                        this.state = 7;
                        break;
                    case 5:
                        this.state = 6;
                        mostCurrent._rt.RunMethod("stop", (Object[]) Common.Null);
                        continue;
                    case 6:
                        this.state = -1;
                        continue;
                    case 7:
                        this.state = 6;
                        _playringtone();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Starts the alarm sound loop; it and _play2 keep calling each other through 20 ms Sleeps
     * until _pracaalarm is false and the ringtone has stopped. _startalarm sets the flag before
     * calling this, and _stopringtone clears it.
     */
    public static void _playringtone() throws Exception {
        ResumableSub_PlayRingtone rsub = new ResumableSub_PlayRingtone(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_PlayRingtone extends BA.ResumableSub {
        public ResumableSub_PlayRingtone(main parent) {
            this.parent = parent;
        }

        main parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 6;
                        // If _pracaalarm is false, the sub ends at state 5 without playing.
                        if (_pracaalarm) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 6;
                        mostCurrent._rt.RunMethod("play", (Object[]) Common.Null);
                        continue;
                    case 5:
                        this.state = 6;
                        break;
                    case 6:
                        this.state = 11;
                        // Same exit test as _play2: not playing with the flag off leads to stop;
                        // anything else waits 20 ms and then calls _play2.
                        if (!mostCurrent._rt.RunMethod("isPlaying", (Object[]) Common.Null).equals(true)) {
                            if (!_pracaalarm) {
                                this.state = 10;
                                continue;
                            }
                        }
                        this.state = 8;
                        continue;
                    case 8:
                        this.state = 11;
                        Common.Sleep(mostCurrent.activityBA, this, 20);
                        this.state = 12;
                        break;
                    case 10:
                        this.state = 11;
                        mostCurrent._rt.RunMethod("stop", (Object[]) Common.Null);
                        continue;
                    case 11:
                        this.state = -1;
                        continue;
                    case 12:
                        this.state = 11;
                        _play2();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Runs each module's _process_globals once per process, main first. The flag is set before the
     * calls, so a failure surfaces as a RuntimeException and is not retried.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                starter._process_globals();
                ust1._process_globals();
                ust3._process_globals();
                ust4._process_globals();
                ust5._process_globals();
                ust2._process_globals();
                ust6._process_globals();
                langactv._process_globals();
                formzgody._process_globals();
                polprywat._process_globals();
                sstr._process_globals();
                dyskretna._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sets the statics shared across activity instances. The later assignments set the start
     * values: _t1 and _t2 are 0 and _t3 is 60, the seconds the countdown label starts from.
     */
    public static String _process_globals() throws Exception {
        _pe = new PhoneEvents();
        _wsksms = false;
        _lokgotowy = false;
        _phid = new Phone.PhoneId();
        _liczsms = false;
        _wskmapa = false;
        _phonenumber = "";
        _sms = new Phone.PhoneSms();
        _message = "";
        _poz = 0;
        _timer1 = new Timer();
        _t1 = 0;
        _t2 = 0;
        _t3 = 0;
        _t4 = 0;
        _wskk = 0;
        _t1 = 0;
        _t2 = 0;
        _t3 = 60;
        _wsk2a = 0;
        _wskk = 0;
        _pracaalarm = false;
        _fusedlocationprovider1 = new FusedLocationProviderWrapper();
        _lastlocation = new LocationWrapper();
        _wsklabel = false;
        return "";
    }

    /**
     * Uses reflection to get this activity's Window and add four flags at once: show when locked,
     * dismiss the keyguard, turn the screen on and keep it on. The OR of the constants is passed
     * as a decimal string along with the int type name.
     */
    public static String _setshowwhenlocked() throws Exception {
        Reflection _r = new Reflection();
        _r.Target = _r.GetActivity(processBA);
        _r.Target = _r.RunMethod("getWindow");
        _r.RunMethod2("addFlags", BA.NumberToString(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON), "java.lang.int");
        return "";
    }

    /**
     * Switches to the alarm panel and starts a new alarm run: it resets the counters, connects
     * location, restarts the countdown from starter._timealarm minutes, raises the system stream
     * volume, sends one status SMS, and starts the ringtone loop and the blinking animation.
     */
    public static String _startalarm() throws Exception {
        String _titleandmessage = "";
        for (Object _m : new Object[]{mostCurrent._panel2a.getObject()}) {
            mostCurrent._starter._loc._localizelayout(AbsObjectWrapper.ConvertToWrapper(
                    new PanelWrapper(), _m));
        }
        mostCurrent._wycisz1.setText(
                BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("WYCISZ KLIKNIJ DWA RAZY")));
        mostCurrent._tel.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("WY\u015aLIJ SMS")));
        // Stopping first ends any earlier ringtone; the flag is set back to true only after the
        // status SMS, just before _playringtone, which plays only when it is set.
        _stopringtone();
        _pracaalarm = false;
        _poz = 0;
        _wskmapa = false;
        _wsksms = false;
        _fusedlocationprovider1.Connect();
        // _timealarm is parsed as minutes and one is taken off because _t3 covers the last 60
        // seconds. For "3", _t2 is 2, the label first reads 2 min 59 sec, and the activity
        // finishes after 180 ticks.
        _t2 = (int) (Double.parseDouble(mostCurrent._starter._timealarm) - 1.0);
        _t1 = 0;
        _t3 = 60;
        _timer1.setEnabled(true);
        mostCurrent._p2 = new Phone();
        mostCurrent._jo = new JavaObject();
        mostCurrent._jo.InitializeContext(processBA);
        // Points the hardware volume keys at the music stream while the alarm screen is shown.
        mostCurrent._jo.RunMethod("setVolumeControlStream", new Object[]{AudioManager.STREAM_MUSIC});
        mostCurrent._p2.SetVolume(AudioManager.STREAM_SYSTEM, mostCurrent._p2.GetMaxVolume(AudioManager.STREAM_SYSTEM),
                false);
        mostCurrent._panel2a.setVisible(true);
        mostCurrent._panel1.setVisible(false);
        _phonenumber = mostCurrent._sstr._dane2;
        // The status text joins a fixed prefix, the battery level from starter._wskbat, and the
        // time, latitude and longitude strings written straight after the % sign; those strings
        // stay empty until _updateui has run.
        _titleandmessage = mostCurrent._starter._loc._localize("Aplikacja aktywna") + " "
                + mostCurrent._starter._loc._localize("Poziom na\u0142adowania baterii:")
                + BA.NumberToString(mostCurrent._starter._wskbat) + "%" + _lok1 + _lok2 + _lok3;
        _message = _titleandmessage;
        _sms.Send(_phonenumber, _message);
        _pracaalarm = true;
        _playringtone();
        _liczsms = true;
        // When a fix is already known, the first location SMS goes out now and _poz becomes 1.
        if (_lokgotowy) {
            _wyswlok();
        }
        // An empty contact or the "no record" value shows a fixed localized text instead of
        // starter._person.
        if (mostCurrent._starter._person.equals("") || mostCurrent._starter._person.equals("no record")) {
            mostCurrent._info2._settext(
                    mostCurrent._starter._loc._localize("Brak danych kontaktowych do wy\u015bwietlenia"));
        } else {
            mostCurrent._info2._settext(mostCurrent._starter._person);
        }
        // Starts the alpha animation set up in the create sub, which repeats in reverse until the
        // second click on _wycisz1 stops it.
        mostCurrent._a1.Start(mostCurrent._imageview1.getObject());
        return "";
    }

    /**
     * Splits sstr._dane1 at commas and opens a geo URI with fields 1 and 2 as latitude and
     * longitude, skipping field 0. With text in the layout _wyswlok sends, " Google
     * Maps,52.2,21.0", the URI is geo:52.2,21.0?q=52.2,21.0. Fewer than three fields make Get(2)
     * throw.
     */
    public static String _startmapa() throws Exception {
        IntentWrapper _in = null;
        String[] _listalokalizacja = null;
        List _listerastr = null;
        _listalokalizacja = Regex.Split(",", mostCurrent._sstr._dane1);
        _listerastr = new List();
        _listerastr.Initialize2(Common.ArrayToList(_listalokalizacja));
        Common.Log(BA.ObjectToString(_listerastr));
        _lokalizacja1 = BA.ObjectToString(_listerastr.Get(1));
        _lokalizacja2 = BA.ObjectToString(_listerastr.Get(2));
        _in = new IntentWrapper();
        _in.Initialize("android.intent.action.VIEW",
                "geo:" + _lokalizacja1 + "," + _lokalizacja2 + "?q=" + _lokalizacja1 + "," + _lokalizacja2);
        // The intent names the Google Maps package, so it is directed at that app.
        _in.SetComponent("com.google.android.apps.maps");
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    public static String _stopringtone() throws Exception {
        _pracaalarm = false;
        mostCurrent._rt.RunMethod("stop", (Object[]) Common.Null);
        return "";
    }

    /**
     * Sends the typed text to the number in sstr._dane2. An empty box shows a toast and sends
     * nothing; a filled box with no number keeps the text in _message but sends nothing.
     */
    public static String _tel_click() throws Exception {
        _phonenumber = mostCurrent._sstr._dane2;
        if (mostCurrent._edittext1.getText().equals("")) {
            Common.ToastMessageShow(
                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Brak danych do wys\u0142ania")), true);
        } else {
            _message = mostCurrent._edittext1.getText();
        }
        if (!_phonenumber.equals("") && !mostCurrent._edittext1.getText().equals("")) {
            _sms.Send(_phonenumber, _message);
            mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
        }
        return "";
    }

    /**
     * Runs once a second. _t1 counts seconds in the current minute, _t3 counts them down for
     * display and _t2 holds whole minutes left. The ringtone is stopped and the activity finished
     * on the first tick where _t2 is below zero and a minute has just rolled over.
     */
    public static String _timer1_tick() throws Exception {
        _t1 = _t1 + 1;
        if (_wsklabel) {
            // _t4 advances only while the send-success notice is up; at 5 the notice is cleared
            // and _komunikat restores the standing text.
            _t4 = _t4 + 1;
        }
        if (_t4 == 5) {
            _t4 = 0;
            _wsklabel = false;
            mostCurrent._label3.setText(BA.ObjectToCharSequence(""));
            _komunikat();
        }
        // _t3 is decremented before the rollover check, so on the 60th tick it reaches 0 and is
        // then reset to 60. With _t2 at 2 that tick, the label reads 1 min 60 sec.
        _t3 = _t3 - 1;
        if (_t1 == 60) {
            _t1 = 0;
            _t3 = 60;
            _t2 = _t2 - 1;
        }
        if (_t2 < 0 && _t1 == 0) {
            _stopringtone();
            mostCurrent._activity.Finish();
        }
        mostCurrent._label5.setText(BA.ObjectToCharSequence(
                mostCurrent._starter._loc._localize("Koniec Aktywno\u015bci za:") + " " + BA.NumberToString(_t2)
                        + " min " + BA.NumberToString(_t3) + " sec"));
        return "";
    }

    /**
     * Copies the fix into the _lok strings, marks a location as ready and passes it to _wyswlok;
     * _poz counts these calls even when no alarm is running.
     */
    public static String _updateui() throws Exception {
        _lok1 = DateTime.Time(_lastlocation.getTime());
        _lok2 = BA.NumberToString(_lastlocation.getLatitude());
        _lok3 = BA.NumberToString(_lastlocation.getLongitude());
        _lokgotowy = true;
        _wyswlok();
        return "";
    }

    /**
     * Each click stops the ringtone. Every second click sends a fixed SMS to sstr._dane2, stops
     * the animation and resets the count.
     */
    public static String _wycisz1_click() throws Exception {
        _stopringtone();
        _wskk = _wskk + 1;
        if (_wskk == 2) {
            _wskk = 0;
            _phonenumber = mostCurrent._sstr._dane2;
            _message = mostCurrent._starter._loc._localize("Wyciszono Alarm spr\u00f3buj Zadzwoni\u0107");
            _sms.Send(_phonenumber, _message);
            mostCurrent._a1.Stop(mostCurrent._imageview1.getObject());
        }
        return "";
    }

    /**
     * Sends " Google Maps,<lat>,<lon>" to sstr._dane2 while the alarm flag is set and this is one
     * of the first three calls since _startalarm; the fourth call and later calls send nothing.
     * _startmapa parses the same comma layout.
     */
    public static String _wyswlok() throws Exception {
        _poz = _poz + 1;
        if (_poz < 4 && _pracaalarm) {
            _message = " Google Maps" + "," + _lok2 + "," + _lok3;
            _phonenumber = mostCurrent._sstr._dane2;
            _sms.Send(_phonenumber, _message);
        }
        return "";
    }

    /**
     * Each new instance becomes mostCurrent at once. The first instance in the process builds
     * processBA and loads this class's subs; a later one finishes the instance left in
     * previousOne. Setup that needs the measured size waits for WaitForLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "finder.finder", "finder.finder.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout raises activity_resume, and the
        // shared activityBA link stays empty until the new one exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout check is posted here, 5 ms later, only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5L);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then pins its layout params to the
     * measured size and runs afterFirstLayout once. It stops if that step already ran or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Ends creation once the size is known. globals must run before activity_create because the
     * create sub calls methods on wrappers that _globals allocates. The second mostCurrent check
     * catches another instance becoming current during activity_create; only after it is
     * activity_resume raised, since onResume skipped this while activityBA was null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "finder.finder", "finder.finder.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is sent SHELL, only on the first creation, and CREATE with
        // this activity's objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "finder.finder.main", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so
        // onCreateOptionsMenu runs again with any items added during activity_create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items in order; onCreateOptionsMenu turns them into real menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button through reflection when an activity_actionbarhomeclick
     * sub exists and lets the oncreateoptionsmenu hook take over. Otherwise it adds each collected
     * item with its icon, its show-as-action flag and a listener that raises the lower-case
     * eventName plus _click. With no collected items it returns false and no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem mi : menuItems) {
            MenuItem menuItem = menu.add(mi.title);
            if (mi.drawable != null)
                menuItem.setIcon(mi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (mi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem,
                                MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick and consumed; other items go
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * A hook can consume the key first. If an activity_keypress sub exists, Back on API 18 and
     * later is handled on a later handler pass and reported as consumed now; other keys go to the
     * sub at once and reach the default handling only when it returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes the activity directly and still reports the key as handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Like onKeyDown without the delayed Back path: a null or true result from activity_keyup
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Storing the new intent makes getIntent return it when this instance is reused.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Returns early when creation has not reached afterFirstLayout, with _activity still null, or
     * when this is not the current instance. Otherwise it raises activity_pause with isFinishing
     * as the user-closed flag, marks the process paused and clears mostCurrent; a pause that is
     * not finishing records this instance in previousOne.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Drops the reference so the next onCreate does not try to finish this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Runs on a later handler pass, so it checks again that its instance is still mostCurrent
     * before unpausing the process and raising activity_resume; a pause in between makes it do
     * nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Passes the result to processBA first, then gives the hook the request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event synchronously, which runs _globals to allocate this instance's
     * wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Feeds each permission result to the Wait For in ResumableSub_Activity_Create.
        for (int i = 0; i < permissions.length; i++) {
            // Each permission in one request becomes its own event; the create sub asks for one
            // permission at a time, so each event resumes the step that is waiting.
            Object[] o = new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
}
