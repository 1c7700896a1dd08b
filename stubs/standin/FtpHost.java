// Stands in for the shared FTP server that FtpDis1 and the Internet devices (TMP1, FED1) meet on:
// the served Apache FtpServer, with the login that ftpdis1 holds.
package standin;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.List;

/** Apache FtpServer serving a folder (with its htdocs/) to the user FTP_USER, password FTP_PASSWORD. */
public class FtpHost {
    public static final String USER = "FTP_USER", PASSWORD = "FTP_PASSWORD";

    /** Starts serving root on port; stop() the server returned. */
    public static FtpServer start(File root, int port) throws FtpException {
        new File(root, "htdocs").mkdirs();
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager um = users.createUserManager();
        BaseUser u = new BaseUser();
        u.setName(USER);
        u.setPassword(PASSWORD);
        u.setHomeDirectory(root.getAbsolutePath());
        u.setAuthorities(List.of(new WritePermission()));
        um.save(u);
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(port);
        FtpServerFactory f = new FtpServerFactory();
        f.addListener("default", listener.createListener());
        f.setUserManager(um);
        FtpServer server = f.createServer();
        server.start();
        return server;
    }

    /** FtpHost [root folder, default target/ftp] [port, default 21] */
    public static void main(String[] args) throws FtpException {
        File root = new File(args.length > 0 ? args[0] : "target/ftp");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 21;
        start(root, port);
        System.out.println("FTP server on port " + port + " serving " + root.getAbsolutePath());
    }
}
