/*
 * Auto-scales all views at rate 0.3, then stacks a full-width header, a label2/edittext1 row,
 * button1 and a full-width clv1 band from 40% to 85% of the height. Positions are fractions of the
 * width and height passed in, and each size is the difference of two fractions truncated to int.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_u1 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("label1").vw.setLeft((int)((0.0d * width)));
        views.get("label1").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("label1").vw.setTop((int)((0.0d * height)));
        views.get("label1").vw.setHeight((int)((0.1d * height) - (0.0d * height)));
        views.get("label2").vw.setLeft((int)((0.01d * width)));
        views.get("label2").vw.setWidth((int)((0.1d * width) - (0.01d * width)));
        views.get("label2").vw.setTop((int)((0.12d * height)));
        views.get("label2").vw.setHeight((int)((0.2d * height) - (0.12d * height)));
        // edittext1 starts at 10% of the width, exactly where label2 ends, and shares its 12–20%
        // vertical band.
        views.get("edittext1").vw.setLeft((int)((0.1d * width)));
        views.get("edittext1").vw.setWidth((int)((0.99d * width) - (0.1d * width)));
        views.get("edittext1").vw.setTop((int)((0.12d * height)));
        views.get("edittext1").vw.setHeight((int)((0.2d * height) - (0.12d * height)));
        // button1 covers 50–90% of the width. At width 720 that gives left 360 and width 288.
        views.get("button1").vw.setLeft((int)((0.5d * width)));
        views.get("button1").vw.setWidth((int)((0.9d * width) - (0.5d * width)));
        views.get("button1").vw.setTop((int)((0.23d * height)));
        views.get("button1").vw.setHeight((int)((0.31d * height) - (0.23d * height)));
        views.get("clv1").vw.setLeft((int)((0.0d * width)));
        views.get("clv1").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("clv1").vw.setTop((int)((0.4d * height)));
        views.get("clv1").vw.setHeight((int)((0.85d * height) - (0.4d * height)));
    }
}
