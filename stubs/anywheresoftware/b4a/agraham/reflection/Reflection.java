package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/** Replacement of the Reflection library: calls methods on Target. */
public class Reflection {
    public Object Target;

    public Object GetActivity(BA ba) {
        return ba.frontActivity();
    }

    public Object RunMethod(String name) throws Exception {
        return JavaObject.call(Target, name, null);
    }

    /** Calls a method of one argument, given as a string with its type name. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Object a = type.equals("java.lang.int") ? (Object) Integer.parseInt(arg)
                : type.equals("java.lang.boolean") ? (Object) Boolean.parseBoolean(arg) : arg;
        return JavaObject.call(Target, name, new Object[]{a});
    }
}
