// Stands in for outside code: the B4A runtime's Activity object (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** The activity as the app sees it: its root BALayout (ba.vg) plus title and Finish. */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    /** Wraps ba.vg again and wires its events. */
    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
