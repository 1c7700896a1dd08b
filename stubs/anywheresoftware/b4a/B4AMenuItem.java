// Stands in for outside code: the B4A runtime's menu item (written here from how the app calls it).
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item that an activity adds. */
public class B4AMenuItem {
    public final String title;
    public final Drawable drawable;
    public final String eventName;
    public final boolean addToBar;

    public B4AMenuItem(String title, Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
