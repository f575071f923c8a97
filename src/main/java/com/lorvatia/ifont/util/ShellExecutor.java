/*
 * Runs command lines through the RootTools shell classes, in a normal or a root shell, and reports
 * the exit code and the non-blank output as a CommandResult. runCommand does the core work: it
 * hands a command to the shell, blocks in waitForCommand, and then joins the lines that the
 * overriding callback collected; computeMd5 repeats that pattern with its own parsing.
 * runWithFallback tries a plain shell before root, and the reboot, copy and mkdir helpers build on
 * it, passing caller values through shellQuote. Every call blocks its thread inside
 * waitForCommand's loop.
 */
package com.lorvatia.ifont.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.jni.JniConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShellExecutor {
    protected static final String TAG = "h";

    /**
     * Calls RootTools a_2.a() first, printing and ignoring any IOException, then returns whatever
     * a_2.c() reports.
     */
    public static boolean isRooted() {
        try {
            com.stericson.roottools.a_2.a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return com.stericson.roottools.a_2.c();
    }

    public static boolean grantPermission(String packageName, String permission) {
        // Both arguments are single-quoted, so each one stays a single shell word; this runs only
        // as root and is true only for exit code 0.
        CommandResult result = runCommand(true, new String[]{"pm grant " + shellQuote(packageName) + " " + shellQuote(permission)});
        return result.isSuccess();
    }

    /**
     * Runs the whole list in a non-root shell and, only if that exit code is not 0, runs the same
     * list again as root, so a command can execute twice; true if either attempt exits 0.
     */
    public static boolean runWithFallback(String... commands) {
        if (runCommand(false, commands).isSuccess()) {
            return true;
        }
        return runCommand(true, commands).isSuccess();
    }

    public static boolean runCommandSucceeds(boolean useRoot, String... commands) {
        CommandResult result = runCommand(useRoot, commands);
        return result.isSuccess();
    }

    /**
     * The exit code stays -1 when opening the shell or running the command throws, which makes
     * isSuccess false; commands needs at least one entry because commands[0] is logged.
     */
    public static CommandResult runCommand(boolean useRoot, String... commands) {
        CommandResult result = new CommandResult();
        int ret = -1;

        final List<String> linesFull = new ArrayList<String>();
        try {

            com.stericson.a.b.b_2 shell = com.stericson.a.a_2.a(useRoot);

            // The anonymous subclass copies each string passed to a(int, String) into linesFull
            // before handing it to the superclass.
            com.stericson.a.b.a_2 command = new com.stericson.a.b.a_2(0, false, commands) {
                @Override
                public void a(int paramInt, String paramString) {

                    linesFull.add(paramString);
                    super.a(paramInt, paramString);
                }
            };
            shell.a(command);
            waitForCommand(shell, command);
            ret = command.f();

        } catch (Exception e) {
            e.printStackTrace();
        }

        String lines = "";
        // Null and blank lines are dropped and the rest end with a newline, e.g. "a", " ", "b"
        // becomes "a\nb\n".
        for (String line : linesFull) {
            if (line != null && !TextUtils.isEmpty(line.trim())) {
                lines += line + "\n";
            }
        }
        AppLog.logError("", "runCmd:" + commands[0] + " root:" + useRoot + " exitCode:" + ret + " result:" + lines);
        result.output = lines;
        result.exitCode = ret;
        return result;
    }

    /**
     * Loops until command.e() is true, waiting on the command's monitor for up to 2000 ms per
     * round; the inner e() check skips the wait when it has already turned true. Interrupts are
     * printed and the loop continues, with no overall time limit.
     */
    private static void waitForCommand(com.stericson.a.b.b_2 shell, com.stericson.a.b.a_2 command) {
        while (!command.e()) {
            synchronized (command) {
                try {
                    if (!command.e())
                        command.wait(2000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // While d() and e() are both false, each round logs a diagnostic and a stack trace,
            // with the message picked by the shell's b and c flags; nothing is aborted.
            if (!command.d() && !command.e()) {
                // the command is still waiting for the shell to run it
                if (!shell.b && !shell.c) {
                    com.stericson.a.a_2.a("", "Waiting for a command to be executed in a shell that is not executing and not reading! \n\n Command: " + command.c());
                    Exception e = new Exception();
                    e.setStackTrace(Thread.currentThread().getStackTrace());
                    e.printStackTrace();
                } else if (shell.b && !shell.c) {
                    com.stericson.a.a_2.a(TAG, "Waiting for a command to be executed in a shell that is executing but not reading! \n\n Command: " + command.c());
                    Exception e = new Exception();
                    e.setStackTrace(Thread.currentThread().getStackTrace());
                    e.printStackTrace();
                } else {
                    com.stericson.a.a_2.a(TAG, "Waiting for a command to be executed in a shell that is not reading! \n\n Command: " + command.c());
                    Exception e = new Exception();
                    e.setStackTrace(Thread.currentThread().getStackTrace());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Extracts the reboot asset into the files directory once, runs chmod 777 on it, then tries
     * that binary, plain reboot and /system/bin/reboot in turn through runWithFallback, stopping
     * at the first exit code 0.
     */
    public static boolean rebootDevice() {
        Context context = App.getContext();
        String path = context.getFilesDir() + File.separator + "reboot";
        File reboot = new File(path);
        if (!reboot.getParentFile().exists()) {
            reboot.getParentFile().mkdirs();
        }
        if (!reboot.exists()) {
            AssetManager assetManager = context.getAssets();
            try {
                // A failed copy is only printed, and the chain then goes on to the plain reboot
                // commands.
                DownloadFiles.writeStreamToFile(assetManager.open("reboot"), path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ShellExecutor.runWithFallback("chmod 777 \"" + path + "\"");
        boolean ret = ShellExecutor.runWithFallback(path);
        if (!ret)
            ret = ShellExecutor.runWithFallback("reboot");
        if (!ret)
            ret = ShellExecutor.runWithFallback("/system/bin/reboot");
        return ret;
    }

    /**
     * Same steps as rebootDevice with recovery added to each attempt, sharing the same extracted
     * file.
     */
    public static boolean rebootRecovery() {
        Context context = App.getContext();
        String path = context.getFilesDir() + File.separator + "reboot";
        File reboot = new File(path);
        if (!reboot.getParentFile().exists()) {
            reboot.getParentFile().mkdirs();
        }
        if (!reboot.exists()) {
            AssetManager assetManager = context.getAssets();
            try {
                DownloadFiles.writeStreamToFile(assetManager.open("reboot"), path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ShellExecutor.runWithFallback("chmod 777 \"" + path + "\"");
        boolean ret = ShellExecutor.runWithFallback(path + " recovery");
        if (!ret)
            ret = ShellExecutor.runWithFallback("reboot recovery");
        if (!ret)
            ret = ShellExecutor.runWithFallback("/system/bin/reboot recovery");
        return ret;
    }

    /**
     * Returns 0 when the JniConstants.a command succeeds in either shell, after applyPermissions
     * on the target. Otherwise it stages the file through a temp path and returns installFileTo's
     * own code; 14 is returned only when that fallback throws. The temp file is deleted in every
     * fallback case.
     */
    public static int copyFileWithRoot(String src, String dest) {
        int errCode = 0;

        File destFile = new File(dest);
        // An existing destination that is not on the sdcard is swapped for a non-empty
        // resolveSdcardPath result, and destFile follows so the temp name matches.
        if (FontInstaller.pathExists(dest) && !FontInstaller.isSdcardPath(dest)) {
            String sdExt = FontInstaller.resolveSdcardPath(dest);
            if (!TextUtils.isEmpty(sdExt)) {
                destFile = new File(sdExt);
                dest = sdExt;
            }
        }
        boolean installed = ShellExecutor.runWithFallback(JniConstants.a(src, dest));
        if (installed) {
            FontInstaller.applyPermissions(dest);
        } else {
            //通过先下载，然后再调用安装
            String tmp = AppPaths.tmpDir + File.separator + destFile.getName();
            try {
                DownloadFiles.copyFile(tmp, src);
                return FontInstaller.installFileTo(tmp, dest);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                FontInstaller.deleteFile(tmp);
            }
        }
        if (!installed && errCode == 0) {
            errCode = 14;
        }
        return errCode;
    }

    /**
     * Builds prefixes one segment at a time, skipping empty ones, and runs mkdir for each prefix
     * that pathExists rejects; an absolute dir keeps its leading slash, e.g. "/data/fonts" gives
     * "/data/" then "/data/fonts/". When dir is a data path, each prefix created also gets applyPermissions
     * and a root chown to system.system.
     */
    public static void createDirectoriesAsRoot(String dir) {
        String[] dirs = dir.split("/");
        StringBuffer prefix = new StringBuffer(dir.startsWith("/") ? "/" : "");
        for (String dirName : dirs) {
            if (TextUtils.isEmpty(dirName))
                continue;
            prefix.append(dirName + "/");
            if (!FontInstaller.pathExists(prefix.toString())) {
                final String command = "mkdir " + shellQuote(prefix.toString());
                boolean success = ShellExecutor.runWithFallback(command);
                if (success && FontInstaller.isDataPath(dir)) {
                    FontInstaller.applyPermissions(prefix.toString());
                    ShellExecutor.runCommandSucceeds(true, "chown system.system " + shellQuote(prefix.toString()));
                }
            }
        }
    }

    /**
     * 设置系统属性
     */
    public static void setSystemProperty(String key, String value) {
        // Runs as root with both parts quoted; the outcome is discarded.
        ShellExecutor.runCommandSucceeds(true, "setprop " + shellQuote(key) + " " + shellQuote(value));
    }

    /**
     * Wraps the argument in single quotes and rewrites each inner quote as '\'' so the shell reads
     * the text literally, e.g. it's becomes 'it'\''s'; null becomes ''.
     */
    private static String shellQuote(String arg) {
        if (arg == null) {
            arg = "";
        }
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * Runs md5 in a non-root shell and parses only the first output line: if splitting on two
     * spaces yields exactly two parts, the first is returned, e.g. "abc  /x.ttf" gives "abc". No
     * output, any other shape, or an exception gives "".
     */
    public static String computeMd5(String fileName) {

        final String commands[] = {"md5 " + shellQuote(fileName)};
        final List<String> result = new ArrayList<String>();
        try {

            com.stericson.a.b.b_2 shell = com.stericson.a.a_2.a(false);

            com.stericson.a.b.a_2 command = new com.stericson.a.b.a_2(0, false, commands) {
                @Override
                public void a(int paramInt, String paramString) {
                    result.add(paramString);
                    super.a(paramInt, paramString);
                }
            };
            shell.a(command);
            waitForCommand(shell, command);

            command.f();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result.size() > 0) {
            String md5Line = result.get(0);
            String split[] = md5Line.split("  ");
            if (split.length == 2) {
                return split[0];
            }
        }
        return "";
    }

    /**
     * exitCode starts at -1 and runCommand sets both fields; isSuccess holds only for 0.
     */
    public static class CommandResult {
        private int exitCode = -1;
        private String output;

        public boolean isSuccess() {
            return exitCode == 0;
        }

        public String getOutput() {
            return output;
        }
    }

}
