package anywheresoftware.b4a;

/** B4A runtime replacement: an activity module. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
