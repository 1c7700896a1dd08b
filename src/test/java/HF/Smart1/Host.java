/*
 * Plays both the Android system and the user for the app under Robolectric. Each action method
 * (click, item, touch, back) first arms posted runnables that answer dialogs from the answers and
 * choices queues, then acts on a view found by its event name, then calls settle(). settle() pumps
 * the main looper, builds the activities and services the app started, destroys finishing screens,
 * brings covered screens back and hands picker results over. The queues, the live list and
 * answered are shared between the action methods and those runnables, so an answer or file must be
 * queued before the step that opens its dialog. Making a Host ends the previous one and resets the
 * modules' statics.
 */
package HF.Smart1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The host's part under Robolectric: builds each activity and service that the app starts, destroys
 * finished ones, runs the main looper, and acts as the user (click, text, answer, choose, back ...).
 * Used by the start command (Launch) and by the tests.
 */
public class Host {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in start order; the newest one that is not finishing is the current screen, and
     * settle() removes destroyed ones.
     */
    final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    /**
     * Dialog button ids waiting for the next dialogs, oldest first.
     */
    final ArrayDeque<Integer> answers = new ArrayDeque<>();
    /**
     * Files for the next file dialogs or picker results, oldest first.
     */
    final ArrayDeque<File> choices = new ArrayDeque<>();
    /**
     * Screens stopped because another covered them; settle() restarts one once it is on top again.
     */
    final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    /**
     * The last dialog answered here, whose listener may still be pending; the stuck-dialog check
     * ignores it.
     */
    Dialog answered;
    /**
     * Toast count seen by the last newToasts() call.
     */
    int toasts;

    /**
     * The previous Host, torn down when the next one is made.
     */
    private static Host last;

