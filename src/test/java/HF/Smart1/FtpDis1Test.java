/*
 * Runs the FtpDis1 screen against an FTP server started on port 21 over a temporary folder, with a
 * Tmp1 or Fed1 device object that uses the same server and keeps its state in a properties file.
 * open() writes place plc1 with one device file, sets main's globals the way DeviceSelect would,
 * then starts FtpDis1. The tests then poll with until() while the app's clock and the other
 * threads run. The state file is the test's lever: set() changes a value the screen must follow,
 * and deviceState() shows what the screen commanded.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import standin.Device;
import standin.Fed1;
import standin.FtpHost;
import standin.Tmp1;

/**
 * FtpDis1 against the FTP server and the device stand-ins on this machine (ftpdis1's server name
 * points here through the hosts file). The place plc1 holds one Internet device, chosen as
 * DeviceSelect would choose it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FtpDis1Test {
    static final String HOST = "ftp.device-host.example";
    static final String DEVICE = "!N$A10B0C0D1$Da.cnf";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    final Host h = new Host();
    FtpServer server;
    Device device;
    File state, root;

    /**
     * Stops whatever this test started (each is null otherwise), which frees port 21 for the next
     * test.
     */
    @After
    public void end() throws Exception {
        if (device != null)
            device.stop();
        if (server != null)
            server.stop();
    }

    private void serve() throws Exception {
        root = tmp.newFolder();
        // The port is fixed, so only one server can run at a time and end() must stop it.
        server = FtpHost.start(root, 21);
    }

    private void tmp1() throws Exception {
        // newFile then delete leaves a unique, unused path in the rule's folder for the device's
        // state.
        state = tmp.newFile();
        state.delete();
        device = new Tmp1("SN4711AB", state, HOST, 21);
        device.start();
    }

    private void fed1(String feedHours) throws Exception {
        state = tmp.newFile();
        state.delete();
        device = new Fed1("SN4711AB", state, HOST, 21);
        // FedH is changed before start, so the device begins with these feed hours.
        if (feedHours != null)
            set("FedH", feedHours);
        device.start();
    }

    /** Main, the place's files, DeviceSelect's globals for its first device, then FtpDis1. */
    private void open(String serial) throws Exception {
        h.launch();
        String ext = Common.File.getDirDefaultExternal();
        Common.File.MakeDir(ext, "User/plc1");
        Map place = new Map();
        place.Initialize();
        place.Put("N:", "Home");
        Common.File.WriteMap(ext, "/User/plc1/plcn.cnf", place);
        Map dev = new Map();
        dev.Initialize();
        // N: is empty, so the titles checked later ("Boiler", "Aquarium") come from the device
        // rather than this file.
        for (String[] kv : new String[][] { { "N:", "" }, { "I:", "!N$A10B0C0D1E" }, { "U:", "admin" },
                { "P:", "1234" }, { "Port:", "80" }, { "Ser:", serial } })
            dev.Put(kv[0], kv[1]);
        Common.File.WriteMap(ext, "/User/plc1/" + DEVICE, dev);
        main._seln = 1;
        // Uses main.mostCurrent's activityBA, which only exists after launch().
        general._readdevicedata(main.mostCurrent.activityBA);
        main._deviceseln = 0;
        // bkmenu returns to DeviceSelect, as backKeysLeaveAndNothingReachesTheScreenAfterwards
        // checks.
        main._backact2 = "DeviceSelect";
        h.start("FtpDis1");
    }

    private void until(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 100 ms app time plus 20 ms real sleep, about 72 s, before the
        // final assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            h.waitMs(100);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(String event) {
        // Null when no visible view has that event name, so waits can poll for a view to appear.
        TextView v = (TextView) h.find(event);
        return v == null ? null : v.getText().toString();
    }

    /** The picture of a key: toggle1.png (the active mode) is green, toggle2.png grey. */
    private boolean active(String key) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) h.find(key)).getDrawable();
        // A grey pixel has about equal green and red, so a green lead over 80 means the green
        // picture.
        int p = d.getBitmap().getPixel(48, 48);
        return android.graphics.Color.green(p) - android.graphics.Color.red(p) > 80;
    }

    private Properties deviceState() throws Exception {
        Properties p = new Properties();
        try (FileReader r = new FileReader(state)) {
            p.load(r);
        }
        return p;
    }

    private void set(String key, String value) throws Exception {
        // The whole state is read first, so changing one key keeps all the others.
        Properties p = deviceState();
        p.setProperty(key, value);
        File tmp = new File(state.getPath() + ".new");
        try (FileWriter w = new FileWriter(tmp)) {
            p.store(w, null);
        }
        java.nio.file.Files.move(tmp.toPath(), state.toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE); // the device never reads half a file
    }

    private Object dial(String field) throws Exception {
        // Reads a private field of dial as1 by reflection; it fails when as1 is not shown.
        java.lang.reflect.Field f = speedometerviewwrapper.speedoMeterViewWrapper.SpeedometerView.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(h.find("as1"));
    }

    /** The hours marked on the 24-hour dial (the feed marks are 0.6 h wide). */
    @SuppressWarnings("unchecked")
    private TreeSet<Double> feedMarks() throws Exception {
        TreeSet<Double> hours = new TreeSet<>();
        // Each range is start, end and colour; only ranges in the feed-mark colour count, at their
        // midpoint rounded to 0.1, e.g. 7.7 to 8.3 gives 8.0.
        for (double[] r : (java.util.ArrayList<double[]>) dial("ranges"))
            if ((int) r[2] == 0xfffac425)
                hours.add(Math.round((r[0] + r[1]) / 2 * 10) / 10.0);
        return hours;
    }

    @Test
    public void tmp1StatusFillsTheScreenFollowsTheDeviceAndRefreshes() throws Exception {
        serve();
        tmp1();
        open("SN4711AB");
        until(() -> "Boiler".equals(text("toptitle")));
        assertEquals("23.4 C", text("devl1"));
        assertEquals(0xff00ff00, ((TextView) h.find("devl1")).getCurrentTextColor());
        assertEquals("ON Temperature:26", text("devl2"));
        assertEquals("OFF Temperature:22", text("devl3"));
        assertEquals("SET Temperature:24", text("devl4"));
        assertEquals(" Hardware:TMP1 TMP1-V2", text("hardmodl"));
        assertEquals("SN4711AB", text("dsserl"));
        assertEquals("ON for 30 Minutes", text("key3l"));
        assertTrue(active("key3") && !active("key1") && !active("key2"));
        assertEquals("18 Min", text("timel"));
        // The dial's maximum is the mode's 30 minutes, and its value the 18 minutes shown in
        // timel.
        assertEquals(30.0, dial("maxSpeed"));
        assertEquals(18.0, dial("speed"));
        set("Temp", "27.25");
        set("OMode", "1");
        // Shown with one decimal, 27.25 appears as 27.2, and the text colour differs from before.
        until(() -> "27.2 C".equals(text("devl1")));
        assertEquals(0xffff0000, ((TextView) h.find("devl1")).getCurrentTextColor());
        // Mode 1 makes key1 the active key and removes the dial.
        assertTrue(active("key1") && h.find("as1") == null);
        set("OfTe", "21");
        // The changed OFF temperature must appear after refkey is pressed.
        h.click("refkey");
        until(() -> "OFF Temperature:21".equals(text("devl3")));
    }

    @Test
    public void fed1ShowsItsDialAndItsKeysCommandTheFeeder() throws Exception {
        serve();
        fed1(null);
        open("SN4711AB");
        until(() -> "Aquarium".equals(text("toptitle")));
        assertEquals("24.5 C", text("devl1"));
        assertTrue(text("datel").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d[+-]\\d{4}"));
        assertEquals("Auto Feed in 8-12-18", text("key3l"));
        // Feed hours 8-12-18 become marks at 8, 12 and 18 on a 24-hour dial.
        assertEquals("[8.0, 12.0, 18.0]", feedMarks().toString());
        assertEquals(24.0, dial("maxSpeed"));
        assertTrue(active("key3"));
        // k[2] is the Com value the device must record after the click, and k[3] the OMode it then
        // reports.
        String[][] keys = { { "key1", "FeedNow", "Feed", "1" }, { "key2", "Stop", "Stop", "0" }, { "key3", "Auto", "Auto", "2" } };
        for (String[] k : keys) {
            h.click(k[0]);
            until(() -> {
                try {
                    // Waits for both the command reaching the device and the key turning active;
                    // the checked read is wrapped because the lambda cannot throw.
                    return k[2].equals(deviceState().getProperty("Com")) && active(k[0]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            assertEquals(k[3], deviceState().getProperty("OMode"));
        }
        assertNotNull(h.find("as1"));
    }

    @Test
    public void feedHoursWithAThreeCharacterRestAreAllMarked() throws Exception {
        serve();
        fed1("8-9");
        open("SN4711AB");
        until(() -> h.find("as1") != null);
        assertEquals("[8.0, 9.0]", feedMarks().toString());
        h.click("bkhome");
        new File(root, "htdocs/4711AB/St1.txt").delete();
        set("FedH", "6-9-12");
        // Place 1 is selected again before FtpDis1 reopens.
        main._seln = 1;
        h.start("FtpDis1");
        until(() -> h.find("as1") != null);
        // The reopened screen marks the new hours, not the ones from the first visit.
        assertEquals("[6.0, 9.0, 12.0]", feedMarks().toString());
    }

    @Test
    public void aSerialTheDeviceReportsIsWrittenToTheDeviceFile() throws Exception {
        serve();
        tmp1();
        // The app's file holds XX4711AB while the device reports SN4711AB.
        open("XX4711AB");
        String cnf = Common.File.getDirDefaultExternal() + "/User/plc1";
        until(() -> "SN4711AB".equals(text("dsserl")));
        assertEquals("SN4711AB", Common.File.ReadMap(cnf, DEVICE).Get("Ser:"));
    }

    @Test
    public void backKeysLeaveAndNothingReachesTheScreenAfterwards() throws Exception {
        serve();
        tmp1();
        open("SN4711AB");
        until(() -> "Boiler".equals(text("toptitle")));
        h.click("bkmenu");
        assertEquals(deviceselect.class, h.current().getClass());
        // ftpdis1's static state after leaving; it must not change while the app's clock runs
        // about 6 s more.
        int act = ftpdis1._actst, ftp = ftpdis1._ftpst;
        h.waitMs(3000);
        Thread.sleep(300);
        h.waitMs(3000);
        assertEquals(act, ftpdis1._actst);
        assertEquals(ftp, ftpdis1._ftpst);
        // No command file reaches the server after leaving.
        assertTrue(!new File(root, "htdocs/4711AB/Command1.txt").exists());
        h.start("FtpDis1");
        until(() -> "Boiler".equals(text("toptitle")));
        h.click("bkhome");
        assertEquals(main.class, h.current().getClass());
    }

    @Test
    public void withoutAServerItKeepsTryingAndFillsInOnceItIsUp() throws Exception {
        open("SN4711AB");
        h.waitMs(5000);
        assertEquals("", text("toptitle"));
        assertNotNull(h.find("netstatus"));
        // The screen fills in once the server and device come up, without being reopened.
        serve();
        tmp1();
        until(() -> "Boiler".equals(text("toptitle")));
    }
}
