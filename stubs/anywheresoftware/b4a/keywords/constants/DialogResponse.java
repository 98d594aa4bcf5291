package anywheresoftware.b4a.keywords.constants;

/** B4A runtime replacement: a dialog's answers, as Android's DialogInterface buttons. */
public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int CANCEL = -3;
}
