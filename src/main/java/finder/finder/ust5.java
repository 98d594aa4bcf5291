package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ust5 extends ActivityModule {
    public static ust5 mostCurrent;
    public static BA processBA;
    public Common __c = null;

    public static Class<?> getObject() {
        return ust5.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
