/*
 * Turns a name, such as a package name, into a file name: characters that a file name cannot hold
 * become '_'.
 */
package com.lorvatia.ifont.util;

public class FileNameUtil {

    public static String toFileName(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
