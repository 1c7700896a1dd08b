// Stands in for outside code: the AnimationPlus add-on library (written here from how the app calls it).
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import anywheresoftware.b4a.BA;

/** A view animation; here only a rotation about the view's centre. */
public class AnimationPlusWrapper {
    public static final int REPEAT_RESTART = Animation.RESTART;

    private Animation animation;

    /** A rotation from fromDegrees to toDegrees about the centre of the view it runs on. */
    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        // ba and eventName go unused, so this stub raises no AnimationStart or AnimationEnd
        // events, unlike AnimationPlus, which does.
        animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public void setDuration(long ms) {
        animation.setDuration(ms);
    }

    public void setRepeatMode(int mode) {
        animation.setRepeatMode(mode);
    }

    /** -1 repeats for ever. */
    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }

    /** Stops whatever animation runs on the view. */
    public void Stop(View view) {
        view.clearAnimation();
    }
}
