// Stands in for a device: the TMP1 thermostat that Panel12V and Panel6V poll and switch over HTTP.
package standin;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A TMP1 thermostat on HTTP with Basic authentication: GET /DataAuto reports its state, /ON, /OFF and
 * /TimerON change its mode (0 off, 1 on, 2 on for the timer's minutes, then off).
 * Start: java stubs/standin/Tmp1Device.java PORT USER PASSWORD SERIAL
 */
public class Tmp1Device {
    public final String host, user, password, serial;
    private int port;
    private HttpServer server;

    /**
     * The temperature and settings stay at these fixed values, since no request ever changes them,
     * whereas a real thermostat's reading follows its sensor. Only the mode and timer respond to
     * requests.
     */
    double set = 25.0, diff = 1.0, temp = 23.5, onTemp = 28.0, offTemp = 18.0;
    int timerMin = 30, mode = 0;
    /** When the timer mode ends (ms since the epoch). */
    long timerEnd;

    public Tmp1Device(String host, int port, String user, String password, String serial) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.serial = serial;
    }

    /** Listens on the port (0: a free one, kept for later starts). */
    public synchronized Tmp1Device start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        port = server.getAddress().getPort();
        BasicAuthenticator auth = new BasicAuthenticator("TMP1") {
            @Override
            public boolean checkCredentials(String u, String p) {
                return user.equals(u) && password.equals(p);
            }
        };
        for (String path : new String[] { "/DataAuto", "/ON", "/OFF", "/TimerON" }) {
            HttpContext c = server.createContext(path, this::handle);
            c.setAuthenticator(auth);
        }
        server.start();
        return this;
    }

    public void stop() {
        HttpServer s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null)
            s.stop(0);
    }

    public int port() {
        return port;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body;
        synchronized (this) {
            if (path.equals("/ON"))
                mode = 1;
            else if (path.equals("/OFF"))
                mode = 0;
            else if (path.equals("/TimerON")) {
                mode = 2;
                timerEnd = System.currentTimeMillis() + timerMin * 60000L;
            }
            body = path.equals("/DataAuto") ? status() : "<html>OK</html>";
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** The /DataAuto reply; the timer mode ends here once its minutes are over. */
    synchronized String status() {
        int left = 0;
        // The timer mode ends only when a /DataAuto reply is built here, not at the moment its
        // minutes run out, so the mode changes only when the device is polled.
        if (mode == 2) {
            long ms = timerEnd - System.currentTimeMillis();
            if (ms <= 0)
                mode = 0;
            else
                left = (int) ((ms + 59999) / 60000);
        }
        boolean output = mode != 0;
        return "<html>$STemp" + set + "$DTemp" + diff + "$Temp" + temp + "$TONm" + timerMin + "$Remain" + left
                + "$OnTe" + onTemp + "$OfTe" + offTemp + "$Ser" + serial + "$OMode" + mode
                + (output ? "" : "$Ost0") + "$ModelTMP1</html>";
    }

    public static void main(String[] args) throws IOException {
        Tmp1Device d = new Tmp1Device("0.0.0.0", Integer.parseInt(args[0]), args[1], args[2], args[3]).start();
        System.out.println("TMP1 " + d.serial + " listening on port " + d.port());
    }
}
