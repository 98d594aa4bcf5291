package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** B4A runtime replacement: a view placed by left, top, width and height within its BALayout. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Sends clicks to the module's `<event>_click` sub when it has one. */
    public void innerInitialize(BA ba, String eventName) {
        // Only clicks are wired here; B4A also sets a long-click listener when the module has an
        // `<event>_longclick` sub.
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent2(this, false, eventName + "_click", false));
    }

    private BALayout.LayoutParams lp() {
        if (!(getObject().getLayoutParams() instanceof BALayout.LayoutParams))
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setLeft(int v) {
        lp().left = v;
        getObject().requestLayout();
    }

    public void setTop(int v) {
        lp().top = v;
        getObject().requestLayout();
    }

    public void setWidth(int v) {
        lp().width = v;
        getObject().requestLayout();
    }

    public void setHeight(int v) {
        lp().height = v;
        getObject().requestLayout();
    }

    public int getLeft() {
        return lp().left;
    }

    public int getTop() {
        return lp().top;
    }

    public int getWidth() {
        return lp().width;
    }

    public int getHeight() {
        return lp().height;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }
}
