package finder.finder;

import anywheresoftware.b4a.ActivityModule;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ust2 extends ActivityModule {
    public static ust2 mostCurrent;
    public static BA processBA;
    public Common __c = null;

    public static Class<?> getObject() {
        return ust2.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
