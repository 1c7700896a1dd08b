// Stands in for outside code: the B4A runtime's Button (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

import anywheresoftware.b4a.BA;

/** A Button; without a click sub it does not take touches. */
public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(Context context) {
        return new Button(context);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (!ba.subExists(eventName + "_click") && !ba.subExists(eventName + "_longclick"))
            getObject().setClickable(false);
    }
}
