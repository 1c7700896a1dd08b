// Stands in for outside code: the ABZipUnzip library (written here from how the app calls it).
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Zips a folder and unzips an archive (java.util.zip). */
public class ABZipUnzip {
    /** Extracts every entry of the archive under the folder (made when missing). */
    public void ABUnzip(String zipFile, String targetDir) throws IOException {
        File target = new File(targetDir);
        target.mkdirs();
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                File f = new File(target, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    copy(zin, out);
                }
            }
        }
    }

    /**
     * Zips the files under the folder (recursively). An entry's name is the file's path relative to the
     * folder (given with or without a trailing "/"), so ABUnzip gives back the same names (plcn.cnf, ...).
     */
    public void ABZipDirectory(String folder, String zipFile) throws IOException {
        try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zipFile))) {
            add(zout, new File(folder), new File(folder).getPath().length() + 1);
        }
    }

    private static void add(ZipOutputStream zout, File dir, int cut) throws IOException {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory()) {
                add(zout, f, cut);
                continue;
            }
            zout.putNextEntry(new ZipEntry(f.getPath().substring(cut)));
            try (InputStream in = new FileInputStream(f)) {
                copy(in, zout);
            }
            zout.closeEntry();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
    }
}
