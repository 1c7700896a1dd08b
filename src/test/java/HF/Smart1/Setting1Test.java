/*
 * Opens Setting1 through the start command after launching main. It checks the drawer, and that a
 * place stored after a gap in the folder numbers gets its own device. It also checks that the Add
 * Room entry clears main._floorfile.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting1, the drawer variant of Setting, as the start command opens it. */
@RunWith(RobolectricTestRunner.class)
public class Setting1Test {
    final Host h = new Host();

    @Test
    public void theDrawerClosesOnAButtonAndOpensOnAClick() throws Exception {
        h.launch().start("Setting1");
        assertNotNull(h.find("btn1"));
        // Each slide is given 300 ms. btn1 is expected to be gone while the drawer is closed and
        // back after pnlcontent reopens it.
        h.click("btn3").waitMs(300);
        assertNull(h.find("btn1"));
        h.click("pnlcontent").waitMs(300);
        assertNotNull(h.find("btn1"));
    }

    @Test
    public void aPlaceAfterAGapOpensItsOwnDevice() throws Exception {
        java.io.File plc3 = new java.io.File(h.external(), "User/plc3");
        plc3.mkdirs();
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("N:", "Office");
        anywheresoftware.b4a.keywords.Common.File.WriteMap(plc3.getPath(), "plcn.cnf", m);
        h.launch().start("Setting1");
        // img1 is the second place listed. The device built from the octets 10, 0, 0, 9 is
        // expected under that name in plc3, not in plc1.
        h.click("btn0").text("plcedtn", "Villa").click("savebt").waitMs(300).start("Setting1");
        h.click("btn1").click("img1").text("devnedt", "Pump").text("deviaedt", "10").text("devibedt", "0")
                .text("devicedt", "0").text("devidedt", "9").text("deviportedt", "80").text("devuedt", "admin")
                .text("devpedt", "1234").click("savebt").start("Setting1");
        assertTrue(new java.io.File(plc3, "!N$A10B0C0D9$Da.cnf").exists());
        // btn7, then place img1 and device img0, opens that device for editing.
        h.click("btn7").click("img1").click("img0");
        assertEquals("Pump", ((android.widget.EditText) h.find("devnedt")).getText().toString());
    }

    @Test
    public void addRoomStartsWithoutAFloorToMoveFrom() throws Exception {
        h.launch().start("Setting1");
        h.click("btn0").text("plcedtn", "Villa").click("savebt").waitMs(300).start("Setting1");
        // A leftover floor file is set first, so the assertion shows that opening addroom clears
        // it.
        main._floorfile = "GF!rnum";
        h.click("btn3").click("img0");
        assertEquals(addroom.class, h.current().getClass());
        assertEquals("", main._floorfile);
    }
}
