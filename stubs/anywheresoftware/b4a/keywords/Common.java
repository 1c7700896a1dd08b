// Stands in for outside code: the B4A core keywords (written here from how the app calls it).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.text.DecimalFormat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/** The keywords a B4A module calls without an object: constants, units, dialogs, starting modules. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Display density (1 = 160 dpi). */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK;
        public static final int Blue = android.graphics.Color.BLUE;
        public static final int Cyan = android.graphics.Color.CYAN;
        public static final int DarkGray = android.graphics.Color.DKGRAY;
        public static final int Gray = android.graphics.Color.GRAY;
        public static final int Green = android.graphics.Color.GREEN;
        public static final int LightGray = android.graphics.Color.LTGRAY;
        public static final int Magenta = android.graphics.Color.MAGENTA;
        public static final int Red = android.graphics.Color.RED;
        public static final int Transparent = android.graphics.Color.TRANSPARENT;
        public static final int White = android.graphics.Color.WHITE;
        public static final int Yellow = android.graphics.Color.YELLOW;

        public static int ARGB(int alpha, int r, int g, int b) {
            return android.graphics.Color.argb(alpha, r, g, b);
        }

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int FILL = android.view.Gravity.FILL;
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int TOP = android.view.Gravity.TOP;
        public static final int BOTTOM = android.view.Gravity.BOTTOM;
    }

    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
        public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
    }

    /** The answers of a dialog, as Android's DialogInterface buttons. */
    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return BA.ObjectToCharSequence(o);
    }

    public static String NumberToString(int i) {
        return BA.NumberToString(i);
    }

    public static String NumberToString(long l) {
        return BA.NumberToString(l);
    }

    public static String NumberToString(double d) {
        return BA.NumberToString(d);
    }

    /** The number with at least minInts integer digits and at most maxFracs fraction digits, grouped. */
    public static String NumberFormat(double number, int minInts, int maxFracs) {
        DecimalFormat f = new DecimalFormat("#,##0.###", new java.text.DecimalFormatSymbols(BA.cul));
        f.setMinimumIntegerDigits(minInts);
        f.setMaximumFractionDigits(maxFracs);
        return f.format(number);
    }

    /**
     * The id and colour are ignored in this stub, and the message always goes to logcat at info
     * level under the tag "B4A", unlike B4A, where a colour given with LogColor shows in the IDE's
     * log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null ? ba.context : BA.applicationContext;
        return c.getResources().getDisplayMetrics();
    }

    /** Percent of the activity's width (of the display's when the layout has no size yet). */
    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba != null && ba.vg != null ? ba.vg.getWidth() : 0;
        if (w == 0)
            w = metrics(ba).widthPixels;
        return (int) (w * percent / 100);
    }

    /** Percent of the activity's height (of the display's when the layout has no size yet). */
    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba != null && ba.vg != null ? ba.vg.getHeight() : 0;
        if (h == 0)
            h = metrics(ba).heightPixels;
        return (int) (h * percent / 100);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bw = new BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        DisplayMetrics dm = metrics(ba);
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        lv.xdpi = dm.xdpi;
        lv.ydpi = dm.ydpi;
        return lv;
    }

    /** The display's size. */
    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
        float xdpi, ydpi;

        /** The diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.sqrt(Math.pow(Width / xdpi, 2) + Math.pow(Height / ydpi, 2));
        }
    }

    /** The activity shown now for this BA's module, or null. */
    private static Activity currentActivity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A modal message box with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        final boolean[] done = { false };
        AlertDialog d = new AlertDialog.Builder(currentActivity(ba)).setMessage(message).setTitle(title)
                .setPositiveButton("OK", (dialog, which) -> done[0] = true).create();
        anywheresoftware.b4a.Msgbox.waitFor(d, () -> done[0]);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = currentActivity(ba);
        if (a == null)
            return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** A module's class: a name such as "Main" is the class "<package>.main". */
    private static Class<?> moduleClass(BA ba, Object module) {
        if (module instanceof Class)
            return (Class<?>) module;
        String name = ba.context.getPackageName() + "." + String.valueOf(module).toLowerCase(BA.cul);
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("No module " + module, e);
        }
    }

    /** Starts an activity module, from the activity shown now, or as a new task from the application. */
    public static void StartActivity(BA ba, Object activity) {
        Activity a = currentActivity(ba);
        Context c = a != null ? a : BA.applicationContext;
        Intent i = new Intent(c, moduleClass(ba, activity));
        if (a == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, moduleClass(ba, service)));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, moduleClass(ba, service)));
    }

    /** Cancels an alarm that would start the service. */
    public static void CancelScheduledService(BA ba, Object service) {
        Context c = BA.applicationContext;
        PendingIntent pi = PendingIntent.getService(c, 1, new Intent(c, moduleClass(ba, service)),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pi != null) {
            ((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
            pi.cancel();
        }
    }

    /** Resumes the waiting sub after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, final int ms) {
        BA.handler.postDelayed(() -> {
            // A sub of a paused activity resumes only once the activity is resumed.
            if (ba.isActivityPaused()) {
                Sleep(ba, rsub, Math.max(ms, 10));
                return;
            }
            try {
                rsub.resume(ba, null);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, ms);
    }
}
