// Stands in for outside code: the B4A runtime's BitmapDrawable (written here from how the app calls it).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.view.Gravity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A drawable showing a bitmap. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(Bitmap bitmap) {
        android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(
                BA.applicationContext.getResources(), bitmap);
        d.setGravity(Gravity.FILL);
        setObject(d);
    }

    /** An Android Gravity value; FILL stretches the bitmap. */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
