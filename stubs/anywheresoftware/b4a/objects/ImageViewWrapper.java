package anywheresoftware.b4a.objects;

/** B4A runtime replacement: an image view. */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
