// Stands in for outside code: the B4A Net library's FTP client (written here from how the app calls it).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An FTP client on commons-net. Each operation runs in order on this wrapper's one background
 * thread and raises "<event>_xxxcompleted" on the main thread. The connection is opened by the
 * first operation after Initialize and kept until Close, CloseNow or the next Initialize.
 * Like the app's other events, they do not reach an activity that is paused or left.
 */
public class FTPWrapper {
    /** Connect, read and data timeout in ms. */
    public int TimeoutMs = 60000;

    private BA ba;
    private String eventName;
    private String host, user, password;
    private int port;
    private boolean passive;
    /** Bumped by every Initialize: a task of an older setting opens a fresh connection. */
    private int generation;
    private Worker worker;
    /** Operations asked for and not yet answered, and connections open, of all clients. */
    private static final AtomicInteger pending = new AtomicInteger();

    /** How many operations and connections are under way (the host's clock then runs in real time). */
    public static int pending() {
        return pending.get();
    }

    /** A connection's settings as they were when an operation was asked for. */
    private static final class Settings {
        BA ba;
        String event, host, user, password;
        int port, timeout, generation;
        boolean passive;
    }

    /** The background thread and the connection that only it touches. */
    private static final class Worker {
        final ExecutorService exec = Executors.newSingleThreadExecutor();
        volatile FTPClient client;
        volatile boolean aborted;
        int clientGeneration = -1;

        FTPClient connect(Settings s) throws IOException {
            if (client != null && client.isConnected() && clientGeneration == s.generation)
                return client;
            disconnect();
            FTPClient c = new FTPClient();
            c.setConnectTimeout(s.timeout);
            c.setDefaultTimeout(s.timeout);
            c.setDataTimeout(Duration.ofMillis(s.timeout));
            client = c;
            pending.incrementAndGet();
            c.connect(s.host, s.port);
            c.setSoTimeout(s.timeout);
            if (!FTPReply.isPositiveCompletion(c.getReplyCode()) || !c.login(s.user, s.password)) {
                disconnect();
                throw new IOException("FTP login to " + s.host + " failed");
            }
            if (s.passive)
                c.enterLocalPassiveMode();
            clientGeneration = s.generation;
            return c;
        }

        synchronized void disconnect() {
            FTPClient c = client;
            client = null;
            if (c == null)
                return;
            pending.decrementAndGet();
            try {
                if (c.isConnected())
                    c.disconnect();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    /** One entry of a listing. */
    public static class FTPFileWrapper extends AbsObjectWrapper<FTPFile> {
        public FTPFileWrapper() {
        }

        FTPFileWrapper(FTPFile f) {
            setObject(f);
        }

        /**
         * Only the name is read in this stub, unlike B4A's FTPEntry, which also gives the entry's
         * size and timestamp.
         */
        public String getName() {
            return getObject().getName();
        }
    }

    private interface Job {
        /** Does the work on the connection and returns the event's arguments after the path. */
        Object[] run(FTPClient c) throws IOException;
    }

    public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        generation++;
    }

    public void setPassiveMode(boolean value) {
        passive = value;
    }

    public boolean getPassiveMode() {
        return passive;
    }

    /** Lists serverPath: raises ListCompleted(serverPath, success, folders, files). */
    public void List(BA ba, String serverPath) {
        submit("_listcompleted", serverPath, c -> {
            FTPFile[] all = c.listFiles(serverPath);
            if (all == null || !FTPReply.isPositiveCompletion(c.getReplyCode()))
                throw new IOException("LIST failed: " + c.getReplyString());
            ArrayList<FTPFileWrapper> folders = new ArrayList<>(), files = new ArrayList<>();
            for (FTPFile f : all) {
                if (f == null || f.getName().equals(".") || f.getName().equals(".."))
                    continue;
                (f.isDirectory() ? folders : files).add(new FTPFileWrapper(f));
            }
            return new Object[] { true, folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0]) };
        }, new Object[] { false, new FTPFileWrapper[0], new FTPFileWrapper[0] });
    }

    /** Uploads dir/fileName to serverPath (overwriting): raises UploadCompleted(serverPath, success). */
    public void UploadFile(BA ba, String dir, String fileName, boolean asciiFile, String serverPath) {
        String local = dir + "/" + fileName;
        // No progress event is raised while the file is sent in this stub, unlike B4A's FTP, which
        // raises UploadProgress with the bytes sent so far and the total.
        submit("_uploadcompleted", serverPath, c -> {
            c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            try (InputStream in = new FileInputStream(local)) {
                return new Object[] { c.storeFile(serverPath, in) };
            }
        }, new Object[] { false });
    }

    /** Downloads serverPath to dir/fileName (overwriting): raises DownloadCompleted(serverPath, success). */
    public void DownloadFile(BA ba, String serverPath, boolean asciiFile, String dir, String fileName) {
        String local = dir + "/" + fileName;
        // No progress event is raised while the file is received in this stub, unlike B4A's FTP,
        // which raises DownloadProgress with the bytes received so far and the total.
        submit("_downloadcompleted", serverPath, c -> {
            c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
            try (OutputStream out = new FileOutputStream(local)) {
                return new Object[] { c.retrieveFile(serverPath, out) };
            }
        }, new Object[] { false });
    }

    /** Deletes serverPath: raises DeleteCompleted(serverPath, success). */
    public void DeleteFile(BA ba, String serverPath) {
        submit("_deletecompleted", serverPath, c -> new Object[] { c.deleteFile(serverPath) }, new Object[] { false });
    }

    /** Closes the connection after the operations already asked for. */
    public void Close() {
        Worker w = worker;
        if (w == null)
            return;
        w.exec.execute(() -> {
            FTPClient c = w.client;
            try {
                if (c != null && c.isConnected())
                    c.logout();
            } catch (IOException e) {
                // closing anyway
            }
            w.disconnect();
        });
    }

    /** Closes at once: the operation under way is aborted and the waiting ones are dropped, without events. */
    public void CloseNow() {
        Worker w = worker;
        worker = null;
        if (w == null)
            return;
        w.aborted = true;
        pending.addAndGet(-w.exec.shutdownNow().size());
        new Thread(w::disconnect, "ftp-closenow").start();
    }

    private void submit(String event, String serverPath, Job job, Object[] failure) {
        Settings s = new Settings();
        s.ba = ba;
        s.event = eventName + event;
        s.host = host;
        s.port = port;
        s.user = user;
        s.password = password;
        s.passive = passive;
        s.timeout = TimeoutMs;
        s.generation = generation;
        if (worker == null)
            worker = new Worker();
        Worker w = worker;
        pending.incrementAndGet();
        w.exec.execute(() -> {
            try {
                run(w, s, serverPath, job, failure);
            } finally {
                pending.decrementAndGet();
            }
        });
    }

    private void run(Worker w, Settings s, String serverPath, Job job, Object[] failure) {
        Object[] result;
        try {
            result = job.run(w.connect(s));
        } catch (Exception e) {
            BA.LogInfo("FTP " + s.event + " " + serverPath + ": " + e);
            w.disconnect();
            result = failure;
        }
        if (w.aborted) {
            w.disconnect();
            return;
        }
        Object[] args = new Object[result.length + 1];
        args[0] = serverPath;
        System.arraycopy(result, 0, args, 1, result.length);
        s.ba.raiseEventFromUI(FTPWrapper.this, s.event, args);
    }
}
