/*
 * Reads a zip archive from a file path to report one entry's size, list entry names filtered by a
 * path prefix, or open one entry as a stream. listEntries walks the archive in order with
 * ZipInputStream and leaves each keep-or-skip decision to matchesPrefix. The size and stream
 * helpers look entries up by exact name through ZipFile, and no state is shared between calls.
 */
package com.lorvatia.ifont.util.zip;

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

public class ZipUtils {

    /**
     * 获取zip文件中文件的大小
     *
     * @param zipFile   zip文件路径
     * @param entryFile zip文件中文件路径
     * @return 文件大小，不存在时返回0
     * @throws IOException
     */
    public static long getEntrySize(String zipFile, String entryFile) throws IOException {
        ZipFile file = new ZipFile(zipFile);
        try {
            ZipEntry entry = file.getEntry(entryFile);
            // A missing entry gives 0, while a present entry whose size the archive does not record
            // gives the -1 that getSize returns.
            return entry == null ? 0 : entry.getSize();
        } finally {
            file.close();
        }
    }

    /**
     * 列出zip中文件列表
     *
     * @param zipFile        zip文件路径
     * @param fullPath       文件夹全路径
     * @param recursive      是否包含文件夹
     * @param canContainFile 是否包含文件
     * @throws IOException
     */
    public static List<File> listEntries(String zipFile, String fullPath, boolean recursive, boolean canContainFile) throws IOException {
        List<File> entries = new ArrayList<File>();
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry ze = null;
        try {
        while ((ze = inputStream.getNextEntry()) != null) {
            String name = ze.getName();
            File file;
            if (ze.isDirectory()) {
                // Directory entry names end with a slash, which is cut off so that "fonts/" is
                // matched as "fonts".
                name = name.substring(0, name.length() - 1);
                file = new File(name);
                // Directories are kept only when recursive is set and files only when
                // canContainFile is set, and both must then pass matchesPrefix.
                if (recursive && matchesPrefix(fullPath, name, true)) {
                    entries.add(file);
                }
            } else {
                file = new File(name);
                if (canContainFile && matchesPrefix(fullPath, name, false)) {
                    entries.add(file);
                }
            }
        }
        } finally {
            inputStream.close();
        }
        return entries;
    }

    public static List<File> listEntries(String zipFile, boolean recursive, boolean containsFile) throws IOException {
        // With an empty fullPath, only files at the archive root are kept, and a directory matches
        // only if its trimmed name is empty, since "".indexOf("fonts") is -1.
        return listEntries(zipFile, "", recursive, containsFile);
    }

    private static boolean matchesPrefix(String fullPath, String file, boolean isDir) {
        // 如果fullPath为null，每次都符合要求
        if (fullPath == null) {
            return true;
        }
        int index = -1;
        if (isDir) {
            // 判断匹配子目录前缀
            // fullPath为/data/Data时，/data匹配
            index = fullPath.indexOf(file);
        } else {
            if (fullPath.equals("")) {
                // 判断是否包含analytics.db这样不带路径分隔符的文件
                return !file.contains(File.separator);
            }
            // A file must start with fullPath, so "fonts/" accepts "fonts/a.ttf" and rejects
            // "x/fonts/a.ttf".
            index = file.indexOf(fullPath);
        }
        return index == 0;
    }

    /**
     * 打开zip文件中的某一个文件获得对应文件输入流
     *
     * @param zipFile
     * @param entryFile
     * @return 文件输入流，出错时返回null
     */
    public static InputStream openEntryStream(String zipFile, String entryFile) {
        InputStream inputStream = null;
        ZipFile file = null;
        try {
            file = new ZipFile(zipFile);
            ZipEntry entry = file.getEntry(entryFile);
            final ZipFile openFile = file;
            inputStream = new FilterInputStream(file.getInputStream(entry)) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        openFile.close();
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
        if (inputStream == null && file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any failure is printed and leaves the result null, so callers must check for null before
        // reading.
        return inputStream;
    }

    @Override
    public void finalize() {
    }

}
