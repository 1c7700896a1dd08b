// Stands in for outside code: the B4A RuntimePermissions library (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/** Checks and asks for dangerous permissions; the answer arrives as Activity_PermissionResult(permission, result). */
public class RuntimePermissions {
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_READ_SMS = Manifest.permission.READ_SMS;
    public static final String PERMISSION_RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    private static int requestCode = 1;

    /**
     * When granted, raises activity_permissionresult(permission, true) on the current activity; otherwise asks
     * the current activity, whose onRequestPermissionsResult raises the event.
     */
    public void CheckAndRequest(BA ba, String permission) {
        BA a = ba.activity != null ? ba : ba.getActivityBA();
        BA target = a != null ? a : ba;
        boolean granted = target.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (granted || a == null || a.activity == null) {
            target.raiseEventFromUI(null, "activity_permissionresult", permission, granted);
            return;
        }
        a.activity.requestPermissions(new String[] { permission }, requestCode++);
    }

    /** The app's external folder (with the sub folder when not ""); no permission is needed for it. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File f = BA.applicationContext.getExternalFilesDir(null);
        if (!subFolder.isEmpty())
            f = new java.io.File(f, subFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