    /** Module classes keep process state in statics: a new host ends the last one's process and starts a new one. */
    public Host() {
        // Only screens not yet destroyed go through pause, stop and destroy, since controller
        // calls must follow the lifecycle order.
        if (last != null)
            for (ActivityController<? extends Activity> c : last.live)
                if (!c.get().isDestroyed())
                    c.pause().stop().destroy();
        last = this;
        // Every module holding static state must be listed here, or its mostCurrent and processBA
        // carry over into the next test.
        String[] modules = { "main", "setting", "setting1", "addplace", "addfloor", "addroom", "adddevice",
                "adddevicetoroom", "about", "selectplace", "selectfloor", "selectroom", "deviceselect", "ftpdis1",
                "panel12v", "panel6v", "display1", "display2", "panel3v" };
        try {
            // Each field gets the value it has before any screen has run: no BA, no current
            // activity, first start pending, process globals not run.
            for (String m : modules) {
                Class<?> c = Class.forName("HF.Smart1." + m);
                set(c, "processBA", null);
                set(c, "mostCurrent", null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
                set(c, "processGlobalsRun", false);
                set(c, "previousOne", null);
            }
            set(anywheresoftware.b4a.BA.class, "applicationContext", null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Class<?> c, String field, Object value) throws ReflectiveOperationException {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            // A null target, so only static fields can be set.
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }

    /** Starts the app from its launcher intent. */
    public Host launch() {
        // Uses the manifest's launcher intent, or an explicit intent for main when the manifest
        // has none.
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (i == null)
            i = new Intent(Intent.ACTION_MAIN).setClass(app, main.class);
        // Opened directly rather than through startActivity, so settle() has no intent to pick up
        // for it.
        open(main.class, i);
        return settle();
    }

    /** Starts one screen by its activity name, as StartActivity does. */
    public Host start(String activity) throws ClassNotFoundException {
        // Names are lowercased to find the class: "Setting" becomes HF.Smart1.setting.
        Class<?> c = Class.forName("HF.Smart1." + activity.toLowerCase());
        // NEW_TASK is required when starting from the application context rather than an activity;
        // settle() then builds the screen.
        app.startActivity(new Intent(app, c).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Class<?> cls, Intent intent) {
        // The covered screen is paused before the new one is built and stopped after it, matching
        // Android's order.
        Activity cur = current();
        if (cur != null && !stopped.contains(cur))
            controllerOf(cur).pause();
        arm(); // a dialog in the new screen's create is answered or stopped as well
        // setup() runs create, start and resume, so the new screen is showing when this returns.
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        live.add(c);
        // Finishing screens are left for settle() to destroy; stopped.add is false for a screen
        // already stopped, so none is stopped twice.
        if (cur != null && !cur.isFinishing() && stopped.add(cur))
            controllerOf(cur).stop();
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : live)
            if (c.get() == a)
                return c;
        // Null when the activity is not tracked.
        return null;
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        // Null when every screen is finishing or none is open.
        for (int i = live.size() - 1; i >= 0; i--)
            if (!live.get(i).get().isFinishing())
                return live.get(i).get();
        return null;
    }

    /** Runs the looper, then builds what the app started and destroys what it finished, until still. */
    @SuppressWarnings("unchecked")
    public Host settle() {
        // At most 50 rounds of 20 ms app time, so one settle advances the clock by 1 s at most.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean moved = false;
            Intent next;
            // An intent with no component names no class to build, so it is skipped; a picker
            // started for a result is served by the choices branch below.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null)
                    continue;
                try {
                    open(Class.forName(next.getComponent().getClassName()), next);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                moved = true;
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                try {
                    Class<? extends Service> s = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                    // Each service is created and given one start command (flags 0, start id 1);
                    // nothing here stops or destroys it.
                    Robolectric.buildService(s, next).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            // Iterates over a copy, because finished controllers are removed from live inside the
            // loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    live.remove(c);
                    moved = true;
                }
            }
            if (current() != null && stopped.remove(current())) // the screen underneath comes back, as on a phone
                controllerOf(current()).restart().resume();
            if (!choices.isEmpty() && current() != null) {
                // Started intents are kept per application, so the result goes to the screen on top, which
                // the picker had covered: paused, the result, then resumed, as on a phone.
                ActivityController<? extends Activity> top = controllerOf(current());
                ShadowActivity sa = shadowOf(top.get());
                ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
                if (r != null) {
                    // The queued file goes back as a file Uri with RESULT_OK.
                    Intent data = new Intent().setData(Uri.fromFile(choices.poll()));
                    top.pause();
                    sa.receiveResult(r.intent, Activity.RESULT_OK, data);
                    top.resume();
                    moved = true;
                }
            }
            // Rounds 0 to 2 always run; when nothing happens the loop ends after round 3, having
            // idled 4 × 20 = 80 ms.
            if (!moved && round > 2)
                break;
        }
        return this;
    }

    /** Lets the app's clock run on (timers, delays) with the wall clock, so that other threads' work (HTTP) keeps pace. */
    public Host waitMs(long ms) {
        // Steps of 50 ms, real sleep then the same app time: waitMs(120) gives 50, 50 and 20,
        // after which settle() adds at least 80 ms more.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(Math.min(50, ms - t));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
        }
        return settle();
    }

    /** The view of the current screen (or of an open dialog) whose event name is this, or null. */
    public View find(String event) {
        // Names are compared in lower case, the form the views' tags hold.
        String e = event.toLowerCase();
        for (View root : roots()) {
            View v = find(root, e);
            if (v != null)
                return v;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        // An open dialog is searched before the screen, so its views win over those beneath it.
        if (d != null && d.isShowing())
            roots.add(d.getWindow().getDecorView());
        if (current() != null)
            roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private static View find(View v, String e) {
        // A hidden view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are scanned from the last drawn, so the topmost match wins, and all of them
            // before the group itself.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), e);
                if (f != null)
                    return f;
            }
        }
        return e.equals(v.getTag()) ? v : null;
    }

    private View need(String event) {
        View v = find(event);
        // Fails at once, naming the screen, rather than with a null pointer later.
        if (v == null)
            throw new IllegalStateException("no visible view with event name " + event + " on " + current());
        return v;
    }

    public Host click(String event) {
        // Armed before the click, because a modal dialog opened by the click blocks in its nested
        // loop until a posted answer runs.
        arm();
        need(event).performClick();
        return settle();
    }

    /**
     * Typing does not arm, so answers queued before text() wait for the next step that arms.
     */
    public Host text(String event, String text) {
        ((EditText) need(event)).setText(text);
        return settle();
    }

    public Host item(String event, int index) {
        arm();
        View v = need(event);
        AdapterView<?> a = (AdapterView<?>) v;
        // A spinner takes a selection, which fires its event through the looper; a list gets an
        // item click on the laid-out row at index, so that row must exist.
        if (a instanceof android.widget.AbsSpinner)
            a.setSelection(index);
        else
            a.performItemClick(a.getChildAt(index), index, a.getItemIdAtPosition(index));
        return settle();
    }

    /** A touch at x, y of the view; with x2, y2 a drag from there to there. */
    public Host touch(String event, float x, float y, float... to) {
        arm();
        View v = need(event);
        // Only two or more extra values make a drag; a single one is ignored.
        float x2 = to.length > 1 ? to[0] : x, y2 = to.length > 1 ? to[1] : y;
        long t = SystemClock.uptimeMillis();
        // Down, an optional move, and up, at 0, 25 and 50 ms after now.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (to.length > 1)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        return settle();
    }

    public Host back() {
        arm();
        Activity a = current();
        // A press and release of the back key, both sent to the current screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The next modal dialog gets this button (DialogInterface.BUTTON_POSITIVE, ...). */
    public Host answer(int button) {
        // Only queued; the next step that calls arm() uses it.
        answers.add(button);
        return this;
    }

    /** The next picker or file dialog gets this file. */
    public Host choose(File file) {
        choices.add(file);
        return this;
    }

    /** Modal dialogs wait in a nested loop: the answer waits in the looper for the dialog to show. */
    private void arm() {
        if (!choices.isEmpty()) // a file dialog (clsexplorer): tap the row named as the file, then its OK
            anywheresoftware.b4a.BA.handler.post(new Runnable() {
                int tries = 100;
                public void run() {
                    Dialog d = ShadowDialog.getLatestDialog();
                    // The row is the view tagged with the file's name in lower case; until the
                    // dialog shows, the runnable reposts itself, up to 100 times.
                    View f = d != null && d.isShowing() && !choices.isEmpty() ? find(d.getWindow().getDecorView(), choices.peek().getName().toLowerCase()) : null;
                    if (f != null) {
                        answered = d;
                        choices.poll();
                        // The file leaves the queue and the dialog is marked answered before the
                        // row and then OK are clicked.
                        f.performClick();
                        find(d.getWindow().getDecorView(), "btnok").performClick();
                    } else if (!choices.isEmpty() && --tries > 0)
                        anywheresoftware.b4a.BA.handler.post(this);
                }
            });
        anywheresoftware.b4a.BA.handler.post(new Runnable() { // a modal dialog that nothing answers would wait for ever
            int tries = 100;
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // It fires only when nothing is queued and the stack shows the run happening
                // inside waitFor, the nested loop of a waiting dialog; the visible texts go into
                // the message.
                if (d != null && d.isShowing() && d != answered && answers.isEmpty() && choices.isEmpty() && java.util.Arrays.stream(
                        new Throwable().getStackTrace()).anyMatch(e -> e.getMethodName().equals("waitFor")))
                    throw new IllegalStateException("a dialog waits for an answer (give answer before the step): " + texts());
                // Reposting keeps the check running for 100 looper messages.
                if (--tries > 0)
                    anywheresoftware.b4a.BA.handler.post(this);
            }
        });
        // With no answer queued, only the checks above are posted.
        if (answers.isEmpty())
            return;
        Runnable r = new Runnable() {
            int tries = 100;
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Dialogs other than AlertDialog are answered through their btnok view for
                // POSITIVE and btncancel for any other answer.
                View b = d != null && d.isShowing() && !answers.isEmpty() && !(d instanceof android.app.AlertDialog)
                        ? find(d.getWindow().getDecorView(), answers.peek() == POSITIVE ? "btnok" : "btncancel") : null;
                // The queued id is the AlertDialog's button id; this branch does not repost, so
                // one step answers at most one AlertDialog.
                if (d instanceof android.app.AlertDialog && d.isShowing() && !answers.isEmpty()) {
                    answered = d; // its button's listener runs in a later message
                    ((android.app.AlertDialog) d).getButton(answers.poll()).performClick();
                } else if (b != null) { // a file dialog closes at once: the next answer waits for the next dialog
                    answered = d;
                    answers.poll();
                    b.performClick();
                    // Tries are reset so the next dialog gets the full 100 messages.
                    tries = 100;
                    anywheresoftware.b4a.BA.handler.post(this);
                } else if (!answers.isEmpty() && --tries > 0) {
                    anywheresoftware.b4a.BA.handler.post(this);
                }
            }
        };
        anywheresoftware.b4a.BA.handler.post(r);
    }

