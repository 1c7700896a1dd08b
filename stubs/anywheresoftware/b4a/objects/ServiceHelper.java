// Stands in for outside code: the B4A runtime's service helper (written here from how the app calls it).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** Starts the process's starter module before the first activity builds its layout. */
public class ServiceHelper {
    public static class StarterHelper {
        /** The starter module needs no service of its own here: the caller goes on at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean sticky) {
            // Always returns true and ignores its arguments, so the caller goes on at once; B4A's
            // helper also starts the Starter service when it is not running yet.
            return true;
        }
    }
}
