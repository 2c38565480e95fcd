/*
 * Extracts every entry of a zip file under folderPath, creating directories as needed and
 * overwriting files of the same name. Each entry is copied in 8 KB chunks, and try-with-resources
 * closes the ZipFile and each stream even when a copy fails. An IOException stops extraction and
 * leaves the entries already written in place.
 */
package quaravel.qq2541225900.pandian.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 解压 zipFile 到 folderPath，同名文件被覆盖
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entry names are resolved relative to folderPath, so "a/b.txt" lands in
                // folderPath/a/b.txt.
                File target = new File(folderPath, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
