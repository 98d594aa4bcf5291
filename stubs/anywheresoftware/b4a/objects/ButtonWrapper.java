package anywheresoftware.b4a.objects;

/** B4A runtime replacement: a button. */
public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
