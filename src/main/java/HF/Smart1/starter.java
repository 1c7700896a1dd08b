// App module starter: the service module that holds the process-wide permission helper (written from how the other modules call it).
package HF.Smart1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class starter extends Service {
    /**
     * Gives callers the class to start or stop without needing an instance.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service is reached only by starting it.
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so one instance serves the whole process; it stays null until _process_globals runs.
 */
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String  _process_globals() throws Exception{
// Main requests the app's permissions through this one instance.
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
}
