/*
 * Auto-scales all views at rate 0.3, then gives label1 the top 10% of the height and clv1 the band
 * from 10% to 85%, both at full width. These calls do not assign the bottom 15%.
 */
package finder.finder.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_u5 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("label1").vw.setLeft((int)((width * 0.0d)));
        views.get("label1").vw.setWidth((int)((width * 100.0d / 100.0d) - (width * 0.0d)));
        views.get("label1").vw.setTop((int)((height * 0.0d)));
        views.get("label1").vw.setHeight((int)((height * 0.1d) - (height * 0.0d)));
        views.get("clv1").vw.setLeft((int)((width * 0.0d)));
        views.get("clv1").vw.setWidth((int)((width * 100.0d / 100.0d) - (width * 0.0d)));
        // clv1 starts exactly where label1 ends, so the two bands never overlap.
        views.get("clv1").vw.setTop((int)((height * 0.1d)));
        views.get("clv1").vw.setHeight((int)((0.85d * height) - (height * 0.1d)));
    }
}