    /** The texts of the visible views of the screen (and of an open dialog), in drawing order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        List<View> roots = roots();
        // roots() puts the dialog first, so walking backwards gives the screen and then the
        // dialog.
        for (int i = roots.size() - 1; i >= 0; i--)
            texts(roots.get(i), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Only non-empty texts are kept, and children follow their parent in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        // Gives at most one text, the newest, however many toasts came since the last call.
        if (ShadowToast.shownToastCount() > toasts)
            out.add(ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        return out;
    }

    /** A real screenshot of the current screen. */
    public void shot(File png) throws IOException {
        View root = current().getWindow().getDecorView();
        // Width and height are at least 1, since a bitmap cannot be empty and a screen that is not
        // laid out has size 0.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        Dialog d = ShadowDialog.getLatestDialog();
        // An open dialog is drawn over the screen on the same bitmap.
        if (d != null && d.isShowing())
            d.getWindow().getDecorView().draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The app's folders: internal (DirInternal) and external (DirDefaultExternal). */
    public File internal() {
        return app.getFilesDir();
    }

    public File external() {
        File f = app.getExternalFilesDir(null);
        // Created here so tests can write into it before the app does.
        f.mkdirs();
        return f;
    }

    /** Copies a folder's files into another (the phone keeping its files between starts). */
    static void copyTree(File from, File to) throws IOException {
        // A missing source copies nothing.
        if (!from.isDirectory())
            return;
        // Files.walk lists a folder before its contents, so folders exist before their files are
        // copied in.
        try (Stream<java.nio.file.Path> s = Files.walk(from.toPath())) {
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) s::iterator) {
                java.nio.file.Path q = to.toPath().resolve(from.toPath().relativize(p).toString());
                // Files already in the target are overwritten.
                if (Files.isDirectory(p))
                    Files.createDirectories(q);
                else
                    Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(File f) {
        // Null for a plain file, which ends the recursion; contents go first, so each folder is
        // empty when it is deleted.
        File[] in = f.listFiles();
        if (in != null)
            for (File c : in)
                delete(c);
        f.delete();
    }

    /**
     * Button ids for answer(); CANCEL is the neutral button.
     */
    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
            CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
