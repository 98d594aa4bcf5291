package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example3.customlistview;

/** The owner's side: sends the loud or the silent code by SMS to the lost phone's number. */
public class ust2 extends ActivityModule {
    public static ust2 mostCurrent;
    public static BA processBA;
    public static Phone.PhoneSms _sms = null;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public EditTextWrapper _edittext1 = null;
    public EditTextWrapper _edittext2 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public customlistview _clv3 = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return ust2.class;
    }

    public static String _process_globals() throws Exception {
        _sms = new Phone.PhoneSms();
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("u2", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Wy\u015blij Kod")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        return "";
    }

    public static String _button1_click() throws Exception {
        _wyslijkod(mostCurrent._edittext1, mostCurrent._starter._kodglosny);
        return "";
    }

    public static String _button2_click() throws Exception {
        _wyslijkod(mostCurrent._edittext2, mostCurrent._starter._kodcichy);
        return "";
    }

    /** Sends the code to the number typed in the field; no number or no code set shows a toast. */
    public static String _wyslijkod(EditTextWrapper _numer, String _kod) throws Exception {
        String _telefon = _numer.getText().trim();
        if (_telefon.equals("")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Wpisz numer telefonu")), true);
        } else if (_kod.equals("") || _kod.equals("no record")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Brak ustawionego kodu")), true);
        } else {
            _sms.Send(_telefon, _kod);
            mostCurrent._label5.setText(BA.ObjectToCharSequence(
                    mostCurrent._starter._loc._localize("Wys\u0142ano kod do:") + " " + _telefon));
            mostCurrent._clv3._addtextitem(_kod + " \u2192 " + _telefon, _telefon);
        }
        return "";
    }
}
