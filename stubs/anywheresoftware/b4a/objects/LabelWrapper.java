// Stands in for outside code: the B4A runtime's Label (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** A Label: a TextView. */
public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }
}
