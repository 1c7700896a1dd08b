// App module scale: code module keeping the layout scale rate (written from how the other modules call it).
package HF.Smart1;

import anywheresoftware.b4a.BA;

public class scale {
private static scale mostCurrent = new scale();
/**
 * A code module has no instance to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Starts at 0 and stays 0 until _setrate runs; _process_globals puts it back to 0.
 */
public static double _rate = 0;
public static String  _process_globals() throws Exception{
_rate = 0;
return "";
}
/**
 * Stores the scale rate. Main sets 0.5 on create.
 */
public static String  _setrate(anywheresoftware.b4a.BA _ba,double _r) throws Exception{
// The rate is one process-wide static, so each call replaces the last: setting 0.5 and then 1
// leaves 1.
_rate = _r;
return "";
}
}
