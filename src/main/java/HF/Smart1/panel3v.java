/*
 * An activity with no lifecycle code of its own, holding only a static mostCurrent field and a
 * process-globals routine that just returns.
 */
package HF.Smart1;

import android.app.Activity;

/**
 * A screen of the app that nothing starts: the other modules use only mostCurrent and _process_globals.
 */
public class panel3v extends Activity {
public static panel3v mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
