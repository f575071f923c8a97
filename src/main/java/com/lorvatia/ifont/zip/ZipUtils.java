/*
 * Reads .zip archives on disk without extracting them. It lists entry names filtered by a path
 * prefix, reports an entry's uncompressed size and opens a stream on one entry. Each method opens
 * its own archive and closes it before returning, except openEntryStream, whose returned stream
 * closes the archive when that stream is closed.
 */
package com.lorvatia.ifont.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZipUtils
{
    // Function to list the folders and/or files inside a .zip archive
    public static List<File> listEntries(String path, boolean listFolders,
            boolean listFiles) throws IOException {
        // An empty match path keeps only files whose names contain no File.separator, that is,
        // top-level files.
        return listEntriesMatching(path, "", listFolders, listFiles);
    }

    public static List<File> listEntriesMatching(String path, String matchPath,
            boolean listFolders, boolean listFiles) throws IOException {
        List<File> files = new ArrayList<File>();
        ZipInputStream zis = new ZipInputStream(new FileInputStream(path));
        try {

        // Walk through the entries of the archive
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            String fileName = ze.getName();
            if (ze.isDirectory()) {
                // A directory entry's name ends in a slash, so the last character is cut: "fonts/"
                // becomes "fonts" before matching. The returned File objects are relative names
                // inside the archive, not paths on disk.
                fileName = fileName.substring(0, fileName.length() - 1);
                File f = new File(fileName);
                if (listFolders && matchesEntry(matchPath, fileName, true)) {
                    files.add(f);
                }
            } else {
                File f = new File(fileName);
                if (listFiles && matchesEntry(matchPath, fileName, false)) {
                    files.add(f);
                }
            }
        }

        } finally {
            // Close the stream and stop reading
            zis.close();
        }
        return files;
    }

    /**
     * A null pathInZip matches everything. A folder matches when pathInZip starts with the folder
     * name, so "fonts/latin" matches folder "fonts". A file matches when its name starts with
     * pathInZip, so "fonts/" matches both "fonts/a.ttf" and "fonts/sub/b.ttf".
     */
    private static boolean matchesEntry(String pathInZip, String entry,
            boolean isfolder) {
        if (pathInZip == null) {
            return true;
        }
        if (isfolder) {
            return pathInZip.indexOf(entry) == 0;
        }

        if (pathInZip.equals("")) {
            return !entry.contains(File.separator);
        }

        return entry.indexOf(pathInZip) == 0;
    }

    // Function to read the size of a entry inside the zip archive, without
    // extracting it
    public static long getEntrySize(String Path, String entry)
            throws IOException {
        ZipFile zip = new ZipFile(Path);
        try {
        ZipEntry ze = zip.getEntry(entry);
        // A missing entry gives 0. An entry whose size is unknown gives -1 from ZipEntry.getSize.
        if (ze == null) {
            return 0;
        }
        return ze.getSize();
        } finally {
            zip.close();
        }
    }

    // Function to open an input stream on a entry inside the zip archive
    public static InputStream openEntryStream(String path, String entry) {

        try {
            // Open the zip file
            final ZipFile zip = new ZipFile(path);
            InputStream is = null;
            try {

            // Get the entry from the zip
            ZipEntry ZEntry = zip.getEntry(entry);
            // Open the input stream
            is = zip.getInputStream(ZEntry);
            } finally {
                // If no stream was obtained, whether through an exception or a null result, the
                // archive is closed here because no returned stream will own it.
                if (is == null) {
                    zip.close();
                }
            }
            // The caller owns the returned stream and must close it. close shuts the entry stream
            // first and then the ZipFile, even if the first close throws.
            return new FilterInputStream(is) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        zip.close();
                    }
                }
            };
        } catch (ZipException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every caught failure ends here, so callers must treat null as an unreadable archive or
        // entry.
        return null;
    }

    /**
     * Empty override, so nothing is released at garbage collection; archives are closed only by
     * the close calls above.
     */
    @Override
    public void finalize() {}

}
