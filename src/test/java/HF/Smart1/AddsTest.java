/*
 * Drives the Setting screens through Host as a user would, then checks the files they leave in the
 * place folder User/plc0. Each test starts from a place file for "Home" and adds floors, rooms and
 * devices by pressing Setting's buttons and filling in their fields. It then reads back Floor.cnf,
 * each floor's room count file (<floor>!rnum.cnf), each room's list (<floor>!room<n>.cnf, room
 * name first, then device files) and the pictures. A picture's colour shows which chosen file was
 * stored. The helper chains only work in order: each step settles the app before the next one, and
 * answers or files must be queued before the step that opens their dialog.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** AddFloor, AddRoom, AddDevice and AddDeviceToRoom as Setting's buttons start them, on a place made by its files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddsTest {
    /**
     * A new Host tears down the previous test's screens and module statics, so tests never share
     * app state.
     */
    final Host h = new Host();
    /**
     * Folder of place 0 under the app's external folder; setting() picks it as tile img0.
     */
    final File plc = new File(h.external(), "User/plc0");
    /**
     * One-colour pictures, so any pixel of a saved copy tells which of the three was stored under
     * a name.
     */
    final File red = pic(Color.RED), blue = pic(Color.BLUE), green = pic(Color.GREEN);

    /**
     * JUnit makes a new instance for each test method, so every test starts with a freshly written
     * place file.
     */
    public AddsTest() throws Exception {
        plc.mkdirs();
        Map m = new Map();
        m.Initialize();
        // Name "Home" with empty P:, S: and I: entries; this is the only file the place has before
        // a test acts.
        m.Put("N:", "Home");
        m.Put("P:", "");
        m.Put("S:", "");
        m.Put("I:", "");
        Common.File.WriteMap(plc.getPath(), "plcn.cnf", m);
    }

    /**
     * Writes a 20 by 20 one-colour PNG to a new temporary file; checked failures become unchecked
     * so it can run in field initialisers.
     */
    private File pic(int color) {
        try {
            File f = File.createTempFile("pic", ".png");
            Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private int color(String name) throws Exception {
        byte[] b = java.nio.file.Files.readAllBytes(new File(plc, name).toPath());
        // Samples one pixel; since pic() files are one colour, the value tells which picture the
        // app stored under this name.
        return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(5, 5);
    }

    private Map map(String name) throws Exception {
        return Common.File.ReadMap(plc.getPath(), name);
    }

    private String list(String name) throws Exception {
        // The list's toString gives text like "[Hall, lamp$Da.cnf]", which the tests compare
        // whole, order included.
        return Common.File.ReadList(plc.getPath(), name).getObject().toString();
    }

    private boolean has(String name) {
        return new File(plc, name).exists();
    }

    /** Opens Setting, presses a menu button and picks the place's tile. */
    private Host setting(String button) throws Exception {
        // Setting is launched only when it is not already on top, since the saves checked below
        // return to Setting and tests chain several steps.
        if (h.current() == null || !(h.current() instanceof setting))
            h.launch().start("Setting");
        // Every helper passes through the place tile img0, so a further click picks a tile inside
        // that place (floor, room or device).
        return h.click(button).click("img0");
    }

    /** AddFloor: spinner index 0 "+6" .. 5 "+1", 6 Ground, 7 Lobby, 8 Parking, 9 "-1" .. 11 "-3". */
    private void addFloor(int level, String name, File picture) throws Exception {
        // The picture is queued with choose() before plcim is clicked, because the picker's result
        // is handed over in the settle that follows the click.
        setting("btn2").item("floorsel", level).text("plcedtn", name).choose(picture).click("plcim").click("savebt");
    }

    /** AddRoom; the spinner lists the named floors from +6 down to -3. */
    private void addRoom(int floor, String name, File picture) throws Exception {
        // Worked example with threeFloors(): index 1 writes GF!... files and index 2 writes
        // N1F!... files.
        setting("btn3").item("floorsel", floor).text("plcedtn", name).choose(picture).click("plcim").click("savebt");
    }

    private void addDevice(String name, String a, String b, String c, String d, String port) throws Exception {
        // Leaves AddDevice open without saving, so callers can pick pictures, queue answers or
        // change a field before savebt; user and password are always admin and 1234.
        setting("btn1").text("devnedt", name).text("deviaedt", a).text("devibedt", b).text("devicedt", c)
                .text("devidedt", d).text("deviportedt", port).text("devuedt", "admin").text("devpedt", "1234");
    }

    /** Ground "Home", +1 "Up" and -1 "Cellar": Setting lists them as tiles GF, 1F, -1; AddRoom's spinner as 1F, GF, -1. */
    private void threeFloors() throws Exception {
        addFloor(6, "Home", red);
        addFloor(5, "Up", blue);
        addFloor(9, "Cellar", green);
    }

    @Test
    public void addFloorWritesFloorListRoomListAndPicture() throws Exception {
        threeFloors();
        // Each save returns the app to Setting, which the next step relies on.
        assertEquals(setting.class, h.current().getClass());
        Map f = map("Floor.cnf");
        // 13 entries: FlNum plus one key for each of the 12 spinner levels (+6 down to -3), with
        // unused levels such as LF stored as empty strings.
        assertEquals(13, f.getSize());
        assertEquals("3", String.valueOf(f.Get("FlNum")));
        assertEquals("Home", f.Get("GF"));
        assertEquals("Up", f.Get("1F"));
        // The -1 floor's key is "1F-" in Floor.cnf, while its own files are prefixed "N1F", as the
        // next checks show.
        assertEquals("Cellar", f.Get("1F-"));
        assertEquals("", f.Get("LF"));
        // A new floor gets a room count file with RN: 0 straight away.
        assertEquals("0", String.valueOf(map("N1F!rnum.cnf").Get("RN:")));
        assertEquals(Color.GREEN, color("N1F!img.png"));
        assertEquals(Color.RED, color("GF!img.png"));
    }

    @Test
    public void editFloorRenamesAndKeepsItsPictureAndDeleteRemovesItsFiles() throws Exception {
        threeFloors();
        // Tiles read GF, 1F, -1, so img2 opens the Cellar floor for editing.
        setting("btn6").click("img2");
        assertEquals("Cellar", ((android.widget.EditText) h.find("plcedtn")).getText().toString());
        h.text("plcedtn", "Basement").click("savebt");
        assertEquals("Basement", map("Floor.cnf").Get("1F-"));
        assertEquals("3", String.valueOf(map("Floor.cnf").Get("FlNum")));
        assertEquals(Color.GREEN, color("N1F!img.png"));
        // The delete confirmation is answered POSITIVE; the answer is queued before delbt so Host
        // arms it for that click.
        setting("btn6").click("img0").answer(Host.POSITIVE).click("delbt");
        // With GF gone the tiles move up to 1F, -1, so img1 is now the renamed Basement floor.
        setting("btn6").click("img1").answer(Host.POSITIVE).click("delbt");
        Map f = map("Floor.cnf");
        // Deleting two of three floors leaves FlNum at 1; the deleted floors' keys are blanked
        // rather than removed.
        assertEquals("1", String.valueOf(f.Get("FlNum")));
        assertEquals("", f.Get("GF"));
        assertEquals("", f.Get("1F-"));
        assertEquals("Up", f.Get("1F"));
        // A deleted floor loses both its picture and its room count file, while the remaining
        // floor keeps its own.
        assertFalse(has("N1F!img.png") || has("N1F!rnum.cnf") || has("GF!img.png") || has("GF!rnum.cnf"));
        assertTrue(has("1F!img.png") && has("1F!rnum.cnf"));
    }

    @Test
    public void addRoomWritesListNameFileAndPicture() throws Exception {
        threeFloors();
        // Kitchen becomes GF room 0, Hall GF room 1 and Store room 0 of the -1 floor.
        addRoom(1, "Kitchen", red);
        addRoom(1, "Hall", blue);
        addRoom(2, "Store", green);
        Map gf = map("GF!rnum.cnf");
        // RN: counts the floor's rooms, and n: holds the name of room n, numbered from 0.
        assertEquals("2", String.valueOf(gf.Get("RN:")));
        assertEquals("Kitchen", gf.Get("0:"));
        assertEquals("Hall", gf.Get("1:"));
        // Each room also gets its own list file, whose first entry is the room's name, and a
        // picture named room<n>img.png.
        assertEquals("[Hall]", list("GF!room1.cnf"));
        assertEquals(Color.BLUE, color("GF!room1img.png"));
        assertEquals("Store", map("N1F!rnum.cnf").Get("0:"));
        assertEquals("[Store]", list("N1F!room0.cnf"));
        assertEquals(Color.GREEN, color("N1F!room0img.png"));
    }

    /** GF: Kitchen (red, lamp), Hall (blue); -1: Store (green, fan). */
    private void rooms() throws Exception {
        // Device entries are written straight into two room lists, so moves and deletes have
        // entries to carry along.
        threeFloors();
        addRoom(1, "Kitchen", red);
        addRoom(1, "Hall", blue);
        addRoom(2, "Store", green);
        Common.File.WriteList(plc.getPath(), "GF!room0.cnf", list2("Kitchen", "lamp$Da.cnf"));
        Common.File.WriteList(plc.getPath(), "N1F!room0.cnf", list2("Store", "fan$Da.cnf"));
    }

    /**
     * Builds the app's own List type, which Common.File.WriteList takes, keeping the given order.
     */
    private static anywheresoftware.b4a.objects.collections.List list2(String... items) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (String s : items)
            l.Add(s);
        return l;
    }

    @Test
    public void renameOnTheSameFloorKeepsDevicesAndPicture() throws Exception {
        rooms();
        // img2 picks the -1 floor tile and img0 its first room, Store.
        setting("btn7").click("img2").click("img0");
        // The floor spinner opens on the room's current floor; the item text joins the floor name
        // and the level.
        assertEquals("Cellar--1 Floor", ((android.widget.Spinner) h.find("floorsel")).getSelectedItem());
        // Saving on the same floor renames in place: the index, the room count, the device entries
        // and the picture all stay.
        h.text("plcedtn", "Pantry").click("savebt");
        Map n1 = map("N1F!rnum.cnf");
        assertEquals("1", String.valueOf(n1.Get("RN:")));
        assertEquals("Pantry", n1.Get("0:"));
        assertEquals("[Pantry, fan$Da.cnf]", list("N1F!room0.cnf"));
        assertEquals(Color.GREEN, color("N1F!room0img.png"));
        // GF's count stays 2, so the rename touched only the -1 floor.
        assertEquals("2", String.valueOf(map("GF!rnum.cnf").Get("RN:")));
    }

    @Test
    public void movingARoomCarriesItsFilesAndLeavesBothListsWhole() throws Exception {
        rooms();
        // Picks GF's first room, Kitchen, and moves it to spinner index 2, the -1 floor.
        setting("btn7").click("img0").click("img0").item("floorsel", 2).click("savebt");
        Map gf = map("GF!rnum.cnf"), n1 = map("N1F!rnum.cnf");
        // The room left behind is renumbered: Hall goes from index 1 to 0, its list and picture
        // are renamed to room0, and no room1 files or key remain.
        assertEquals("1", String.valueOf(gf.Get("RN:")));
        assertEquals("Hall", gf.Get("0:"));
        assertFalse(gf.ContainsKey("1:"));
        assertEquals("[Hall]", list("GF!room0.cnf"));
        assertEquals(Color.BLUE, color("GF!room0img.png"));
        assertFalse(has("GF!room1.cnf") || has("GF!room1img.png"));
        // The moved room is appended on the new floor as index 1, after Store, with its device
        // entries and its picture.
        assertEquals("2", String.valueOf(n1.Get("RN:")));
        assertEquals("Store", n1.Get("0:"));
        assertEquals("Kitchen", n1.Get("1:"));
        assertEquals("[Store, fan$Da.cnf]", list("N1F!room0.cnf"));
        assertEquals("[Kitchen, lamp$Da.cnf]", list("N1F!room1.cnf"));
        assertEquals(Color.RED, color("N1F!room1img.png"));
        assertEquals(Color.GREEN, color("N1F!room0img.png"));
        new File(plc, "1F!rnum.cnf").delete(); // a floor whose room list is not written yet
        // Hall is GF's first room again; index 0 is the +1 floor, whose count file is created by
        // the move with RN: 1.
        setting("btn7").click("img0").click("img0").item("floorsel", 0).click("savebt");
        assertEquals("0", String.valueOf(map("GF!rnum.cnf").Get("RN:")));
        assertEquals("1", String.valueOf(map("1F!rnum.cnf").Get("RN:")));
        assertEquals("Hall", map("1F!rnum.cnf").Get("0:"));
        assertEquals("[Hall]", list("1F!room0.cnf"));
    }

    @Test
    public void deletingARoomKeepsTheOthersWithTheirFiles() throws Exception {
        rooms();
        addRoom(1, "Bath", green);
        // Deletes GF's first room, Kitchen, after the confirmation.
        setting("btn7").click("img0").click("img0").answer(Host.POSITIVE).click("delbt");
        Map gf = map("GF!rnum.cnf");
        // Rooms after the deleted one shift down by one (Hall 1 to 0, Bath 2 to 1) with their
        // lists and pictures renamed, and the last index's files removed.
        assertEquals("2", String.valueOf(gf.Get("RN:")));
        assertEquals("Hall", gf.Get("0:"));
        assertEquals("Bath", gf.Get("1:"));
        assertFalse(gf.ContainsKey("2:"));
        assertEquals("[Hall]", list("GF!room0.cnf"));
        assertEquals(Color.BLUE, color("GF!room0img.png"));
        assertEquals("[Bath]", list("GF!room1.cnf"));
        assertEquals(Color.GREEN, color("GF!room1img.png"));
        assertFalse(has("GF!room2.cnf") || has("GF!room2img.png"));
    }

    @Test
    public void addDeviceWritesItsDataAndPictures() throws Exception {
        addDevice("Lamp", "192", "168", "1", "20", "80");
        // Each picture is queued just before its image view is clicked: the on picture for
        // devimon, the off picture for devimof.
        h.choose(red).click("devimon").choose(blue).click("devimof").click("savebt");
        assertEquals(setting.class, h.current().getClass());
        // Data file name: "!N$A", then the parts after A, B, C and D, then "$Da.cnf"; the I: entry
        // ends in "E" instead.
        Map d = map("!N$A192B168C1D20$Da.cnf");
        assertEquals("Lamp", d.Get("N:"));
        assertEquals("!N$A192B168C1D20E", d.Get("I:"));
        assertEquals("admin", d.Get("U:"));
        assertEquals("1234", d.Get("P:"));
        assertEquals("80", d.Get("Port:"));
        // A new device's Ser: entry starts as "-".
        assertEquals("-", d.Get("Ser:"));
        assertEquals(Color.RED, color("!N$A192B168C1D20On.png"));
        assertEquals(Color.BLUE, color("!N$A192B168C1D20Of.png"));
    }

    private String lastMessage() {
        // Message of the newest AlertDialog Robolectric recorded, read after the queued answer has
        // closed it.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void addDeviceRefusesBadFieldsAndAsksOnlyForTheSameAddress() throws Exception {
        // 256 is rejected as an address part, so saving is refused with an alert.
        addDevice("Lamp", "192", "168", "1", "256", "80");
        h.answer(Host.POSITIVE).click("savebt");
        assertEquals("Device IP is invalid !", lastMessage());
        // Each row gives a field to empty and the alert expected; an empty port gets the same
        // message as a bad address.
        String[][] bad = { { "deviportedt", "Device IP is invalid !" }, { "devuedt", "Device User Name is invalid !" },
                { "devpedt", "Device Password is invalid !" } };
        // Corrects the address part, so each later alert comes from the emptied field alone.
        h.text("devidedt", "20");
        for (String[] b : bad) {
            String keep = ((android.widget.EditText) h.find(b[0])).getText().toString();
            // Empties one field, saves and answers the alert, then puts the old value back, so
            // only one field is ever wrong.
            h.text(b[0], "").answer(Host.POSITIVE).click("savebt");
            assertEquals(b[1], lastMessage());
            h.text(b[0], keep);
        }
        // Refused saves leave AddDevice open.
        assertEquals(adddevice.class, h.current().getClass());
        h.click("savebt");
        addDevice("Plug", "192", "168", "1", "2", "80");
        h.answer(Host.NEGATIVE).click("savebt"); // "Back" if it were taken for .20
        // No dialog came, so the unused NEGATIVE is removed before it could answer a later dialog.
        h.answers.clear();
        assertEquals("Lamp", map("!N$A192B168C1D20$Da.cnf").Get("N:"));
        assertEquals("Plug", map("!N$A192B168C1D2$Da.cnf").Get("N:"));
        addDevice("Fan", "192", "168", "1", "2", "81");
        // Same address on another port: the app warns, and on POSITIVE saves over the old file,
        // whose name becomes Fan.
        h.answer(Host.POSITIVE).click("savebt");
        assertEquals("a Device with same IP registered !", lastMessage());
        assertEquals("Fan", map("!N$A192B168C1D2$Da.cnf").Get("N:"));
    }

    @Test
    public void editDeviceLoadsChangesAddressAndDeletes() throws Exception {
        addDevice("Lamp", "192", "168", "1", "20", "80");
        h.choose(red).click("devimon").click("savebt");
        setting("btn8").click("img0");
        assertEquals("Lamp", ((android.widget.EditText) h.find("devnedt")).getText().toString());
        // The activity is rebuilt, so the edit screen must load the device's fields again.
        h.live.get(h.live.size() - 1).recreate(); // a rotation
        h.settle();
        assertEquals("Lamp", ((android.widget.EditText) h.find("devnedt")).getText().toString());
        assertEquals("20", ((android.widget.EditText) h.find("devidedt")).getText().toString());
        assertEquals("80", ((android.widget.EditText) h.find("deviportedt")).getText().toString());
        h.text("devidedt", "21").click("savebt");
        String[] files = plc.list((d, n) -> n.startsWith("!N$A"));
        Arrays.sort(files);
        // Changing the address renames all the device's files: no .20 file is left, and an off
        // picture exists although only the on picture was chosen.
        assertEquals("[!N$A192B168C1D21$Da.cnf, !N$A192B168C1D21Of.png, !N$A192B168C1D21On.png]", Arrays.toString(files));
        assertEquals(Color.RED, color("!N$A192B168C1D21On.png"));
        setting("btn8").click("img0").answer(Host.POSITIVE).click("delbt");
        assertEquals("Are you sure to delete device ?", lastMessage());
        // Deleting removes the data file and both pictures.
        assertEquals(0, plc.list((d, n) -> n.startsWith("!N$A")).length);
    }

    @Test
    public void addDeviceToRoomAppendsTheDeviceFile() throws Exception {
        threeFloors();
        addRoom(1, "Kitchen", red);
        addRoom(1, "Hall", blue);
        addDevice("Lamp", "192", "168", "1", "20", "80");
        h.click("savebt");
        setting("btn4");
        // Device 0, floor index 0 (GF here) and room index 1 (Hall).
        h.item("devicesel", 0).item("floorsel", 0).item("roomsel", 1).click("savebt");
        assertEquals(setting.class, h.current().getClass());
        // The device's data file name is added to the room list after the room name.
        assertEquals("[Hall, !N$A192B168C1D20$Da.cnf]", list("GF!room1.cnf"));
    }

    @Test
    public void addDeviceToRoomOnAFloorWithoutRoomsWarnsAndSavesNothing() throws Exception {
        addFloor(6, "Home", red);
        addDevice("Lamp", "192", "168", "1", "20", "80");
        h.click("savebt");
        // The answer is queued before img0 because the dialog opens when the place is picked, and
        // Host only answers dialogs in the step it arms.
        h.click("btn4").answer(Host.POSITIVE).click("img0");
        assertEquals(adddevicetoroom.class, h.current().getClass());
        // A floor without rooms leaves the room spinner empty.
        assertEquals(0, ((android.widget.Spinner) h.find("roomsel")).getCount());
        // Saving with no room is answered once more and returns to Setting without writing a room
        // file.
        h.answer(Host.POSITIVE).click("savebt");
        assertEquals(setting.class, h.current().getClass());
        assertFalse(has("GF!room0.cnf"));
    }

    @Test
    public void addDeviceToRoomOffersTheMinusOneFloor() throws Exception {
        threeFloors();
        addRoom(1, "Kitchen", red);
        addRoom(2, "Store", green);
        addDevice("Lamp", "192", "168", "1", "20", "80");
        h.click("savebt");
        // Here floor index 2 is the -1 floor, whose label puts the level before the name.
        setting("btn4").item("devicesel", 0).item("floorsel", 2);
        assertEquals("-1 Floor - Cellar", ((android.widget.Spinner) h.find("floorsel")).getSelectedItem());
        h.click("savebt");
        // The device goes to Store, room 0 of the -1 floor, in the N1F files.
        assertEquals("[Store, !N$A192B168C1D20$Da.cnf]", list("N1F!room0.cnf"));
    }

    @Test
    public void thePlaceListAfterADeviceListShowsOnlyThePlaces() throws Exception {
        addDevice("Lamp", "192", "168", "1", "20", "80");
        h.click("savebt");
        addDevice("Fan", "192", "168", "1", "21", "80");
        h.click("savebt");
        // After btn8 and the place tile, the device tiles are shown.
        setting("btn8");
        assertTrue(h.texts().containsAll(Arrays.asList("Lamp", "Fan")));
        h.click("pnlcontent").click("btn2");
        assertTrue(h.texts().contains("Home"));
        assertFalse(h.texts().contains("null"));
        // Exactly one of the 51 tile images is visible, the place tile, so no device tile is left
        // over from the earlier list.
        assertEquals(1L, java.util.stream.IntStream.range(0, 51).filter(i -> setting.mostCurrent._img[i].getVisible()).count());
    }
}
