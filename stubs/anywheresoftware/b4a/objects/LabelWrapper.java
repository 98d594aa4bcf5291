package anywheresoftware.b4a.objects;

/** B4A runtime replacement: a label. */
public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
