/*
 * Runs the app under Robolectric on a fixed phone screen as a scripted session. Files come in from
 * the data folder before launch and go back to it after the last step. Each step line is split
 * into a command word and its arguments, dispatched to a Host method, and followed by a printed
 * report. Because the copy-back sits in a finally block, the folder keeps the app's state even
 * when a step fails.
 */
package HF.Smart1;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The start command: runs the app from its launcher intent and takes steps from a file
 * (-Dsteps=FILE), one a line; the app's files are kept between runs in -Ddata=FOLDER.
 * After each step it prints the current screen, the texts of its visible views and any toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone's screen
public class Launch {
    @Test
    public void run() throws Exception {
        // The data folder defaults to target/phone and holds three trees: internal for the app's
        // private files, sdcard for external storage, and sdcard/Android/data/<package> for the
        // app's own external folder.
        File data = new File(System.getProperty("data", "target/phone"));
        Host h = new Host();
        Host.copyTree(new File(data, "internal"), h.internal());
        Host.copyTree(new File(data, "sdcard"), Environment.getExternalStorageDirectory());
        Host.copyTree(new File(data, "sdcard/Android/data/" + h.app.getPackageName()), h.external()); // DirDefaultExternal
        Host.delete(new File(Environment.getExternalStorageDirectory(), "Android/data/" + h.app.getPackageName())); // no stale copy
        h.launch();
        report(h, "start");
        String steps = System.getProperty("steps", "");
        try {
            // An empty steps property gives no steps at all, so only the start report is printed.
            for (String line : steps.isEmpty() ? java.util.List.<String>of() : Files.readAllLines(new File(steps).toPath())) {
                // The limit of 3 keeps spaces in the last argument. "text name hello world" gives
                // w[2] = "hello world". A blank line gives an empty w[0] and is skipped.
                String[] w = line.trim().split("\\s+", 3);
                if (w[0].isEmpty() || w[0].startsWith("#"))
                    continue;
                switch (w[0]) {
                    case "click": h.click(w[1]); break;
                    case "text": h.text(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": h.item(w[1], Integer.parseInt(w[2])); break;
                    case "touch": {
                        // For "touch pnlcontent 10 20 30 40", xy is {10,20,30,40} and to becomes
                        // {30,40}. With "10 20" or three numbers, to is empty.
                        String[] xy = w[2].split("\\s+");
                        float[] to = xy.length > 3 ? new float[] { Float.parseFloat(xy[2]), Float.parseFloat(xy[3]) } : new float[0];
                        h.touch(w[1], Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), to);
                        break;
                    }
                    case "answer":
                        // Any word other than positive or negative answers CANCEL.
                        h.answer(w[1].equals("positive") ? Host.POSITIVE : w[1].equals("negative") ? Host.NEGATIVE : Host.CANCEL);
                        break;
                    // A relative path is resolved against the working directory.
                    case "choose": h.choose(new File(w[1]).getAbsoluteFile()); break;
                    case "wait": h.waitMs(Long.parseLong(w[1])); break;
                    case "back": h.back(); break;
                    case "start": h.start(w[1]); break;
                    case "shot": h.shot(new File(w[1])); break;
                    // An unknown command stops the run, but the finally block still saves the
                    // files.
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                report(h, line.trim());
            }
        } finally {
            // The folder is deleted before it is refilled, so files the app removed during the run
            // are gone from it too.
            Host.delete(data);
            Host.copyTree(h.internal(), new File(data, "internal"));
            Host.copyTree(Environment.getExternalStorageDirectory(), new File(data, "sdcard"));
            Host.copyTree(h.external(), new File(data, "sdcard/Android/data/" + h.app.getPackageName()));
        }
    }

    /**
     * The screen line reports a closed app when current() is null. Title and texts are printed
     * only when there is an activity, and every toast from newToasts() is printed after them.
     */
    private static void report(Host h, String step) {
        System.out.println("> " + step);
        System.out.println("  screen: " + (h.current() == null ? "(none: the app is closed)" : h.current().getClass().getSimpleName()));
        if (h.current() != null)
            System.out.println("  title: " + h.current().getTitle() + "  texts: " + h.texts());
        for (String t : h.newToasts())
            System.out.println("  toast: " + t);
    }
}
