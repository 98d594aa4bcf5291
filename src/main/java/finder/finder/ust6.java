/*
 * A settings screen for how many minutes the alarm lasts. On creation it loads layout "u6", sets a
 * localized title and localizes the layout's texts. It then calls _pokaz, which clears the list
 * and adds one item showing starter's current _timealarm. A button click checks the typed text.
 * Only if it passes is the text stored through starter._zapisz under "kol6", after which the field
 * is emptied and the list redrawn.
 */
package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example3.customlistview;

/** Alarm minutes: how long the alarm lasts (kol6). */
public class ust6 extends ActivityModule {
    public static ust6 mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public EditTextWrapper _edittext1 = null;
    public ButtonWrapper _button1 = null;
    public customlistview _clv1 = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return ust6.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("u6", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Czas Alarmu")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        _pokaz();
        return "";
    }

    public static String _pokaz() throws Exception {
        mostCurrent._clv1._clear();
        mostCurrent._clv1._addtextitem(mostCurrent._starter._loc._localize("Czas alarmu (min):") + " "
                + mostCurrent._starter._timealarm, "");
        return "";
    }

    public static String _button1_click() throws Exception {
        // After trimming, the text must be a whole number from 1 to 9999 with no leading zero. "3"
        // passes, while "0", "2.5" and "10000" show the toast and leave the stored value as it
        // was.
        if (!mostCurrent._edittext1.getText().trim().matches("[1-9][0-9]{0,3}")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Podaj liczb\u0119 minut")), true);
        } else if (mostCurrent._starter._zapisz("kol6", mostCurrent._edittext1.getText())) {
            mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
            _pokaz();
        }
        return "";
    }
}
