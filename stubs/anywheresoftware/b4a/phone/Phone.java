// Stands in for outside code: the B4A Phone library (written here from how the app calls it).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/** Phone state and settings, shell commands and broadcasts. */
public class Phone {
    /** "CONNECTED", "CONNECTING", "DISCONNECTED" or "SUSPENDED": the mobile data connection. */
    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTED:
                return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING:
                return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED:
                return "SUSPENDED";
            default:
                return "DISCONNECTED";
        }
    }

    /** A system setting such as "wifi_on" as text ("" when not set). */
    public String GetSettings(String name) {
        ContentResolver cr = BA.applicationContext.getContentResolver();
        String v = Settings.Global.getString(cr, name);
        if (v == null)
            v = Settings.System.getString(cr, name);
        return v == null ? "" : v;
    }

    /** 0 landscape, 1 portrait, -1 both (Android's ActivityInfo values). */
    public void SetScreenOrientation(BA ba, int orientation) {
        BA a = ba.activity != null ? ba : ba.getActivityBA();
        if (a != null && a.activity != null)
            a.activity.setRequestedOrientation(orientation);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void SendBroadcastIntent(Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }

    /** Runs the command and waits; its output and error text go to stdOut/stdErr when not null. Returns the exit code. */
    public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr)
            throws IOException, InterruptedException {
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add(command);
        if (args != null)
            for (String a : args)
                cmd.add(a);
        Process p = new ProcessBuilder(cmd).start();
        String out = readAll(p.getInputStream());
        String err = readAll(p.getErrorStream());
        int code = p.waitFor();
        if (stdOut != null)
            stdOut.append(out);
        if (stdErr != null)
            stdErr.append(err);
        return code;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets the user pick a content; raises "<name>_result(success, dir, fileName)" with dir "ContentDir". */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return eventName != null;
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                Object[] args = ok ? new Object[] { true, anywheresoftware.b4a.objects.streams.File.ContentDir,
                        data.getData().toString() } : new Object[] { false, "", "" };
                ba.raiseEventFromDifferentThread(ContentChooser.this, null, 0, eventName + "_result", false, args);
            }, Intent.createChooser(i, title));
        }
    }
}
