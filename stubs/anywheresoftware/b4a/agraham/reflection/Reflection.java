package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/** Replacement of the Reflection library: calls methods on Target. */
public class Reflection {
    public Object Target;

    /** The activity in front, else the application's context. */
    public Object GetActivity(BA ba) {
        return ba.frontActivity() != null ? ba.frontActivity() : BA.applicationContext;
    }

    public Object RunMethod(String name) throws Exception {
        return JavaObject.call(Target, name, null);
    }

    /** Calls a method of one argument, given as a string with its type name ("java.lang.int" or a String). */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        return JavaObject.call(Target, name, new Object[]{type.equals("java.lang.int") ? (Object) Integer.parseInt(arg) : arg});
    }
}
