package finder.finder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Custom view: a label on a panel; the panel's tag is the class itself. */
public class klasa1 {
    private BA ba;
    public Object _mcallback = null;
    public String _meventname = "";
    public PanelWrapper _mbase = null;
    public LabelWrapper _lbl = null;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    public String _designercreateview(PanelWrapper _base, LabelWrapper _label, Object _props) throws Exception {
        _mbase = _base;
        _mbase.setTag(this);
        _lbl = _label;
        _mbase.AddView(_lbl.getObject(), 0, 0, -1, -1);
        return "";
    }

    public String _settext(String _text) throws Exception {
        _lbl.setText(BA.ObjectToCharSequence(_text));
        return "";
    }

    public String _gettext() throws Exception {
        return _lbl.getText();
    }
}
