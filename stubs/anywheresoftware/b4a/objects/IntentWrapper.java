package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** B4A runtime replacement: an Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    /** A "package/class" name, or a package alone. */
    public void SetComponent(String component) {
        if (component.contains("/"))
            getObject().setComponent(ComponentName.unflattenFromString(component));
        else
            getObject().setPackage(component);
    }

    public String ExtrasToString() {
        return String.valueOf(getObject().getExtras());
    }
}
