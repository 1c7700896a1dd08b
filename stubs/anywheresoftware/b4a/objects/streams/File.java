// Stands in for outside code: the B4A File keyword object (written here from how the app calls it).
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Files in named folders. A folder is a path, or one of the pseudo folders of the APK's assets
 * ({@link #getDirAssets()}) and of content Uris ({@link #ContentDir}, the name is the Uri string).
 * A name may hold sub folders and may start with "/" ("/User/plc3/x.cnf"): it is joined under the folder.
 */
public class File {
    private static final String ASSETS = "AssetsDir";
    /** The folder that Phone.ContentChooser gives for a picked Uri. */
    public static final String ContentDir = "ContentDir";

    private static Context context() {
        return BA.applicationContext;
    }

    private static java.io.File file(String dir, String name) {
        return name.isEmpty() ? new java.io.File(dir) : new java.io.File(dir, name);
    }

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return context().getFilesDir().getAbsolutePath();
    }

    /** The app's folder on the external storage; it is created when missing. */
    public String getDirDefaultExternal() {
        java.io.File f = context().getExternalFilesDir(null);
        f.mkdirs();
        return f.getAbsolutePath();
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String Combine(String dir, String name) {
        return file(dir, name).toString();
    }

    /** Opens a file, an asset or a content Uri for reading. */
    public InputStream openInputStream(String dir, String name) throws IOException {
        if (ASSETS.equals(dir))
            return openAsset(name);
        if (ContentDir.equals(dir)) {
            InputStream in = context().getContentResolver().openInputStream(Uri.parse(name));
            if (in == null)
                throw new FileNotFoundException(name);
            return in;
        }
        return new FileInputStream(file(dir, name));
    }

    /** An asset by name; when no asset has that exact name, one whose name differs only in case. */
    private static InputStream openAsset(String name) throws IOException {
        while (name.startsWith("/"))
            name = name.substring(1);
        try {
            return context().getAssets().open(name);
        } catch (FileNotFoundException e) {
            int slash = name.lastIndexOf('/');
            String folder = slash < 0 ? "" : name.substring(0, slash);
            String[] names = context().getAssets().list(folder);
            if (names != null) {
                for (String n : names) {
                    if (n.equalsIgnoreCase(name.substring(slash + 1)))
                        return context().getAssets().open(folder.isEmpty() ? n : folder + "/" + n);
                }
            }
            throw e;
        }
    }

    public boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir) || ContentDir.equals(dir)) {
            try {
                openInputStream(dir, name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file(dir, name).exists();
    }

    public boolean IsDirectory(String dir, String name) {
        return file(dir, name).isDirectory();
    }

    /** Makes the folder and its missing parents. */
    public void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    /** Deletes a file or an empty folder; "" as name deletes the folder itself. */
    public boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    /** The names in the folder (an empty list when it is missing). */
    public List ListFiles(String dir) throws IOException {
        List list = new List();
        list.Initialize();
        String[] names = ASSETS.equals(dir) ? context().getAssets().list("") : new java.io.File(dir).list();
        if (names != null) {
            for (String n : names)
                list.Add(n);
        }
        return list;
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openInputStream(dirSource, fileSource);
                OutputStream out = new FileOutputStream(file(dirTarget, fileTarget))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        }
    }

    public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public String ReadString(String dir, String name) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Reader r = new InputStreamReader(openInputStream(dir, name), StandardCharsets.UTF_8)) {
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) > 0)
                sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    public void WriteString(String dir, String name, String text) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, name)), StandardCharsets.UTF_8)) {
            w.write(text);
        }
    }

    /** One item a line. */
    public List ReadList(String dir, String name) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(openInputStream(dir, name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null)
                list.Add(line);
        }
        return list;
    }

    public void WriteList(String dir, String name, List list) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, name)), StandardCharsets.UTF_8)) {
            for (Object o : list.getObject())
                w.write(BA.ObjectToString(o) + "\n");
        }
    }

    /** Reads a properties file; keys and values are Strings, in the file's order. */
    public Map ReadMap(String dir, String name) throws IOException {
        final Map map = new Map();
        map.Initialize();
        // Each loaded key goes into the LinkedHashMap as it is read, so keys keep the file's
        // order, and a repeated key keeps its first place with its last value; B4A's ReadMap makes
        // no promise on the order.
        Properties p = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                map.Put(key, value);
                return super.put(key, value);
            }
        };
        try (Reader r = new InputStreamReader(openInputStream(dir, name), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return map;
    }

    /** Writes the map as a properties file, in the map's order; values as B4A writes them (1000.0 as "1000"). */
    public void WriteMap(String dir, String name, Map map) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append('#').append(new Date()).append('\n');
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
            escape(sb, BA.ObjectToString(e.getKey()), true);
            sb.append('=');
            escape(sb, BA.ObjectToString(e.getValue()), false);
            sb.append('\n');
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, name)), StandardCharsets.ISO_8859_1)) {
            w.write(sb.toString());
        }
    }

    /** Escapes text the way java.util.Properties.store does, so Properties.load reads it back as it was. */
    private static void escape(StringBuilder sb, String s, boolean isKey) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case ' ':
                    if (i == 0 || isKey)
                        sb.append('\\');
                    sb.append(' ');
                    break;
                case '\t': sb.append("\\t"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\f': sb.append("\\f"); break;
                case '=': case ':': case '#': case '!': case '\\':
                    sb.append('\\').append(c);
                    break;
                default:
                    if (c < 0x20 || c > 0x7e)
                        sb.append(String.format("\\u%04X", (int) c));
                    else
                        sb.append(c);
            }
        }
    }

    /** An output stream opened by OpenOutput. */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
