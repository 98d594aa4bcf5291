package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** B4A runtime replacement: a view with text. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
