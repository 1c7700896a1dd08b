/*
 * Drives the Panel12V and Panel6V activities for place 3 against Tmp1Device servers listening on
 * 127.0.0.1. device() writes the place and device map files and copies each device's On and Of
 * images. blocks() writes a panel file with devices already placed, and open() sets the static
 * main fields before starting the panel. The tests then touch blocks in the panel's grid and check
 * the saved .cnf keys and the views that appear as devices answer, stop or refuse. Every started
 * device is kept in a list so @After can stop it.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import standin.Tmp1Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Panel12V and Panel6V on place 3, as DeviceSelect opens them, against TMP1 stand-ins on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    final Host h = new Host();
    final List<Tmp1Device> devices = new ArrayList<>();
    /**
     * The app's external folder, where the User/plc3 tree lives.
     */
    final String dir = h.external().getPath();

    @After
    public void stopDevices() {
        for (Tmp1Device d : devices)
            d.stop();
    }

    /** A device file of place 3 (serial null: not learned) and a running stand-in at its port. */
    private Tmp1Device device(String name, String password, String serial) throws Exception {
        // The server is given port 0, and the port it reports is what goes into the device file.
        // With serial null the server still answers as TMP1000999, but the file gets no Ser: key.
        Tmp1Device d = new Tmp1Device("127.0.0.1", 0, "admin", "1234", serial == null ? "TMP1000999" : serial).start();
        devices.add(d);
        Map m = new Map();
        m.Initialize();
        m.Put("N:", name);
        m.Put("I:", "$A127B0C0D1E");
        m.Put("Port:", d.port());
        m.Put("U:", "admin");
        m.Put("P:", password);
        if (serial != null)
            m.Put("Ser:", serial);
        // plcn.cnf gives place 3 the address 127.0.0.1.
        new java.io.File(dir, "User/plc3").mkdirs();
        Map plcn = new Map();
        plcn.Initialize();
        plcn.Put("I:", "127.0.0.1");
        Common.File.WriteMap(dir, "/User/plc3/plcn.cnf", plcn);
        Common.File.WriteMap(dir, "/User/plc3/" + name + "!N$A1$Da.cnf", m);
        for (String[] img : new String[][] { { "On", "GarmatabON.png" }, { "Of", "GarmatabOFF.png" } })
            try (InputStream in = h.app.getAssets().open(img[1])) {
                Files.copy(in, new java.io.File(dir, "User/plc3/" + name + "!N$A1" + img[0] + ".png").toPath());
            }
        return d;
    }

    /** Opens the panel as DeviceSelect does. */
    private void open(String panel) throws Exception {
        h.launch();
        // These statics are what the panel reads for the place, the back target and the connection
        // mode.
        main._seln = 3;
        main._backact1 = "SelectPlace";
        main._connectionmode = "Wifi";
        h.start(panel);
    }

    /** The panel's file with these devices (by name) in these blocks, at this speed. */
    private void blocks(String panel, int count, int speed, Object... blockAndName) throws Exception {
        h.launch();
        main._seln = 3;
        main._connectionmode = "Wifi";
        // This fills main._devicelist and main._deviceser from the device files, so device() must
        // run first or IndexOf finds nothing.
        general._readdevicedata(main.processBA);
        Map m = new Map();
        m.Initialize();
        // Every block starts at 1000, the value the tests read back for an empty block. Each
        // (block, name) pair then gets its device index and, under the S key, its serial. For
        // example, blocks("Panel12V", 12, 0, 1, "Heater") writes 1: as Heater's index, S1: as its
        // serial, and 1000 for blocks 2 to 12.
        for (int i = 1; i <= count; i++)
            m.Put(i + ":", 1000);
        for (int i = 0; i < blockAndName.length; i += 2) {
            int node = main._devicelist.IndexOf(blockAndName[i + 1]);
            m.Put(blockAndName[i] + ":", node);
            m.Put("S" + blockAndName[i] + ":", main._deviceser.Get(node));
        }
        m.Put("Speed:", speed);
        m.Put("Con:", "Wifi");
        Common.File.WriteMap(dir, "/User/plc3/" + panel + ".cnf", m);
        open(panel);
    }

    private String cnf(String panel, String key) throws Exception {
        return String.valueOf(Common.File.ReadMap(dir, "/User/plc3/" + panel + ".cnf").Get(key));
    }

    private String text(String event) {
        View v = h.find(event);
        // Returns null when the view does not exist, so callers can check that a block shows
        // nothing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Touches the middle of a block of a grid of cols x rows. */
    private void touchBlock(int block, int cols, int rows) {
        View p = h.find("pnlcontent");
        // Blocks are numbered down each column. On a 4x3 grid, block 5 gives col 1, row 1, and the
        // touch lands at width*1.5/4, height*1.5/3. Block 9 gives col 2, row 2.
        int col = (block - 1) / rows, row = (block - 1) % rows;
        h.touch("pnlcontent", p.getWidth() * (col + 0.5f) / cols, p.getHeight() * (row + 0.5f) / rows);
    }

    /** bkadd, a touch on the block, then the device's line of the list. */
    private void add(int block, int cols, int rows, String name) throws Exception {
        // The 700 ms waits let the add mode and then the device list appear before the next input.
        h.click("bkadd").waitMs(700);
        touchBlock(block, cols, rows);
        h.waitMs(700);
        // A device sits one line below its list index.
        h.item("devlst", main._devicelist.IndexOf(name) + 1);
    }

    @Test
    public void addPutsLearnedDevicesInBlocksAndRefusesUnlearned() throws Exception {
        device("Heater", "1234", "TMP1000123");
        device("Boiler", "1234", "TMP1000777");
        device("Lamp", "1234", null);
        open("Panel12V");
        add(1, 4, 3, "Heater");
        add(5, 4, 3, "Boiler");
        assertEquals(String.valueOf(main._devicelist.IndexOf("Heater")), cnf("Panel12V", "1:"));
        assertEquals("TMP1000123", cnf("Panel12V", "S1:"));
        assertEquals(String.valueOf(main._devicelist.IndexOf("Boiler")), cnf("Panel12V", "5:"));
        assertEquals("TMP1000777", cnf("Panel12V", "S5:"));
        // The open dialog is answered positive before the next add.
        h.answer(Host.POSITIVE);
        add(9, 4, 3, "Lamp");
        // Lamp has no Ser: entry, so the add is refused with this message and block 9 stays 1000.
        assertEquals("Device Serial No. not learned!",
                org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("1000", cnf("Panel12V", "9:"));
        assertEquals(panel12v.class, h.current().getClass());
    }

    @Test
    public void blocksShowStateAndDangerWhileTheDeviceIsDown() throws Exception {
        Tmp1Device heater = device("Heater", "1234", "TMP1000123");
        blocks("Panel12V", 12, 0, 1, "Heater");
        // Labels are read only after the first poll of the device.
        h.waitMs(600);
        assertEquals("Heater", text("devlab1"));
        assertEquals("OFF", text("devl51"));
        assertEquals("OFF", text("devl71"));
        assertEquals("Temp:23.5", text("devl61"));
        assertEquals("Timer 30", text("devl31"));
        assertNull(h.find("danger11"));
        // Within 1500 ms of the device stopping, the danger view appears. It is gone again 1500 ms
        // after a restart, and the block shows OFF again.
        heater.stop();
        h.waitMs(1500);
        assertNotNull(h.find("danger11"));
        heater.start();
        h.waitMs(1500);
        assertNull(h.find("danger11"));
        assertEquals("OFF", text("devl51"));
    }

    @Test
    public void keysSwitchTheDeviceAndAWrongPasswordFails() throws Exception {
        device("Heater", "1234", "TMP1000123");
        device("Boiler", "wrong", "TMP1000777");
        blocks("Panel12V", 12, 0, 1, "Heater", 5, "Boiler");
        h.waitMs(800);
        h.click("devctrlkey11");
        // A key first shows the send toast. The new state appears in the labels only after the
        // device answers.
        assertEquals("[Request Send...]", h.newToasts().toString());
        h.waitMs(600);
        assertEquals("ON", text("devl51"));
        assertEquals("ON", text("devl71"));
        h.click("devctrlkey31").waitMs(600);
        assertEquals("ON for 30", text("devl51"));
        h.click("devctrlkey21").waitMs(600);
        assertEquals("OFF", text("devl51"));
        // Boiler's file carries a password its server does not accept, so block 5 shows the danger
        // view and no state label.
        assertNotNull(h.find("danger15"));
        assertNull(h.find("devl55"));
    }

    @Test
    public void deleteEmptiesTheTouchedBlock() throws Exception {
        device("Heater", "1234", "TMP1000123");
        blocks("Panel12V", 12, 2, 1, "Heater");
        h.click("bkdel").waitMs(300);
        touchBlock(1, 4, 3);
        // Deleting resets the block to 1000 at once. The label is gone after the next 600 ms
        // refresh.
        assertEquals("1000", cnf("Panel12V", "1:"));
        h.waitMs(600);
        assertNull(h.find("devlab1"));
    }

    @Test
    public void saveKeepsSettingsAndTheStartPanel() throws Exception {
        device("Heater", "1234", "TMP1000123");
        blocks("Panel12V", 12, 4, 1, "Heater");
        h.click("pnlatstart").click("speed4").click("con2").click("bksave");
        // Clicking speed4 saves Speed: 3, and con2 saves Con: Internet.
        assertEquals("3", cnf("Panel12V", "Speed:"));
        assertEquals("Internet", cnf("Panel12V", "Con:"));
        Host next = new Host().launch();
        // With pnlatstart saved, the next launch goes straight to panel12v.
        assertEquals(panel12v.class, next.current().getClass());
        next.waitMs(300).click("bkmenu");
        assertEquals(main.class, next.current().getClass());
        main._seln = 3;
        main._backact1 = "SelectPlace";
        next.start("Panel12V").click("pnlatstart").click("bksave");
        // Clicking pnlatstart and saving again makes a new launch open main once more.
        assertEquals(main.class, new Host().launch().current().getClass());
    }

    @Test
    public void panel6vAddsCancelsAndShowsItsDevice() throws Exception {
        device("Heater", "1234", "TMP1000123");
        open("Panel6V");
        h.click("bkadd").waitMs(700);
        // On a 3x2 grid block 4 is col 1, row 1.
        touchBlock(4, 3, 2);
        h.waitMs(700);
        assertNotNull(h.find("devlst"));
        // A touch at 10,10 while the list is open closes it without adding, so block 4 stays 1000.
        h.touch("pnlcontent", 10, 10);
        assertEquals(panel6v.class, h.current().getClass());
        assertNull(h.find("devlst"));
        assertEquals("1000", cnf("Panel6V", "4:"));
        add(4, 3, 2, "Heater");
        assertEquals("TMP1000123", cnf("Panel6V", "S4:"));
        // Panel6V is given 2500 ms before its block shows the device.
        h.waitMs(2500);
        assertEquals("Heater", text("devlab4"));
        assertEquals("OFF", text("devl54"));
    }
}
