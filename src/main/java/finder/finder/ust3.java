package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example3.customlistview;

/** Silent-location settings: the code word that gets the position quietly (kol3). */
public class ust3 extends ActivityModule {
    public static ust3 mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public EditTextWrapper _edittext1 = null;
    public ButtonWrapper _button1 = null;
    public customlistview _clv4 = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return ust3.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("u3", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Ustawienia Cicha Lokalizacja")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        _pokaz();
        return "";
    }

    public static String _pokaz() throws Exception {
        mostCurrent._clv4._clear();
        mostCurrent._clv4._addtextitem(mostCurrent._starter._loc._localize("Zapisany kod:") + " "
                + mostCurrent._starter._kodcichy, "");
        return "";
    }

    public static String _button1_click() throws Exception {
        if (mostCurrent._starter._zapisz("kol3", mostCurrent._edittext1.getText())) {
            mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
            _pokaz();
        }
        return "";
    }
}
