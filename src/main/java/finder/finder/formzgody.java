package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class formzgody extends ActivityModule {
    public static formzgody mostCurrent;
    public static BA processBA;
    public Common __c = null;

    public static Class<?> getObject() {
        return formzgody.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
