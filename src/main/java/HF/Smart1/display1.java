/*
 * Declares an empty activity; main reads its static mostCurrent and calls its no-op
 * _process_globals.
 */
package HF.Smart1;

import android.app.Activity;

/**
 * A screen of the app that nothing starts: the other modules use only mostCurrent and _process_globals.
 */
public class display1 extends Activity {
public static display1 mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
