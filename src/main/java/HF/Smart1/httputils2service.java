// App module httputils2service: a service with no behaviour (written from how the other modules call it).
package HF.Smart1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
    /** The class that StartService / StopService receive. */
    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means nothing can bind to this service; it can only be started and
        // stopped.
        return null;
    }

/**
 * Has no globals; main's initializeProcessGlobals calls it and it returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
