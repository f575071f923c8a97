/*
 * Stand-in for RootTools (com.stericson.RootTools, not served) and the rooted phone behind it: a
 * device, not rebuilt here. Root access is given when the system property roottools.access is
 * "given", else refused. Shells run nothing on this machine: each command is logged (tag
 * RootTools) and answered with an exit code, see Shell.
 */
package com.stericson.RootTools;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import com.stericson.RootTools.exceptions.RootDeniedException;
import com.stericson.RootTools.execution.Shell;

public class RootTools {

    public static boolean isAccessGiven() {
        return "given".equals(System.getProperty("roottools.access"));
    }

    public static Shell getShell(boolean root) throws IOException, TimeoutException, RootDeniedException {
        if (root && !isAccessGiven()) {
            throw new RootDeniedException("root access refused");
        }
        return new Shell(root);
    }

    public static void closeAllShells() throws IOException {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
