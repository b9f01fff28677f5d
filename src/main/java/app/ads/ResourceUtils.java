/*
 * Serves files packed into one raw resource. loadHeader parses the table of contents into entries
 * and remembers the context and resource id. Every other method finds its path as "dir/fileName"
 * in that list, opens a fresh stream on the same resource and skips to the entry's offset. From
 * there the bytes are returned whole, copied to a file, decoded as a bitmap, or read as a zip and
 * extracted into a folder. Until loadHeader runs, entries is empty and path lookups report not
 * found as -1, null or false.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ResourceUtils {
    public static String logTag = "MakeOversResourceUtils";
    /**
     * Kept in header order; if two entries have the same path, lookups stop at the first match.
     */
    public static List<ResourceEntry> entries = new ArrayList<>();
    public static Context context;
    public static int resourceId;

    public static int unzipFiles(String zipFile, String outputDir) {
        // Defaults are to overwrite existing files and keep the entry names as they are.
        return unzipFiles(zipFile, outputDir, true, false);
    }

    public static int unzipFiles(String zipFile, String outputDir, boolean overwrite, boolean saveHash) {
        AppLogger.log(logTag, "## unZipFiles " + zipFile);
        int numFiles = 0;
        try {
            ResourceEntry entry = null;
            for (int i = 0; i < entries.size(); i++) {
                ResourceEntry candidate = entries.get(i);
                if (zipFile.equals(candidate.dir + "/" + candidate.fileName)) {
                    entry = candidate;
                    break;
                }
            }
            // -1 means the path is not in the header. 0 means it was found but no zip entry was
            // read.
            if (entry == null) return -1;
            InputStream stream = context.getResources().openRawResource(resourceId);
            // Offsets are counted from the start of the raw resource, since each read opens a
            // fresh stream.
            stream.skip(entry.offset);
            byte[] buffer = new byte[1024];
            ZipInputStream zipStream = new ZipInputStream(stream);
            for (ZipEntry zipEntry = zipStream.getNextEntry(); zipEntry != null; zipEntry = zipStream.getNextEntry()) {
                String name = zipEntry.getName();
                String saveName = name;
                if (saveHash) {
                    // Each name becomes its 32-character MD5 hex, so "a/b.png" is saved as one
                    // flat file name with no folder or extension.
                    saveName = AppUtils.md5(name);

                }
                AppLogger.log(logTag, " Zip entry file: " + name + ". Save name: " + saveName);
                // Counts every zip entry seen, including directories and files skipped because
                // they exist, not only files written.
                ++numFiles;
                File outFile = new File(outputDir + "/" + saveName);
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                } else if (!outFile.exists() || overwrite) {
                    // Parent folders are created here because a zip can list a file before its
                    // folder.
                    outFile.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(outFile);
                    int len;
                    // read returns -1 at the end of the current zip entry, so this loop copies
                    // exactly one file.
                    while ((len = zipStream.read(buffer, 0, buffer.length)) > -1) {
                        out.write(buffer, 0, len);
                    }
                    out.close();
                }
                zipStream.closeEntry();
            }
            zipStream.close();
            stream.close();
            AppLogger.log(logTag, "## unZipFiles Done! numFiles = " + numFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numFiles;
    }

    // Reads a little-endian 32-bit int.
    public static int readIntLE(byte[] source, int start) {
        // Masking with 0xFF stops negative bytes from sign-extending. Bytes 10 00 00 00 give 16,
        // and 00 01 00 00 give 256.
        return (source[start] & 0xFF) | ((source[start + 1] & 0xFF) << 8) | ((source[start + 2] & 0xFF) << 16) | (source[start + 3] & 0xFF) << 24;
    }

    public static Bitmap decodeBitmap(int offset, int length, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            InputStream stream = context.getResources().openRawResource(resourceId);
            stream.skip(offset);
            byte[] buffer = new byte[length];
            stream.read(buffer, 0, length);
            stream.close();

            if (options == null) {
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, length);
            } else {
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, length, options);
            }
            // An OutOfMemoryError or IOException leaves bitmap null, so the caller gets null.
            System.gc();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(String filename, int sampleSize) {
        ResourceEntry entry = null;
        for (int i = 0; i < entries.size(); i++) {
            ResourceEntry candidate = entries.get(i);
            if (filename.equals(candidate.dir + "/" + candidate.fileName)) {
                entry = candidate;
                break;
            }
        }
        if (entry == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 2 decodes at half width and half height, which is a quarter of the
        // pixels. inMutable makes the bitmap editable.
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        return decodeBitmap(entry.offset, entry.length, options);
    }

    // Header layout: entry count, then for each entry a 32-byte dir, a 32-byte file name, its length and its offset.
    public static void loadHeader(Context context, int id) {
        AppLogger.log(logTag, "## loadHeader... ");
        ResourceUtils.context = context;
        resourceId = id;
        // Clearing first means a second call replaces the table instead of adding to it.
        entries.clear();
        try {
            InputStream stream = context.getResources().openRawResource(resourceId);
            byte[] buffer = new byte[4 * 3];
            stream.read(buffer, 0, 4);
            // Each entry record is 32 + 32 + 4 + 4 = 72 bytes, so the table of contents for n
            // entries takes 4 + 72n bytes.
            int numFiles = readIntLE(buffer, 0);
            for (int i = 0; i < numFiles; i++) {
                ResourceEntry entry = new ResourceEntry();
                entry.readHeader(stream);
                entries.add(entry);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void listFiles(String dir, List<String> out) {
        for (int i = 0; i < entries.size(); i++) {
            ResourceEntry entry = entries.get(i);
            // Matches the dir exactly, so subfolders are not listed. Results are appended to out
            // without clearing it.
            if (entry.dir.equals(dir)) {
                out.add(dir + "/" + entry.fileName);
            }
        }
    }

    public static byte[] readRawBytes(int offset, int length) {
        byte[] buffer = null;
        try {
            InputStream stream = context.getResources().openRawResource(resourceId);
            stream.skip(offset);
            buffer = new byte[length];
            stream.read(buffer, 0, length);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on an IOException.
            buffer = null;
        }
        return buffer;
    }

    public static byte[] readEntryBytes(String path) {
        ResourceEntry entry = null;
        for (int i = 0; i < entries.size(); i++) {
            ResourceEntry candidate = entries.get(i);
            if (path.equals(candidate.dir + "/" + candidate.fileName)) {
                entry = candidate;
                break;
            }
        }
        if (entry == null) return null;
        return readRawBytes(entry.offset, entry.length);
    }

    public static boolean extractEntry(String entryPath, String outPath) {
        try {
            ResourceEntry entry = null;
            for (int i = 0; i < entries.size(); i++) {
                ResourceEntry candidate = entries.get(i);
                if (entryPath.equals(candidate.dir + "/" + candidate.fileName)) {
                    entry = candidate;
                    break;
                }
            }
            if (entry == null) return false;
            int sizeRead = 0;
            final int BUFFER_SIZE = 1024 * 4;
            byte[] buffer = new byte[BUFFER_SIZE];
            // The output file is created before the resource is opened, and its parent folder must
            // already exist.
            FileOutputStream outStream = new FileOutputStream(new File(outPath));
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            inputStream.skip(entry.offset);
            while (sizeRead < entry.length) {
                int bufferSize = BUFFER_SIZE;
                // Copies in chunks of at most 4096 bytes with the last one trimmed. A 10000-byte
                // entry is read as 4096, 4096 and 1808.
                if (entry.length - sizeRead < bufferSize) {
                    bufferSize = entry.length - sizeRead;
                }
                int actualSize = inputStream.read(buffer, 0, bufferSize);
                outStream.write(buffer, 0, actualSize);
                sizeRead += actualSize;
            }
            outStream.close();
            inputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One table-of-contents record, giving where a packed file lies inside the resource.
     */
    static class ResourceEntry {
        public String dir;
        public String fileName;
        public int length;
        public int offset;

        public ResourceEntry() {
        }

        public void readHeader(InputStream stream) {
            try {
                byte[] buffer = new byte[128];
                stream.read(buffer, 0, 32);
                // The dir and name fields are fixed at 32 bytes with zero-byte padding, which is
                // stripped here. Longer names cannot fit.
                dir = new String(buffer, 0, 32, "UTF-8").replace("\0", "");
                stream.read(buffer, 0, 32);
                fileName = new String(buffer, 0, 32, "UTF-8").replace("\0", "");
                stream.read(buffer, 0, 4);
                length = readIntLE(buffer, 0);
                stream.read(buffer, 0, 4);
                offset = readIntLE(buffer, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
