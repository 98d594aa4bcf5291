package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/** The ads consent form outside the first start: a choice is stored and the form closes. */
public class formzgody extends ActivityModule {
    public static formzgody mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _labelfz1 = null;
    public LabelWrapper _labelfz2 = null;
    public LabelWrapper _label1fz = null;
    public LabelWrapper _label1afz = null;
    public LabelWrapper _label2fz = null;
    public LabelWrapper _label2afz = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return formzgody.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("formzg", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("        USTAWIENIA REKLAM")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        return "";
    }

    public static String _zgoda(String _stan) throws Exception {
        mostCurrent._starter._consent.setConsentState(_stan);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _label1fz_click() throws Exception {
        return _zgoda(mostCurrent._starter._consent.STATE_PERSONALIZED);
    }

    public static String _label1afz_click() throws Exception {
        return _zgoda(mostCurrent._starter._consent.STATE_PERSONALIZED);
    }

    public static String _label2fz_click() throws Exception {
        return _zgoda(mostCurrent._starter._consent.STATE_NON_PERSONALIZED);
    }

    public static String _label2afz_click() throws Exception {
        return _zgoda(mostCurrent._starter._consent.STATE_NON_PERSONALIZED);
    }
}
