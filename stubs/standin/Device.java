// Stands in for an Internet device of the app (the TMP1 thermostat, the FED1 feeder): it meets the
// app only on the FTP server, in its folder /htdocs/<serial without its first two characters>.
package standin;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches its folder on the FTP server. A Command1.txt or Command2.txt there
 * ($U<user>$P<password>$I$<command>) is taken off the server; when user and password are the
 * device's, the command is applied to the state and St1.txt is written with the status. The state
 * lives in a properties file, read again before every command (edit it to change the device).
 */
public abstract class Device {
    private static final Pattern COMMAND = Pattern.compile("\\$U(.*)\\$P(.*)\\$I\\$(\\w+)");
    private final String host;
    private final int port;
    private final File stateFile;
    protected final Properties state = new Properties();
    private volatile boolean running;
    private Thread thread;
    private FTPClient ftp;

    protected Device(File stateFile, String host, int port, Properties defaults) throws IOException {
        this.stateFile = stateFile;
        this.host = host;
        this.port = port;
        if (!stateFile.exists()) {
            state.putAll(defaults);
            save();
        }
    }

    /** The commands this device knows. */
    protected abstract List<String> commands();

    /** Changes the state by a command (Status changes nothing). */
    protected abstract void apply(String command);

    /** The text of St1.txt for the state now. */
    protected abstract String status();

    public void start() {
        running = true;
        thread = new Thread(this::watch, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws InterruptedException {
        running = false;
        thread.join();
    }

    private void watch() {
        while (running) {
            try {
                poll();
            } catch (IOException e) {
                disconnect();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        disconnect();
    }

    private void poll() throws IOException {
        if (ftp == null) {
            FTPClient c = new FTPClient();
            c.setConnectTimeout(5000);
            c.connect(host, port);
            if (!FTPReply.isPositiveCompletion(c.getReplyCode()) || !c.login(FtpHost.USER, FtpHost.PASSWORD)) {
                c.disconnect();
                throw new IOException("login refused");
            }
            c.enterLocalPassiveMode();
            c.setFileType(FTP.BINARY_FILE_TYPE);
            ftp = c;
        }
        load();
        String dir = "/htdocs/" + state.getProperty("Ser").substring(2);
        ftp.makeDirectory(dir);
        String[] names = ftp.listNames(dir);
        if (names == null)
            throw new IOException("list failed");
        for (String file : new String[] { "Command1.txt", "Command2.txt" }) {
            if (Arrays.stream(names).noneMatch(n -> n.endsWith(file)))
                continue;
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (!ftp.retrieveFile(dir + "/" + file, text))
                continue;
            Matcher m = COMMAND.matcher(text.toString(StandardCharsets.UTF_8));
            if (!m.matches() || !commands().contains(m.group(3)))
                continue; // not all there yet
            ftp.deleteFile(dir + "/" + file);
            if (!m.group(1).equals(state.getProperty("User")) || !m.group(2).equals(state.getProperty("Password"))) {
                System.out.println(getClass().getSimpleName() + ": " + file + " refused (user or password)");
                continue;
            }
            apply(m.group(3));
            save();
            String st = status();
            ftp.storeFile(dir + "/St1.new", new ByteArrayInputStream(st.getBytes(StandardCharsets.UTF_8)));
            ftp.rename(dir + "/St1.new", dir + "/St1.txt");
            System.out.println(getClass().getSimpleName() + ": " + m.group(3) + " -> " + st);
        }
    }

    private void disconnect() {
        try {
            if (ftp != null && ftp.isConnected())
                ftp.disconnect();
        } catch (IOException e) {
            // closing anyway
        }
        ftp = null;
    }

    private synchronized void load() throws IOException {
        try (Reader r = new FileReader(stateFile, StandardCharsets.UTF_8)) {
            state.clear();
            state.load(r);
        }
    }

    /** Written whole to a new file that then takes the state file's place, so a reader never sees half of it. */
    private synchronized void save() throws IOException {
        File tmp = new File(stateFile.getPath() + ".new");
        try (Writer w = new FileWriter(tmp, StandardCharsets.UTF_8)) {
            state.store(w, getClass().getSimpleName() + " state");
        }
        java.nio.file.Files.move(tmp.toPath(), stateFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    protected String get(String key) {
        return state.getProperty(key);
    }

    /** Runs a device from the command line: <serial> <state file> [FTP host, default localhost] [port, default 21] */
    static void main(String[] args, Factory f) throws IOException, InterruptedException {
        Device d = f.make(args[0], new File(args[1]), args.length > 2 ? args[2] : "localhost",
                args.length > 3 ? Integer.parseInt(args[3]) : 21);
        d.start();
        System.out.println(d.getClass().getSimpleName() + " " + args[0] + " watching /htdocs/" + args[0].substring(2) + ", state in " + args[1]);
        d.thread.join();
    }

    interface Factory {
        Device make(String serial, File stateFile, String host, int port) throws IOException;
    }
}
