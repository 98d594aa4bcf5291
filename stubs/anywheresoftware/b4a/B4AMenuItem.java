package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** B4A runtime replacement: a menu item that an activity module adds. */
public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
