// Stands in for outside code: the B4A runtime's BA (written here from how the app calls it).
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/** Holds a module's context and raises its events: an event "x" calls the module's static sub "_x". */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    private HashMap<String, Method> htSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused;
        Class<?> module;
        /** Result listeners of activities that were started for a result, by request code. */
        final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (applicationContext == null)
            applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
    }

    /** The BA that the events of this module's subs go to. */
    public BA processBA() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> module) {
        htSubs = new HashMap<String, Method>();
        sharedProcessBA.module = module;
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().toLowerCase(cul), m);
        }
    }

    /** The module class that this BA raises events on. */
    public Class<?> getModule() {
        return sharedProcessBA.module;
    }

    /** The BA of the activity of this module that is now shown, or null. */
    public BA getActivityBA() {
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public boolean subExists(String event) {
        return htSubs != null && htSubs.containsKey("_" + event.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.paused = value;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event now; a paused activity takes events only when allowDuringPause. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (htSubs == null)
            return null;
        Method m = htSubs.get("_" + event.toLowerCase(cul));
        // A missing sub gives null here even when throwErrorIfMissingSub is true; B4A then throws
        // that the sub was not found.
        if (m == null)
            return null;
        if (isActivityPaused() && !allowDuringPause && sharedProcessBA.module != null
                && Activity.class.isAssignableFrom(sharedProcessBA.module)) {
            LogInfo("event " + event + " dropped: the activity is paused");
            return null;
        }
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Starts an activity of the system for its result; the listener gets it on onActivityResult. */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        BA a = getActivityBA();
        if (a == null || a.activity == null)
            throw new RuntimeException("No activity is shown to start " + intent);
        int code = (int) (System.nanoTime() & 0xffff);
        sharedProcessBA.results.put(code, listener);
        a.activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = sharedProcessBA.results.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return ((Boolean) o) ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T extends Enum> T getEnumFromString(Class<T> cls, String name) {
        return (T) Enum.valueOf(cls, name);
    }

    /** The index of the first value equal to o, or -1 (a Select Case). */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null ? o == null : values[i].equals(o))
                return i;
            if (o instanceof Number && values[i] instanceof Number
                    && ((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
                return i;
        }
        return -1;
    }

    /** A sub that waits (Sleep): its state machine goes on in resume. */
    public abstract static class ResumableSub {
        public int state;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
