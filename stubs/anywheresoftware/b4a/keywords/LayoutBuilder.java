package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * B4A runtime replacement: loads a layout from assets/&lt;name&gt;.layout, a text format of its own with one view
 * a line, "name|type|parent|left,top,width,height|text[|#background]" (positions in dip; the type
 * Panel, Label, Button, EditText or ImageView, whose text is an image in assets, else a custom
 * view's class), then runs the layout's designer script.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by the screen's size against the 320 x 430 dip design. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        float d = BALayout.getDeviceScale();
        double scale = 1 + scaleRate * ((width + height) / (d * (320 + 430)) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * scale));
            w.setTop((int) (w.getTop() * scale));
            w.setWidth((int) (w.getWidth() * scale));
            w.setHeight((int) (w.getHeight() * scale));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup root, int w, int h) throws Exception {
        width = w;
        height = h;
        float d = BALayout.getDeviceScale();
        Object module = ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(name + ".layout"), StandardCharsets.UTF_8))) {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                if (line.trim().isEmpty())
                    continue;
                String[] f = line.split("\\|", -1);
                String[] pos = f[3].split(",");
                Field field = field(module, f[0]);
                View view;
                Object bound;
                if (f[1].contains(".")) {
                    Object custom = Class.forName(f[1]).getDeclaredConstructor().newInstance();
                    custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class)
                            .invoke(custom, ba, module, f[0]);
                    PanelWrapper base = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), new BALayout(ba.context));
                    LabelWrapper lbl = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(ba.context));
                    lbl.setText(f[4]);
                    for (Method m : custom.getClass().getMethods())
                        if (m.getName().equals("_designercreateview"))
                            m.invoke(custom, base, lbl, null);
                    view = base.getObject();
                    bound = custom;
                } else {
                    view = f[1].equals("Panel") ? new BALayout(ba.context) : f[1].equals("Button") ? new Button(ba.context)
                            : f[1].equals("EditText") ? new EditText(ba.context)
                            : f[1].equals("ImageView") ? new ImageView(ba.context) : new TextView(ba.context);
                    if (view instanceof TextView)
                        ((TextView) view).setText(f[4]);
                    if (view instanceof Button) {
                        view.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
                        view.setMinimumHeight(0);
                        ((Button) view).setMinHeight(0);
                    }
                    if (view instanceof ImageView && !f[4].isEmpty()) {
                        ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(File.open(File.DirAssets, f[4])));
                        ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    ViewWrapper vw = field != null && ViewWrapper.class.isAssignableFrom(field.getType())
                            ? (ViewWrapper) field.getType().getDeclaredConstructor().newInstance() : new ViewWrapper();
                    vw.setObject(view);
                    vw.innerInitialize(ba, f[0]);
                    bound = vw;
                }
                if (f.length > 5)
                    view.setBackgroundColor(android.graphics.Color.parseColor(f[5]));
                ViewGroup parent = f[2].equals("activity") ? root : (ViewGroup) views.get(f[2]).vw.getObject();
                parent.addView(view, new BALayout.LayoutParams((int) (Integer.parseInt(pos[0]) * d),
                        (int) (Integer.parseInt(pos[1]) * d), (int) (Integer.parseInt(pos[2]) * d),
                        (int) (Integer.parseInt(pos[3]) * d)));
                views.put(f[0], new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ViewWrapper(), view)));
                if (field != null)
                    field.set(module, bound);
            }
        }
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, w, h, d);
    }

    private static Field field(Object module, String name) {
        try {
            return module.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
