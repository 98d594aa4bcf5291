package finder.finder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.sql.SQL;

public class starter extends Service {
    public static starter mostCurrent;
    public static BA processBA;
    public Common __c = null;
    public static SQL _sql1 = null;
    public static List _idlist = null;
    public static String _kodglosny = "";
    public static String _kodcichy = "";
    public static String _person = "";
    public static String _timealarm = "";
    public static String _idxtlumacz = "";
    public static String _tlumacz = "";
    public static int _wskbat = 0;
    public static RuntimePermissions _rp = null;
    public static ConsentManager _consent = null;
    public static localizator _loc = null;
    public static PhoneEvents _pe = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "finder.finder", "finder.finder.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        ServiceHelper.StarterHelper.starterCreated();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return starter.class;
    }

    public static String _process_globals() throws Exception {
        _sql1 = new SQL();
        _idlist = new List();
        _kodglosny = "";
        _kodcichy = "";
        _person = "";
        _timealarm = "";
        _idxtlumacz = "";
        _tlumacz = "";
        _wskbat = 0;
        _rp = new RuntimePermissions();
        _consent = new ConsentManager();
        _loc = new localizator();
        _pe = new PhoneEvents();
        return "";
    }

    /** Opens tabela1, making its one row (alarm minutes 5) on the first start, and reads it. */
    public static String _service_create() throws Exception {
        _sql1.Initialize(Common.File.getDirInternal(), "finder.db", true);
        _sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tabela1 (ID INTEGER PRIMARY KEY, kol1 TEXT, kol2 TEXT, kol3 TEXT, "
                + "kol4 TEXT, kol5 TEXT, kol6 TEXT, kol7 TEXT, kol8 TEXT)");
        _loadidlist();
        if (_idlist.getSize() == 0) {
            _sql1.ExecNonQuery2("INSERT INTO tabela1 (kol6) VALUES (?)", Common.ArrayToList(new String[]{"5"}));
            _loadidlist();
        }
        _loc._initialize(processBA, Common.File.getDirAssets(), "strings.txt");
        _showentry(0);
        _consent.Initialize(processBA, "consent");
        _pe.Initialize(processBA, "PE");
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }

    public static String _loadidlist() throws Exception {
        SQL.CursorWrapper _c = _sql1.ExecQuery2("SELECT ID FROM tabela1", null);
        _idlist.Initialize();
        for (int _i = 0; _i < _c.getRowCount(); _i++) {
            _c.setPosition(_i);
            _idlist.Add(_c.GetString("ID"));
        }
        _c.Close();
        return "";
    }

    /** Reads row i of _idlist into the settings; a NULL column reads as "no record". */
    public static String _showentry(int _i) throws Exception {
        SQL.CursorWrapper _c = _sql1.ExecQuery2("SELECT * FROM tabela1 WHERE ID = ?",
                new String[]{BA.ObjectToString(_idlist.Get(_i))});
        _c.setPosition(0);
        _kodglosny = _kolumna(_c, "kol1");
        _kodcichy = _kolumna(_c, "kol3");
        _person = _kolumna(_c, "kol4");
        _timealarm = _kolumna(_c, "kol6");
        _idxtlumacz = _kolumna(_c, "kol8");
        _c.Close();
        if (_idxtlumacz.equals("0")) {
            _tlumacz = "pl";
        } else if (_idxtlumacz.equals("1")) {
            _tlumacz = "en";
        } else {
            _tlumacz = java.util.Locale.getDefault().getLanguage();
        }
        _loc._forcelocale(_tlumacz);
        return "";
    }

    /** Stores a setting in the row's column and reads the row again; an empty value shows a toast. */
    public static boolean _zapisz(String _kol, String _wartosc) throws Exception {
        if (_wartosc.trim().equals("")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(_loc._localize("Brak danych do zapisu")), true);
            return false;
        }
        _sql1.ExecNonQuery2("UPDATE tabela1 SET " + _kol + " = ? WHERE ID = ?",
                Common.ArrayToList(new Object[]{_wartosc.trim(), _idlist.Get(0)}));
        _showentry(0);
        return true;
    }

    public static String _kolumna(SQL.CursorWrapper _c, String _kol) throws Exception {
        String _s = _c.GetString(_kol);
        return _s == null ? "no record" : _s;
    }

    public static String _pe_batterychanged(int _level, int _scale, boolean _plugged, IntentWrapper _intent)
            throws Exception {
        _wskbat = (int) (_level * 100.0 / _scale);
        return "";
    }
}
