package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example3.customlistview;

/** Lists the current settings. */
public class ust5 extends ActivityModule {
    public static ust5 mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public customlistview _clv1 = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return ust5.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("u5", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Aktualne Ustawienia")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        String[][] _ustawienia = {{"Kod g\u0142o\u015bny:", mostCurrent._starter._kodglosny},
                {"Kod cichy:", mostCurrent._starter._kodcichy}, {"Dane kontaktowe:", mostCurrent._starter._person},
                {"Czas alarmu (min):", mostCurrent._starter._timealarm}, {"J\u0119zyk:", mostCurrent._starter._tlumacz}};
        for (String[] _u : _ustawienia) {
            mostCurrent._clv1._addtextitem(mostCurrent._starter._loc._localize(_u[0]) + " " + _u[1], "");
        }
        return "";
    }
}
