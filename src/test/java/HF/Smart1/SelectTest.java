/*
 * Walks the choice of place, floor, room and device as Main's arc menu opens it, under
 * Robolectric. Helpers first write the B4A Map and List files that the Add* screens would leave in
 * User/plc<n> on external storage, and phone() lays out three places that most tests share. Each
 * test then clicks through one Host from main. It checks which screen is shown, the texts on it,
 * and the static fields of main that one screen leaves for the next: the chosen place and room,
 * the device lists, and where the back buttons lead.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Choosing what to control: SelectPlace, SelectFloor, SelectRoom, DeviceSelect, as Main's arc menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    final Host h = new Host();

    // ---- the files the Add* screens write ----

    private void map(int plc, String file, String... kv) throws Exception {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < kv.length; i += 2)
            m.Put(kv[i], kv[i + 1]);
        // list() makes no folder, so every list() in these tests comes after a map() that has
        // already made the folder for the same place.
        new File(h.external(), "User/plc" + plc).mkdirs();
        Common.File.WriteMap(h.external().getPath(), "/User/plc" + plc + "/" + file, m);
    }

    private void list(int plc, String file, String... lines) throws Exception {
        List l = new List();
        l.Initialize();
        for (String s : lines)
            l.Add(s);
        Common.File.WriteList(h.external().getPath(), "/User/plc" + plc + "/" + file, l);
    }

    private void place(int plc, String name) throws Exception {
        // The internet choice builds its address from the I: host. Place 1 gives home1.example,
        // which the tests expect, with the device's Port: 80, as home1.example:80.
        map(plc, "plcn.cnf", "N:", name, "P:", "", "S:", "", "I:", "home" + plc + ".example");
    }

    /** A device at 192.168.1.<d> as AddDevice writes it; its file name is returned. */
    private String device(int plc, int d, String name, String ser) throws Exception {
        String id = "!N$A192B168C1D" + d;
        map(plc, id + "$Da.cnf", "N:", name, "I:", id + "E", "U:", "admin", "P:", "1234", "Port:", "80", "Ser:", ser);
        return id + "$Da.cnf";
    }

    /** Floor.cnf with the named keys and "" for the others, as AddFloor writes it. */
    private void floors(int plc, String... kv) throws Exception {
        String[] keys = { "6F", "5F", "4F", "3F", "2F", "1F", "GF", "LF", "PF", "1F-", "2F-", "3F-" };
        // Twelve key, value pairs plus the FlNum pair make 26 strings.
        String[] all = new String[2 * keys.length + 2];
        for (int i = 0; i < keys.length; i++) {
            all[2 * i] = keys[i];
            all[2 * i + 1] = "";
            // A key given twice keeps its last value. A key that is not in the list is written
            // nowhere but is still counted in FlNum.
            for (int k = 0; k < kv.length; k += 2)
                if (kv[k].equals(keys[i]))
                    all[2 * i + 1] = kv[k + 1];
        }
        all[2 * keys.length] = "FlNum";
        // FlNum counts the pairs given, so floors(0, "GF", "Ground", "1F", "Upstairs") writes "2".
        all[2 * keys.length + 1] = String.valueOf(kv.length / 2);
        map(plc, "Floor.cnf", all);
    }

    /**
     * plc0 "Home": floors GF (rooms Kitchen with device 20, Hall with 21 and 22) and 1F (no rooms), devices 20
     * (learned serial), 21 and 22 (no serial); plc1 "Shop": no Floor.cnf, device 30; plc2 "Barn": nothing.
     */
    private void phone() throws Exception {
        place(0, "Home");
        String d20 = device(0, 20, "Heater", "SN200001");
        String d21 = device(0, 21, "Lamp", "-");
        String d22 = device(0, 22, "Feeder", "SN220001");
        floors(0, "GF", "Ground", "1F", "Upstairs");
        // RN: holds the floor's room count and "<i>:" each room name. Each room file
        // <floor>!room<i>.cnf lists the room's name and then its devices' file names.
        map(0, "GF!rnum.cnf", "RN:", "2", "0:", "Kitchen", "1:", "Hall");
        list(0, "GF!room0.cnf", "Kitchen", d20);
        list(0, "GF!room1.cnf", "Hall", d21, d22);
        // 1F has no rooms, so choosing it is expected to list all three of plc0's devices.
        map(0, "1F!rnum.cnf", "RN:", "0");
        place(1, "Shop");
        // Shop has no Floor.cnf, so choosing it goes straight to its device list.
        device(1, 30, "Pump", "SN300001");
        place(2, "Barn");
    }

    /** From Main's arc menu; from another screen, by its home button first. */
    private Host arc(int item) {
        // Launches only when no screen is up. When main is already shown it goes straight to bkim,
        // so a test may call arc() again without a relaunch.
        if (h.current() == null)
            h.launch();
        else if (!(h.current() instanceof main))
            h.click("bkhome");
        // Item 2 is expected to give the place's host address, while items 1 and 3 give the
        // device's own IP.
        return h.click("bkim").click("arcm1_item" + item);
    }

    private String dialogMessage() {
        // String.valueOf turns a dialog with no message into "null", so a failed match shows a
        // plain assertion error rather than a NullPointerException.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    // ---- one test a job ----

    @Test
    public void wifiLeadsFromPlaceThroughFloorAndRoomToThatRoomsDevices() throws Exception {
        phone();
        arc(1);
        assertEquals(selectplace.class, h.current().getClass());
        // Places come in folder order, between the title and the closing "HF Smart" text.
        assertEquals("[Choose the Place For Control :, Home, Shop, Barn, HF Smart]", h.texts().toString());
        h.click("lbl0");
        assertEquals(selectfloor.class, h.current().getClass());
        // lbl0 picked Home, which is plc0.
        assertEquals(0, main._seln);
        // img0 is the GF floor here, whose rnum file lists Kitchen and Hall.
        h.click("img0");
        assertEquals(selectroom.class, h.current().getClass());
        assertEquals("[Choose the Room For Control :, Kitchen, Hall, HF Smart]", h.texts().toString());
        h.click("lbl1");
        assertEquals(deviceselect.class, h.current().getClass());
        // lbl1 is Hall, room 1. The device lists follow the order of GF!room1.cnf, d21 then d22,
        // and each entry is built from that device's own .cnf.
        assertEquals(1, main._selroomnum);
        assertEquals("Hall", main._selroomname);
        // DeviceSelect's back button returns to the screen named in _backact, as
        // backButtonsReturnAlongTheWay checks.
        assertEquals("SelectRoom", main._backact);
        assertEquals("[Lamp, Feeder]", main._devicelist.getObject().toString());
        assertEquals("[-, SN220001]", main._deviceser.getObject().toString());
        assertEquals("[192.168.1.21:80, 192.168.1.22:80]", main._deviceurl.getObject().toString());
        assertEquals("[!N$A192B168C1D21Of.png, !N$A192B168C1D22Of.png]", main._deviceimgoffile.getObject().toString());
        // Two panel entries follow the devices on the device screen.
        assertEquals("[Choose the Device For Control :, Lamp, Feeder, Panel 12V, Panel 6V, HF Smart]", h.texts().toString());
    }

    @Test
    public void floorWithoutRoomsOrPlaceWithoutFloorsListsAllDevicesAndNoDevicesIsSaid() throws Exception {
        phone();
        // Home, then lbl1, the roomless 1F, lists all three plc0 devices, and back leads to
        // SelectFloor.
        arc(1).click("lbl0").click("lbl1");
        assertEquals(deviceselect.class, h.current().getClass());
        assertEquals(3, main._devicelist.getSize());
        assertEquals("SelectFloor", main._backact);
        // lbl1 on the place list is Shop, plc1, which has no floors.
        arc(1).click("lbl1");
        assertEquals(deviceselect.class, h.current().getClass());
        assertEquals(1, main._seln);
        assertEquals("[Pump]", main._devicelist.getObject().toString());
        assertEquals("SelectPlace", main._backact);
        // Barn has no device file, so the screen stays on the place list and shows this message.
        arc(1).answer(Host.POSITIVE).click("lbl2");
        assertEquals(selectplace.class, h.current().getClass());
        assertEquals("Device Not Configure For this Place !", dialogMessage());
    }

    @Test
    public void backButtonsReturnAlongTheWay() throws Exception {
        phone();
        // Goes down to Kitchen's device list, then presses bkmenu once per step on the way back
        // up.
        arc(1).click("lbl0").click("lbl0").click("lbl0");
        h.click("bkmenu");
        assertEquals(selectroom.class, h.current().getClass());
        h.click("bkmenu");
        assertEquals(selectfloor.class, h.current().getClass());
        // The roomless floor's device list returns to the floor list, and Shop's returns straight
        // to the place list, as their _backact values say.
        h.click("lbl1").click("bkmenu");
        assertEquals(selectfloor.class, h.current().getClass());
        h.click("bkmenu");
        assertEquals(selectplace.class, h.current().getClass());
        h.click("lbl1").click("bkmenu");
        assertEquals(selectplace.class, h.current().getClass());
        h.click("bkmenu");
        assertEquals(main.class, h.current().getClass());
        // bkhome from the place, floor, room and device screens each lands on main.
        for (String[] way : new String[][] { {}, { "lbl0" }, { "lbl0", "lbl0" }, { "lbl0", "lbl0", "lbl0" } }) {
            arc(1);
            for (String c : way)
                h.click(c);
            h.click("bkhome");
            assertEquals(main.class, h.current().getClass());
        }
    }

    @Test
    public void deviceSelectOpensFtpDis1OrSaysNoSerialAndOpensThePanels() throws Exception {
        phone();
        // Home, GF and Hall give the device list Lamp, Feeder.
        arc(1).click("lbl0").click("lbl0").click("lbl1");
        // Lamp's serial is "-", so tapping it only shows the not-learned message and no new screen
        // opens.
        h.answer(Host.POSITIVE).click("lbl0");
        assertEquals(deviceselect.class, h.current().getClass());
        assertEquals("Device Serial No. not learned!", dialogMessage());
        // Feeder has a serial, so img1 opens ftpdis1 with its index in _deviceseln.
        h.click("img1");
        assertEquals(ftpdis1.class, h.current().getClass());
        assertEquals(1, main._deviceseln);
        assertEquals("DeviceSelect", main._backact2);
        h.click("bkmenu");
        assertEquals(deviceselect.class, h.current().getClass());
        // Returning through bkmenu leaves the device lists as they were.
        assertEquals("[Lamp, Feeder]", main._devicelist.getObject().toString());
        // pnl12 and pnl6 open the panels with _backact1 set to SelectPlace and _seln set to the
        // chosen place: 0 here and 1 for Shop below.
        h.click("pnl12");
        assertEquals(panel12v.class, h.current().getClass());
        assertEquals("SelectPlace", main._backact1);
        assertEquals(0, main._seln);
        arc(1).click("lbl1").click("pnl6");
        assertEquals(panel6v.class, h.current().getClass());
        assertEquals("SelectPlace", main._backact1);
        assertEquals(1, main._seln);
    }

    @Test
    public void internetTakesThePlacesHostWifiAndSmsTheDevicesAddress() throws Exception {
        phone();
        arc(2).click("lbl1");
        assertEquals("[home1.example:80]", main._deviceurl.getObject().toString());
        arc(1).click("lbl1");
        assertEquals("[192.168.1.30:80]", main._deviceurl.getObject().toString());
        arc(3).click("lbl1");
        assertEquals("[192.168.1.30:80]", main._deviceurl.getObject().toString());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void aPlaceAfterAGapAndItsTwelfthFloorOpen() throws Exception {
        // There is no plc1 to plc4, yet lbl1 is expected to open plc5, so places are read past the
        // gap.
        place(0, "Home");
        place(5, "Shop");
        // All twelve floors are named, so FlNum is 12 and img11 is expected to be 3F-, the last
        // key.
        floors(5, "6F", "a", "5F", "b", "4F", "c", "3F", "d", "2F", "e", "1F", "f", "GF", "g", "LF", "h", "PF", "i",
                "1F-", "j", "2F-", "k", "3F-", "Vault");
        // A floor key ending in "-" is looked up with an N in front and the dash dropped, so 3F-
        // becomes N3F!rnum, as the assertions below and in the next test expect.
        map(5, "N3F!rnum.cnf", "RN:", "1", "0:", "Safe");
        arc(1).click("lbl1");
        assertEquals(5, main._seln);
        h.click("img11");
        assertEquals("N3F!rnum", main._floorfile);
        assertEquals("[Choose the Room For Control :, Safe, HF Smart]", h.texts().toString());
    }

    @Test
    public void negativeFloorRoomsUseTheNPrefixedFilesAndPersianTexts() throws Exception {
        place(0, "Home");
        String d20 = device(0, 20, "Heater", "SN200001");
        device(0, 21, "Lamp", "SN210001");
        floors(0, "1F-", "Cellar");
        map(0, "N1F!rnum.cnf", "RN:", "1", "0:", "Store");
        list(0, "N1F!room0.cnf", "Store", d20);
        // faim is clicked on main before the arc menu, and arc() then finds main shown and does
        // not relaunch.
        h.launch().click("faim");
        arc(1).click("lbl0").click("lbl0");
        assertEquals("N1F!rnum", main._floorfile);
        // The expected title is the room title shown after faim; Store is the only room of
        // N1F!rnum.
        assertEquals("[\u0627\u062a\u0627\u0642 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062c\u0647\u062a \u06a9\u0646\u062a\u0631\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f :, Store, HF Smart]",
                h.texts().toString());
        h.click("lbl0");
        // Only Heater is listed, since N1F!room0.cnf names only d20 although Lamp is also a device
        // of the place.
        assertEquals("[Heater]", main._devicelist.getObject().toString());
        // The texts run title, Heater, two panel labels, HF Smart, so indices 2 and 3 are the
        // panel labels.
        assertEquals("[\u067e\u0646\u0644 12 \u0648\u0644\u062a, \u067e\u0646\u0644 6 \u0648\u0644\u062a]",
                h.texts().subList(2, 4).toString());
    }
}
