/*
 * Drives Setting, opened from Main's arc menu item 4, together with AddPlace, the device and floor
 * screens and the file dialog. It runs under Robolectric with native graphics, so stored PNGs
 * decode to real pixels. Helpers make a solid-colour picture in internal storage, add a place
 * through btn0 and the dialog, and locate files in User/plc<n>; they also read back plcn.cnf and a
 * picture's centre colour. Tests cover adding, editing and deleting places, how later places move
 * down, places past a folder gap and defaults for an empty name. They also cover building the
 * sample pictures, exporting a place to Place.hfs and importing it again, and the sliding menu.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

/** Setting's place jobs with AddPlace and the file dialog, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {
    final Host h = new Host();

    private Host openSetting() {
        return h.launch().click("bkim").waitMs(800).click("arcm1_item4").waitMs(500);
    }

    /**
     * A 40 by 40 PNG of one colour, so any pixel, the centre included, tells which picture a place
     * kept.
     */
    private File picture(String name, int color) throws Exception {
        File f = new File(h.internal(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private void addPlace(String name, File picture) {
        // The picture is handed to the dialog before plcim opens it, and the saved place is
        // expected to keep it as home4.png.
        h.click("btn0").text("plcedtn", name).choose(picture).click("plcim").click("savebt").waitMs(300);
    }

    private File place(int n, String file) {
        return new File(h.external(), "User/plc" + n + "/" + file);
    }

    private Map plcn(int n) throws Exception {
        // place(n, "") is the folder itself, where plcn.cnf lies.
        return Common.File.ReadMap(place(n, "").getPath(), "plcn.cnf");
    }

    private int centre(File png) throws Exception {
        byte[] data = java.nio.file.Files.readAllBytes(png.toPath());
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void addTwoPlacesEditOneDeleteTheFirst() throws Exception {
        openSetting();
        // Villa becomes plc0 and Office becomes plc1.
        addPlace("Villa", picture("red.png", Color.RED));
        addPlace("Office", picture("blue.png", Color.BLUE));
        h.click("btn5");
        assertTrue(h.texts().containsAll(java.util.List.of("Villa", "Office")));
        // btn5 lists the places, and img1 opens the second one, Office, in addplace.
        h.click("img1");
        assertEquals(addplace.class, h.current().getClass());
        assertEquals("Office", ((android.widget.EditText) h.find("plcedtn")).getText().toString());
        h.text("plcedtn", "Office 2").text("plcedts", "0912").click("savebt").waitMs(300);
        assertEquals("Office 2", plcn(1).Get("N:"));
        assertEquals("0912", plcn(1).Get("S:"));
        // Deletes Villa, plc0, after the confirmation. Office 2 moves down into plc0 with its blue
        // picture, and the plc1 folder is removed.
        h.click("btn5").answer(Host.POSITIVE).click("img0").click("delbt").waitMs(300);
        assertEquals(setting.class, h.current().getClass());
        assertFalse(place(1, "").exists());
        assertEquals("Office 2", plcn(0).Get("N:"));
        assertEquals(Color.BLUE, centre(place(0, "home4.png")));
        h.click("btn5").click("img0");
        assertTrue(h.texts().contains("Office 2"));
    }

    @Test
    public void aPlaceAfterAGapOpensItsOwnDataDevicesAndTwelfthFloor() throws Exception {
        // Only folders 0 and 5 exist. plc5's Floor.cnf names all twelve floors, with "Deep" for
        // 3F-.
        for (int n : new int[] { 0, 5 }) {
            place(n, "").mkdirs();
            Map m = new Map();
            m.Initialize();
            m.Put("N:", n == 0 ? "Villa" : "Office");
            Common.File.WriteMap(place(n, "").getPath(), "plcn.cnf", m);
        }
        Map f = new Map();
        f.Initialize();
        f.Put("FlNum", "12");
        for (String k : new String[] { "6F", "5F", "4F", "3F", "2F", "1F", "GF", "LF", "PF", "1F-", "2F-", "3F-" })
            f.Put(k, k.equals("3F-") ? "Deep" : "Floor " + k);
        Common.File.WriteMap(place(5, "").getPath(), "Floor.cnf", f);
        // img1 is plc5, Office. btn1 then stores a new device in plc5, btn8 reopens it, and btn6
        // with floor img11 shows the name of 3F-.
        openSetting().click("btn5").click("img1");
        assertEquals("Office", ((android.widget.EditText) h.find("plcedtn")).getText().toString());
        h.start("Setting").click("btn1").click("img1").text("devnedt", "Pump").text("deviaedt", "10").text("devibedt", "0")
                .text("devicedt", "0").text("devidedt", "9").text("deviportedt", "80").text("devuedt", "admin")
                .text("devpedt", "1234").click("savebt");
        assertTrue(place(5, "!N$A10B0C0D9$Da.cnf").exists());
        h.start("Setting").click("btn8").click("img1").click("img0");
        assertEquals("Pump", ((android.widget.EditText) h.find("devnedt")).getText().toString());
        h.start("Setting").click("btn6").click("img1").click("img11");
        assertEquals("Deep", ((android.widget.EditText) h.find("plcedtn")).getText().toString());
    }

    @Test
    public void anEmptyNameIsSavedAsNoName() throws Exception {
        // Saving with no input still writes plc0, with the name "No Name", an empty host and a
        // home4.png picture.
        openSetting().click("btn0").click("savebt").waitMs(300);
        assertEquals("No Name", plcn(0).Get("N:"));
        assertEquals("", plcn(0).Get("I:"));
        assertTrue(place(0, "home4.png").exists());
    }

    @Test
    public void buildPicturesCopiesTheSixSamples() {
        openSetting().newToasts();
        h.click("btn9");
        // Six sample pictures are expected in Pictures/HFsmart under external storage, followed by
        // one toast.
        assertEquals(6, new File(Environment.getExternalStorageDirectory(), "Pictures/HFsmart").list().length);
        assertEquals("[Files Building complete]", h.newToasts().toString());
    }

    @Test
    public void aBuiltPlaceFileComesBackAsANewPlace() throws Exception {
        openSetting();
        addPlace("Villa", picture("red.png", Color.RED));
        // btn10 with the negative answer and place img0 writes Place.hfs at the root of external
        // storage, a zip holding plc0's plcn.cnf and home4.png.
        h.click("btn10").answer(Host.NEGATIVE).click("img0");
        File hfs = new File(Environment.getExternalStorageDirectory(), "Place.hfs");
        try (ZipFile z = new ZipFile(hfs)) {
            assertTrue(z.getEntry("plcn.cnf") != null && z.getEntry("home4.png") != null);
        }
        // Cancelling the file dialog gives "No File selected!". Choosing Place.hfs adds its place
        // as a new plc1, so Villa is listed twice.
        h.answer(Host.CANCEL).answer(Host.POSITIVE).click("btn11");
        assertEquals("No File selected!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        h.choose(hfs).answer(Host.POSITIVE).click("btn11");
        assertEquals("Successfully Done.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Villa", plcn(1).Get("N:"));
        h.click("btn5");
        assertEquals(2, java.util.Collections.frequency(h.texts(), "Villa"));
    }

    @Test
    public void afterBuildPlaceFileTheScreenHoldsOneSetOfViews() throws Exception {
        openSetting();
        addPlace("Villa", picture("red.png", Color.RED));
        // The root view's child count after building the place file must equal the count before
        // it, and Villa must be listed once, so no second set of views is added.
        int views = ((android.view.ViewGroup) setting.mostCurrent._activity.getObject()).getChildCount();
        h.click("btn10").answer(Host.NEGATIVE).click("img0");
        assertEquals(views, ((android.view.ViewGroup) setting.mostCurrent._activity.getObject()).getChildCount());
        h.click("btn5");
        assertEquals(1, java.util.Collections.frequency(h.texts(), "Villa"));
    }

    @Test
    public void theMenuSlidesOpenAndClosed() {
        openSetting();
        // The menu panel starts shown against the right edge, its left at the screen width minus
        // its own width, with _mst1 true. When shut, its left is the screen width and _mst1 is
        // false.
        int width = setting.mostCurrent._pnlnavi.getWidth();
        int screen = h.current().getWindow().getDecorView().getWidth();
        assertEquals(screen - width, setting.mostCurrent._pnlnavi.getLeft());
        assertTrue(setting._mst1);
        h.click("btn1").waitMs(300);
        assertEquals(screen, setting.mostCurrent._pnlnavi.getLeft());
        assertFalse(setting._mst1);
        h.click("pnlcontent").waitMs(300);
        assertEquals(screen - width, setting.mostCurrent._pnlnavi.getLeft());
        // A rightward drag on sv1's panel shuts the menu, and one on sv2's panel opens it again.
        drag(setting.mostCurrent._sv1.getPanel().getObject());
        assertEquals(screen, setting.mostCurrent._pnlnavi.getLeft());
        drag(setting.mostCurrent._sv2.getPanel().getObject());
        assertEquals(screen - width, setting.mostCurrent._pnlnavi.getLeft());
    }

    /**
     * A 70 px swipe to the right, from x 10 to x 80 at y 10 over 40 ms, then 300 ms for the slide.
     */
    private void drag(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 10, 0));
        h.waitMs(300);
    }
}
