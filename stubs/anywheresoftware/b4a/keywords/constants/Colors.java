package anywheresoftware.b4a.keywords.constants;

/** B4A runtime replacement: colours. */
public class Colors {
    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
