/*
 * Copies a font file to a target path with root, trying one more involved method after another
 * until one reports success. It first calls a_2.a, then runs the command from JniConstants.b
 * through RootShell. If that fails, it runs other commands, takes from their output the first
 * column of the line that names the target, and retries with the three-argument command built from
 * it. findByPath scans the entries from a_2.b() for one whose path matches.
 */
package com.lorvatia.ifont.core;

import android.text.TextUtils;

import com.lorvatia.ifont.util.CommandResult;
import com.lorvatia.ifont.util.RootShell;
import com.lorvatia.ifont.jni.JniConstants;

/**
 * Copies font files into place with root access.
 */
public class RootFontUtil {

    /**
     * Returns the first entry from a_2.b() whose b().getPath() equals path; it returns null if
     * none matches or if the scan throws.
     */
    public static com.stericson.RootTools.a.a_2 findByPath(String path) {
        try {
            for (final com.stericson.RootTools.a.a_2 dirItem : com.stericson.RootTools.a_2.b())
                if (dirItem.b().getPath().equals(path))
                    return dirItem;
        } catch (Exception e) {
        }

        return null;
    }

    public static boolean installFontWithRoot(String fromFileName, String targetFileName) {
        boolean result = false;

        // When the first call reports true, no shell command is run.
        if (com.stericson.RootTools.a_2.a(targetFileName, fromFileName)) {
            result = true;
        } else {
            String cmds = JniConstants.b(fromFileName, targetFileName);
            result = RootShell.runWithRootFallback(new String[]{cmds});
            if (!result) {
                // Its output is used only if the command reports success; a failed run leaves
                // cmdResult null, and this retry is skipped.
                CommandResult rst = RootShell.runCommand(true, new String[]{JniConstants.a()});

                String cmdResult = null;
                String group = null;
                if (rst.isSuccess()) {
                    cmdResult = rst.getOutput();
                }

                // take the first column of the line that lists the target file
                if (!TextUtils.isEmpty(cmdResult)) {
                    String[] lines = cmdResult.split("\n");
                    for (String line : lines) {
                        // For example, "  root   root  /system/fonts/a.ttf" is trimmed and split on
                        // runs of spaces into three items; a match
                        // on the last item sets group to "root". If several lines match, the last
                        // one wins, because break exits only the inner loop.
                        line = line.trim();
                        String[] items = line.split(" +");
                        for (String item : items) {
                            if (item.equals(targetFileName)) {
                                group = items[0];
                                break;
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(group)) {
                    cmds = JniConstants.a(fromFileName, group, targetFileName);
                    result = RootShell.runWithRootFallback(new String[]{cmds});
                }
            }

            if (!result) {
                // This final retry reads the output even when the command did not report success,
                // and then parses it the same way as above.
                CommandResult rst = RootShell.runCommand(true, new String[]{JniConstants.b()});
                String cmdResult = rst.getOutput();
                String group = null;
                if (!TextUtils.isEmpty(cmdResult)) {
                    String[] lines = cmdResult.split("\n");
                    for (String line : lines) {
                        line = line.trim();
                        String[] items = line.split(" +");
                        for (String item : items) {
                            if (item.equals(targetFileName)) {
                                group = items[0];
                                break;
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(group)) {
                    cmds = JniConstants.a(fromFileName, group, targetFileName);
                    result = RootShell.runWithRootFallback(new String[]{cmds});
                }
            }
        }

        return result;
    }

}
