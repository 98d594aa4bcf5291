package anywheresoftware.b4a.objects;

/** B4A runtime replacement: any view. */
public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
