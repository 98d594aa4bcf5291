package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** B4A runtime replacement: view animations of android.view.animation. */
public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    /**
     * The ba and eventName arguments are ignored in all of these initializers, so no
     * `<event>_animationend` event is ever raised, unlike B4A's Animation, which raises it when an
     * animation ends.
     */
    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        setObject(new AlphaAnimation(from, to));
    }

    public void InitializeRotate(BA ba, String eventName, float from, float to) {
        setObject(new RotateAnimation(from, to));
    }

    public void InitializeRotateCenter(BA ba, String eventName, float from, float to, View v) {
        setObject(new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeScale(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        setObject(new ScaleAnimation(fromX, toX, fromY, toY));
    }

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View v) {
        setObject(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    public void Start(View v) {
        v.startAnimation(getObject());
    }

    public void Stop(View v) {
        v.clearAnimation();
    }
}
