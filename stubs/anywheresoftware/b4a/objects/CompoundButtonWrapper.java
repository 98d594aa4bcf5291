package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

/** B4A runtime replacement: check boxes. */
public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
    }
}
