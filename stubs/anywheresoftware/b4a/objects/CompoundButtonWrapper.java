// Stands in for outside code: the B4A runtime's check box and radio button (written here from how the app calls them).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/** A button with a checked state; raises "name_checkedchange(checked)" when its sub exists. */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                changed(b, checked);
                if (ba.subExists(eventName + "_checkedchange"))
                    ba.raiseEvent(b, eventName + "_checkedchange", checked);
            }
        });
    }

    /** Called when the checked state changes, before the event. */
    protected void changed(CompoundButton b, boolean checked) {
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    /** Checking a radio button unchecks the other radio buttons of the same parent view. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }

        @Override
        protected void changed(CompoundButton b, boolean checked) {
            if (!checked || !(b.getParent() instanceof ViewGroup))
                return;
            ViewGroup p = (ViewGroup) b.getParent();
            for (int i = 0; i < p.getChildCount(); i++) {
                if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton)
                    ((RadioButton) p.getChildAt(i)).setChecked(false);
            }
        }
    }
}
