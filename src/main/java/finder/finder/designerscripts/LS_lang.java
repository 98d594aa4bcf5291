/*
 * Places a full-width header label and a column of seven buttons as fractions of the width and
 * height passed in, after first auto-scaling all views at rate 0.3. The setters run after
 * scaleAll, so they replace its result for the named views. Each size is a right-minus-left or
 * bottom-minus-top fraction, computed in double and then truncated to int.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lang {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        // label1 takes the top 13% of the height across the full width. A name absent from the map
        // makes views.get return null, and the .vw access then throws.
        views.get("label1").vw.setLeft((int)((0.0d * width)));
        views.get("label1").vw.setWidth((int)((100.0d * width / 100.0d) - (0.0d * width)));
        views.get("label1").vw.setTop((int)((0.0d * height)));
        views.get("label1").vw.setHeight((int)((0.13d * height) - (0.0d * height)));
        // Each button spans 4% to 96% of the width and is 9% of the height tall, with button n
        // starting at 0.14 + 0.10 * (n - 1). At height 1000, button1 gets top 140 and height 90,
        // and button7 gets top 740 and ends at 830.
        views.get("button1").vw.setLeft((int)((0.04d * width)));
        views.get("button1").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button1").vw.setTop((int)((0.14d * height)));
        views.get("button1").vw.setHeight((int)((0.23d * height) - (0.14d * height)));
        views.get("button2").vw.setLeft((int)((0.04d * width)));
        views.get("button2").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button2").vw.setTop((int)((0.24d * height)));
        views.get("button2").vw.setHeight((int)((0.33d * height) - (0.24d * height)));
        views.get("button3").vw.setLeft((int)((0.04d * width)));
        views.get("button3").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button3").vw.setTop((int)((0.34d * height)));
        views.get("button3").vw.setHeight((int)((0.43d * height) - (0.34d * height)));
        views.get("button4").vw.setLeft((int)((0.04d * width)));
        views.get("button4").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button4").vw.setTop((int)((0.44d * height)));
        views.get("button4").vw.setHeight((int)((0.53d * height) - (0.44d * height)));
        views.get("button5").vw.setLeft((int)((0.04d * width)));
        views.get("button5").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button5").vw.setTop((int)((0.54d * height)));
        views.get("button5").vw.setHeight((int)((0.63d * height) - (0.54d * height)));
        views.get("button6").vw.setLeft((int)((0.04d * width)));
        views.get("button6").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button6").vw.setTop((int)((0.64d * height)));
        views.get("button6").vw.setHeight((int)((0.73d * height) - (0.64d * height)));
        views.get("button7").vw.setLeft((int)((0.04d * width)));
        views.get("button7").vw.setWidth((int)((0.96d * width) - (0.04d * width)));
        views.get("button7").vw.setTop((int)((0.74d * height)));
        views.get("button7").vw.setHeight((int)((0.83d * height) - (0.74d * height)));
    }
}
