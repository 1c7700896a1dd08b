// Stands in for outside code: the B4A runtime's text view wrapper (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** The text members shared by labels, buttons, edit texts and check boxes. Text sizes are in sp. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** An Android Gravity value. */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
