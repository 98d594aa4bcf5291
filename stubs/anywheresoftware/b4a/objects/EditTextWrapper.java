package anywheresoftware.b4a.objects;

/** B4A runtime replacement: a text field. */
public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
