/*
 * Lays out a screen by first auto-scaling every view in the map at rate 0.3 and then overwriting
 * the left, top, width and height of each named view with fractions of the width and height passed
 * in. Because the setters run after scaleAll, their values replace its result for those views.
 * Each size is the right or bottom fraction minus the left or top fraction, computed in double and
 * truncated to int.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The rate is set before scaleAll so the scaling of every view in the map uses 0.3. Views
        // that are not named below keep only this scaled result.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        // A name that is missing from the map makes views.get return null, and the .vw access then
        // throws NullPointerException, so these names must match the layout. panel1 spans the full
        // width (100.0 * width / 100.0 equals width) and the top 87% of the height.
        views.get("panel1").vw.setLeft((int)((0.0d * width)));
        views.get("panel1").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("panel1").vw.setTop((int)((0.0d * height)));
        views.get("panel1").vw.setHeight((int)((0.87d * height) - (0.0d * height)));
        views.get("panel2a").vw.setLeft((int)((0.0d * width)));
        views.get("panel2a").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("panel2a").vw.setTop((int)((0.0d * height)));
        views.get("panel2a").vw.setHeight((int)((0.88d * height) - (0.0d * height)));
        // All three buttons share a column from 10% to 96% of the width. With width 1000 and
        // height 1000, button1 gets left 100, width (int)(960 - 100) = 860, top 100 and height
        // 160.
        views.get("button1").vw.setLeft((int)((0.1d * width)));
        views.get("button1").vw.setWidth((int)((0.96d * width) - (0.1d * width)));
        views.get("button1").vw.setTop((int)((0.1d * height)));
        views.get("button1").vw.setHeight((int)((0.26d * height) - (0.1d * height)));
        views.get("button2").vw.setLeft((int)((0.1d * width)));
        views.get("button2").vw.setWidth((int)((0.96d * width) - (0.1d * width)));
        views.get("button2").vw.setTop((int)((0.35d * height)));
        views.get("button2").vw.setHeight((int)((0.51d * height) - (0.35d * height)));
        views.get("button3").vw.setLeft((int)((0.1d * width)));
        views.get("button3").vw.setWidth((int)((0.96d * width) - (0.1d * width)));
        views.get("button3").vw.setTop((int)((0.6d * height)));
        views.get("button3").vw.setHeight((int)((0.76d * height) - (0.6d * height)));
        // From here the views stack down the height with small gaps: imageview1 at 2–25%, label3
        // at 27–43%, info2 at 46–52%, label5 at 55–61% and edittext1 at 62–72%.
        views.get("imageview1").vw.setLeft((int)((0.0d * width)));
        views.get("imageview1").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("imageview1").vw.setTop((int)((0.02d * height)));
        views.get("imageview1").vw.setHeight((int)((0.25d * height) - (0.02d * height)));
        views.get("label3").vw.setLeft((int)((0.01d * width)));
        views.get("label3").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("label3").vw.setTop((int)((0.27d * height)));
        views.get("label3").vw.setHeight((int)((0.43d * height) - (0.27d * height)));
        views.get("info2").vw.setLeft((int)((0.01d * width)));
        views.get("info2").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("info2").vw.setTop((int)((0.46d * height)));
        views.get("info2").vw.setHeight((int)((0.52d * height) - (0.46d * height)));
        views.get("label5").vw.setLeft((int)((0.01d * width)));
        views.get("label5").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("label5").vw.setTop((int)((0.55d * height)));
        views.get("label5").vw.setHeight((int)((0.61d * height) - (0.55d * height)));
        views.get("edittext1").vw.setLeft((int)((0.01d * width)));
        views.get("edittext1").vw.setWidth((int)((0.99d * width) - (0.01d * width)));
        views.get("edittext1").vw.setTop((int)((0.62d * height)));
        views.get("edittext1").vw.setHeight((int)((0.72d * height) - (0.62d * height)));
        // tel and wycisz1 share the row from 75% to 85% of the height, with tel on the right
        // (51–98%) and wycisz1 on the left (2–48%). The cast after the subtraction truncates: with
        // width 1001, tel's width is (int)(980.98 - 510.51) = 470.
        views.get("tel").vw.setLeft((int)((0.51d * width)));
        views.get("tel").vw.setWidth((int)((0.98d * width) - (0.51d * width)));
        views.get("tel").vw.setTop((int)((0.75d * height)));
        views.get("tel").vw.setHeight((int)((0.85d * height) - (0.75d * height)));
        views.get("wycisz1").vw.setLeft((int)((0.02d * width)));
        views.get("wycisz1").vw.setWidth((int)((0.48d * width) - (0.02d * width)));
        views.get("wycisz1").vw.setTop((int)((0.75d * height)));
        views.get("wycisz1").vw.setHeight((int)((0.85d * height) - (0.75d * height)));
    }
}
