package finder.finder;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.HashMap;

/** Translates the Polish texts, which are the keys, from a file of "key TAB Polish TAB English" lines. */
public class localizator {
    private BA ba;
    public HashMap<String, String[]> _strings = null;
    public String _language = "";

    public String _initialize(BA _ba, String _dir, String _file) throws Exception {
        ba = _ba;
        _strings = new HashMap<>();
        List _lines = Common.File.ReadList(_dir, _file);
        for (int _i = 0; _i < _lines.getSize(); _i++) {
            String[] _f = ((String) _lines.Get(_i)).split("\t");
            if (_f.length == 3) {
                _strings.put(_f[0], _f);
            }
        }
        _language = java.util.Locale.getDefault().getLanguage();
        return "";
    }

    public String _forcelocale(String _lang) throws Exception {
        _language = _lang;
        return "";
    }

    /** English where the language is "en", else Polish; a text that is no key stays as it is. */
    public String _localize(String _key) throws Exception {
        String[] _f = _strings.get(_key);
        if (_f == null) {
            return _key;
        }
        return _language.equals("en") ? _f[2] : _f[1];
    }

    /** Localizes the text and hint of every view in the panel. */
    public String _localizelayout(PanelWrapper _p) throws Exception {
        BA.IterableList _views = _p.GetAllViewsRecursive();
        for (int _i = 0; _i < _views.getSize(); _i++) {
            View _v = (View) _views.Get(_i);
            if (_v instanceof TextView) {
                TextView _t = (TextView) _v;
                _t.setText(_localize(_t.getText().toString()));
                if (_t.getHint() != null) {
                    _t.setHint(_localize(_t.getHint().toString()));
                }
            }
        }
        return "";
    }
}
