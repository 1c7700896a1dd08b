// Stands in for the FED1 aquarium feeder (an Internet device of the app): it takes Status, FeedNow,
// Stop and Auto through the FTP server and answers with St1.txt, from the state in its properties file.
package standin;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/** A feeder: water temperature, its clock, mode (0 stopped, 1 fed now, 2 automatic at the feed hours). */
public class Fed1 extends Device {
    public Fed1(String serial, File stateFile, String host, int port) throws IOException {
        super(stateFile, host, port, defaults(serial));
    }

    private static Properties defaults(String serial) {
        Properties p = new Properties();
        p.setProperty("Ser", serial);
        p.setProperty("User", "admin");
        p.setProperty("Password", "1234");
        p.setProperty("Name", "Aquarium");
        p.setProperty("Hardware", "FED1-A");
        p.setProperty("Version", "1.2");
        p.setProperty("Temp", "24.5");
        p.setProperty("TONm", "120");
        p.setProperty("Remain", "45");
        p.setProperty("OMode", "2");
        p.setProperty("FedM", "1");
        p.setProperty("FedH", "8-12-18");
        p.setProperty("Com", "Auto");
        return p;
    }

    @Override
    protected List<String> commands() {
        return List.of("Status", "FeedNow", "Stop", "Auto");
    }

    @Override
    protected void apply(String command) {
        switch (command) {
            case "FeedNow": state.setProperty("OMode", "1"); state.setProperty("Com", "Feed"); break;
            case "Stop": state.setProperty("OMode", "0"); state.setProperty("Com", "Stop"); break;
            case "Auto": state.setProperty("OMode", "2"); state.setProperty("Com", "Auto"); break;
            default: break;
        }
    }

    @Override
    protected String status() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ").format(new Date());
        return "$ModelFED1$Name" + get("Name") + "$DsSer" + get("Hardware") + "$DSV" + get("Version") + "$Temp"
                + get("Temp") + "$Date" + date + "$TONm" + get("TONm") + "$Remain" + get("Remain") + "$Ser" + get("Ser")
                + "$OMode" + get("OMode") + "$FedM" + get("FedM") + "$FedH" + get("FedH") + "$E1$Com" + get("Com");
    }

    /** Fed1 <serial> <state file> [FTP host] [port] */
    public static void main(String[] args) throws IOException, InterruptedException {
        Device.main(args, Fed1::new);
    }
}
