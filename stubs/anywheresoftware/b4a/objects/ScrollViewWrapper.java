// Stands in for outside code: the B4A runtime's ScrollView (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical ScrollView holding one inner panel whose height the app sets. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    /** A scroll view with no events. */
    public void Initialize(BA ba, int innerHeight) {
        Initialize2(ba, innerHeight, "");
    }

    public void Initialize2(BA ba, int innerHeight, String eventName) {
        this.innerHeight = innerHeight;
        Initialize(ba, eventName);
        if (ba.subExists(eventName + "_click")) {
            // ScrollView keeps the touches for scrolling: the inner panel raises the click.
            final ScrollView sv = getObject();
            final String ev = eventName.toLowerCase(BA.cul);
            getPanel().getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(sv, ev + "_click");
                }
            });
        }
    }

    @Override
    protected ScrollView createView(Context context) {
        ScrollView sv = new ScrollView(context);
        // The inner panel is as high as its layout params say, also when the ScrollView measures it unbounded.
        BALayout inner = new BALayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, getLayoutParams().height),
                        MeasureSpec.EXACTLY));
            }
        };
        sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    /** The inner panel; views are added to it and its height sets how far the view scrolls. */
    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
