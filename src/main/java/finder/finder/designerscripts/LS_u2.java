/*
 * Auto-scales all views at rate 0.3, then lays out a header, two rows that each hold a narrow
 * label, an input and a button, a label5 band between those rows, and a clv3 list filling 36–85%
 * of the height. The setters replace scaleAll's result for each named view. Each size is the
 * difference of two fractions of the width or height, truncated to int.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_u2 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("label1").vw.setLeft((int)((0.01d * width)));
        views.get("label1").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("label1").vw.setTop((int)((0.0d * height)));
        views.get("label1").vw.setHeight((int)((0.1d * height) - (0.0d * height)));
        views.get("label2").vw.setLeft((int)((0.01d * width)));
        views.get("label2").vw.setWidth((int)((0.1d * width) - (0.01d * width)));
        views.get("label2").vw.setTop((int)((0.11d * height)));
        views.get("label2").vw.setHeight((int)((0.18d * height) - (0.11d * height)));
        // label4, edittext2 and button2 repeat the first row's column split (1–10%, 10–70% and
        // 71–99% of the width) one band lower, at 27–34% of the height.
        views.get("label4").vw.setLeft((int)((0.01d * width)));
        views.get("label4").vw.setWidth((int)((0.1d * width) - (0.01d * width)));
        views.get("label4").vw.setTop((int)((0.27d * height)));
        views.get("label4").vw.setHeight((int)((0.34d * height) - (0.27d * height)));
        views.get("edittext1").vw.setLeft((int)((0.1d * width)));
        views.get("edittext1").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
        views.get("edittext1").vw.setTop((int)((0.11d * height)));
        views.get("edittext1").vw.setHeight((int)((0.18d * height) - (0.11d * height)));
        views.get("edittext2").vw.setLeft((int)((0.1d * width)));
        views.get("edittext2").vw.setWidth((int)((0.7d * width) - (0.1d * width)));
        views.get("edittext2").vw.setTop((int)((0.27d * height)));
        views.get("edittext2").vw.setHeight((int)((0.34d * height) - (0.27d * height)));
        // button1 leaves a 1% gap after edittext1. At width 1000, edittext1 ends at 700 and
        // button1 gets left 710 and width 280.
        views.get("button1").vw.setLeft((int)((0.71d * width)));
        views.get("button1").vw.setWidth((int)((0.99d * width) - (0.71d * width)));
        views.get("button1").vw.setTop((int)((0.11d * height)));
        views.get("button1").vw.setHeight((int)((0.18d * height) - (0.11d * height)));
        views.get("button2").vw.setLeft((int)((0.71d * width)));
        views.get("button2").vw.setWidth((int)((0.99d * width) - (0.71d * width)));
        views.get("button2").vw.setTop((int)((0.27d * height)));
        views.get("button2").vw.setHeight((int)((0.34d * height) - (0.27d * height)));
        views.get("clv3").vw.setLeft((int)((0.01d * width)));
        views.get("clv3").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("clv3").vw.setTop((int)((0.36d * height)));
        views.get("clv3").vw.setHeight((int)((0.85d * height) - (0.36d * height)));
        // label5 is set last but sits between the two rows, at 19–26% of the height. The call
        // order does not matter here because each call touches a different view.
        views.get("label5").vw.setLeft((int)((0.01d * width)));
        views.get("label5").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("label5").vw.setTop((int)((0.19d * height)));
        views.get("label5").vw.setHeight((int)((0.26d * height) - (0.19d * height)));
    }
}
