/*
 * Checks the main activity through fresh Host launches. It covers the settings map written on
 * first start, the flag clicks that store Lan and change the title, the arc menu items and the
 * activity or static mode each one leads to, and the toast for a denied permission. Settings are
 * read back from the Set map in the app's internal folder, so later launches in one test see what
 * earlier ones wrote.
 */
package HF.Smart1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main as the app starts it: settings file, language flags, arc menu, permission answers. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    final Host h = new Host();

    /**
     * String.valueOf turns a missing key into "null", so an assertion tells an absent key apart
     * from an empty value.
     */
    private String setting(String key) throws Exception {
        Map set = Common.File.ReadMap(h.internal().getPath(), "Set");
        return String.valueOf(set.Get(key));
    }

    @Test
    public void firstStartShowsMainAndWritesSettings() throws Exception {
        h.launch();
        assertEquals(main.class, h.current().getClass());
        assertEquals("HF Smart V1", h.current().getTitle().toString());
        assertNotNull(h.find("bkim"));
        assertNotNull(h.find("arcm1"));
        assertNotNull(h.find("faim"));
        assertNotNull(h.find("enim"));
        assertEquals("0", setting("Lan"));
        assertEquals("", setting("stpnl"));
        assertEquals("", setting("stplc"));
    }

    @Test
    public void flagsSwitchLanguageAndANewStartKeepsIt() throws Exception {
        // Clicking faim stores Lan = 1. The second launch then starts with the changed title
        // without any click, which shows that the language is read back from the file.
        h.launch().click("faim");
        assertTrue(h.current().getTitle().toString().endsWith("HF Smart V1"));
        assertTrue(h.current().getTitle().toString().startsWith("\u0633\u06cc\u0633\u062a\u0645"));
        assertNotNull(h.find("faim").getAnimation());
        assertEquals("1", setting("Lan"));
        new Host().launch();
        assertTrue(main.mostCurrent.getTitle().toString().startsWith("\u0633\u06cc\u0633\u062a\u0645"));
        Host again = new Host().launch().click("enim");
        assertEquals("HF Smart V1", again.current().getTitle().toString());
        assertEquals("0", setting("Lan"));
    }

    @Test
    public void arcMenuDarkensAndItsItemsLeadOn() throws Exception {
        // bkim opens the arc menu. After 1000 ms the pan1 overlay has alpha 225.
        h.launch().click("bkim").waitMs(1000);
        assertEquals(225, ((ColorDrawable) h.find("pan1").getBackground()).getAlpha());
        h.click("arcm1_item5");
        assertEquals("[Contact with +98 35 12345678]", h.newToasts().toString());
        h.click("bkim").click("arcm1_item6");
        assertEquals(about.class, h.current().getClass());
        h.click("bkhome");
        assertEquals(main.class, h.current().getClass());
        h.click("bkim").click("arcm1_item4");
        assertEquals(setting.class, h.current().getClass());
        String[] modes = { "Wifi", "Internet", "Sms" };
        // Items 1 to 3 each open selectplace, so every one needs a fresh launch. Each must leave
        // main._connectionmode at Wifi, Internet and Sms in that order.
        for (int i = 1; i <= 3; i++) {
            Host next = new Host().launch().click("bkim").click("arcm1_item" + i);
            assertEquals(selectplace.class, next.current().getClass());
            assertEquals(modes[i - 1], main._connectionmode);
        }
        // Item 7 leaves no current activity, meaning it closes the app.
        Host last = new Host().launch().click("bkim").click("arcm1_item7");
        assertNull(last.current());
    }

    @Test
    public void aDeniedPermissionShowsItsToast() {
        h.launch();
        // Request code 1 with result -1, the denied value, for SEND_SMS. settle() lets the toast
        // appear before it is read.
        h.current().onRequestPermissionsResult(1, new String[] { Manifest.permission.SEND_SMS }, new int[] { -1 });
        h.settle();
        assertTrue(h.newToasts().contains("For use this App you should get SEND SMS!"));
    }
}
