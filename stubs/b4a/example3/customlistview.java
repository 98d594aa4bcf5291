package b4a.example3;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Replacement of the custom list view class: a scrolling column of text items. */
public class customlistview {
    private BA ba;
    private LinearLayout _items;

    /**
     * The callback and event name are dropped, so no ItemClick event is raised, unlike the real
     * CustomListView.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        return "";
    }

    public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Object _props) {
        ScrollView sv = new ScrollView(ba.context);
        _items = new LinearLayout(ba.context);
        _items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(_items);
        _base.AddView(sv, 0, 0, -1, -1);
        return "";
    }

    public String _addtextitem(Object _text, Object _value) {
        TextView t = new TextView(ba.context);
        t.setText(BA.ObjectToCharSequence(_text));
        t.setTag(_value);
        t.setPadding(8, 8, 8, 8);
        _items.addView(t);
        return "";
    }

    public String _clear() {
        _items.removeAllViews();
        return "";
    }
}
