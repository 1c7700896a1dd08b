// Stands in for outside code: the GestureDetector add-on library (written here from how the app calls it).
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

/** Watches the touches on a view and raises "<event>_onDrag(deltaX, deltaY, motionEvent)" while it is dragged. */
public class GestureDetectorForB4A {
    private GestureDetector detector;

    /** deltaX/deltaY are the distances from where the finger went down. */
    public void SetOnGestureListener(final BA ba, Object view, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_ondrag";
        final View v = (View) view;
        // Only onDrag is raised in this stub; the library's other gesture events, such as onFling
        // and onLongPress, never fire.
        detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
            float downX, downY;

            @Override
            public boolean onDown(MotionEvent e) {
                downX = e.getX();
                downY = e.getY();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (ba.subExists(event))
                    ba.raiseEvent(v, event, e2.getX() - downX, e2.getY() - downY, e2);
                return true;
            }
        });
        v.setOnTouchListener((view1, ev) -> detector.onTouchEvent(ev));
    }
}
