package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/** Additional settings: opens the other settings screens and main's language choice. */
public class langactv extends ActivityModule {
    public static langactv mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button4 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public ButtonWrapper _button7 = null;
    public starter _starter = null;
    public main _main = null;
    public ust2 _ust2 = null;
    public ust4 _ust4 = null;
    public ust5 _ust5 = null;
    public ust6 _ust6 = null;
    public polprywat _polprywat = null;
    public formzgody _formzgody = null;

    public static Class<?> getObject() {
        return langactv.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("lang", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Ustawienia Dodatkowe")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        return "";
    }

    public static String _button1_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust2.getObject());
        return "";
    }

    public static String _button2_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust4.getObject());
        return "";
    }

    public static String _button3_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust5.getObject());
        return "";
    }

    public static String _button4_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._ust6.getObject());
        return "";
    }

    public static String _button5_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._polprywat.getObject());
        return "";
    }

    public static String _button6_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._formzgody.getObject());
        return "";
    }

    /** The language choice is main's own, run in main. */
    public static String _button7_click() throws Exception {
        Common.CallSubDelayed(processBA, mostCurrent._main.getObject(), "button7_click");
        return "";
    }
}
