// Stands in for outside code: the B4A KeyCodes constants (written here from how the app calls it).
package anywheresoftware.b4a.keywords.constants;

/** Key codes as Android's KeyEvent has them. */
public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
