// Stands in for the TMP1 thermostat (an Internet device of the app): it answers Status through the
// FTP server with St1.txt, from the state in its properties file.
package standin;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

/** A thermostat: temperature, set/on/off temperatures, mode (0 off, 1 on, 2 on for TONm minutes). */
public class Tmp1 extends Device {
    public Tmp1(String serial, File stateFile, String host, int port) throws IOException {
        super(stateFile, host, port, defaults(serial));
    }

    private static Properties defaults(String serial) {
        Properties p = new Properties();
        p.setProperty("Ser", serial);
        p.setProperty("User", "admin");
        p.setProperty("Password", "1234");
        p.setProperty("Name", "Boiler");
        p.setProperty("Hardware", "TMP1-V2");
        p.setProperty("Version", "3.1");
        p.setProperty("STemp", "24");
        p.setProperty("DTemp", "1");
        p.setProperty("Temp", "23.47");
        p.setProperty("TONm", "30");
        p.setProperty("Remain", "12");
        p.setProperty("OnTe", "26");
        p.setProperty("OfTe", "22");
        p.setProperty("OMode", "2");
        return p;
    }

    @Override
    protected List<String> commands() {
        return List.of("Status");
    }

    @Override
    protected void apply(String command) {
    }

    @Override
    protected String status() {
        return "$ModelTMP1$Name" + get("Name") + "$DsSer" + get("Hardware") + "$DSV" + get("Version") + "$STemp"
                + get("STemp") + "$DTemp" + get("DTemp") + "$Temp" + get("Temp") + "$TONm" + get("TONm") + "$Remain"
                + get("Remain") + "$OnTe" + get("OnTe") + "$OfTe" + get("OfTe") + "$Ser" + get("Ser") + "$OMode"
                + get("OMode");
    }

    /** Tmp1 <serial> <state file> [FTP host] [port] */
    public static void main(String[] args) throws IOException, InterruptedException {
        Device.main(args, Tmp1::new);
    }
}
