package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
        h.click("btn3").waitMs(300);
        assertNull(h.find("btn1"));
        h.click("pnlcontent").waitMs(300);
        assertNotNull(h.find("btn1"));
    }

    @Test
    public void addRoomStartsWithoutAFloorToMoveFrom() throws Exception {
        h.launch().start("Setting1");
        h.click("btn0").text("plcedtn", "Villa").click("savebt").waitMs(300).start("Setting1");
        main._floorfile = "GF!rnum";
        h.click("btn3").click("img0");
        assertEquals(addroom.class, h.current().getClass());
        assertEquals("", main._floorfile);
    }
}
