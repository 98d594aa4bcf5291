/*
 * Auto-scales all views at rate 0.3, then places a header, a label2/edittext1 row, button1, and a
 * clv4 list inset 1% on each side from 35% to 70% of the height. Each size is the difference of
 * two fractions of the width or height, truncated to int.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_u3 {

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
        // edittext1 starts at 10% of the width, where label2 ends, and shares the 12–20% band.
        views.get("edittext1").vw.setLeft((int)((0.1d * width)));
        views.get("edittext1").vw.setWidth((int)((0.99d * width) - (0.1d * width)));
        views.get("edittext1").vw.setTop((int)((0.12d * height)));
        views.get("edittext1").vw.setHeight((int)((0.2d * height) - (0.12d * height)));
        views.get("button1").vw.setLeft((int)((0.5d * width)));
        views.get("button1").vw.setWidth((int)((0.9d * width) - (0.5d * width)));
        views.get("button1").vw.setTop((int)((0.23d * height)));
        views.get("button1").vw.setHeight((int)((0.31d * height) - (0.23d * height)));
        // At height 1000, clv4 gets top 350 and height 350. Any name missing from the map makes
        // views.get return null, and the .vw access then throws.
        views.get("clv4").vw.setLeft((int)((0.01d * width)));
        views.get("clv4").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("clv4").vw.setTop((int)((0.35d * height)));
        views.get("clv4").vw.setHeight((int)((0.7d * height) - (0.35d * height)));
    }
}
