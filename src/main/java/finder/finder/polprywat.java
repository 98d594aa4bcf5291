package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

/** The privacy policy, from assets in the app's language. */
public class polprywat extends ActivityModule {
    public static polprywat mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public LabelWrapper _label1 = null;
    public customlistview _clv1 = null;
    public starter _starter = null;

    public static Class<?> getObject() {
        return polprywat.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("polprywat", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Polityka Prywatno\u015bci")));
        mostCurrent._starter._loc._localizelayout(mostCurrent._activity);
        List _tekst = Common.File.ReadList(Common.File.getDirAssets(), mostCurrent._starter._loc._localize("polprywat.txt"));
        for (int _i = 0; _i < _tekst.getSize(); _i++) {
            mostCurrent._clv1._addtextitem(_tekst.Get(_i), "");
        }
        return "";
    }
}
