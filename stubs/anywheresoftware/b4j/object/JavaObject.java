package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Replacement of the JavaObject library: calls methods by name through reflection. */
public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The activity in front, else the application's context. */
    public JavaObject InitializeContext(BA ba) {
        Object a = ba.frontActivity();
        setObject(a != null ? a : BA.applicationContext);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        return call(getObject(), name, args);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** Invokes the public method of the target (a class for static methods) that takes these arguments. */
    public static Object call(Object target, String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length
                    || (target instanceof Class && !Modifier.isStatic(m.getModifiers())))
                continue;
            Class<?>[] types = m.getParameterTypes();
            boolean ok = true;
            for (int i = 0; i < args.length && ok; i++)
                ok = args[i] == null ? !types[i].isPrimitive()
                        : MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]);
            if (ok)
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
