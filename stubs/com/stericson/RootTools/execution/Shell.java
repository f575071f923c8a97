/*
 * Stand-in for a RootTools shell on the phone (see RootTools): runs each command of a Command at
 * once. A root shell records setprop values, answers getprop from them and ends every command with
 * exit code 0; a plain shell answers getprop and refuses everything else with exit code 1.
 */
package com.stericson.RootTools.execution;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Shell {

    private static final Map<String, String> properties = new HashMap<>();
    private static final Pattern SETPROP = Pattern.compile("setprop '?([^' ]+)'? '?([^']*)'?");

    public boolean isExecuting;
    public boolean isReading;
    private final boolean root;

    public Shell(boolean root) {
        this.root = root;
    }

    public Command add(Command command) {
        int exitCode = 0;
        for (String line : command.command) {
            Log.i("RootTools", (root ? "# " : "$ ") + line);
            Matcher set = SETPROP.matcher(line);
            if (line.startsWith("getprop ")) {
                String value = properties.get(line.substring(8).trim());
                if (value != null) {
                    command.output(command.id, value);
                }
            } else if (!root) {
                exitCode = 1;
            } else if (set.matches()) {
                properties.put(set.group(1), set.group(2));
            }
        }
        command.finish(exitCode);
        return command;
    }

    public String getCommandQueuePositionString(Command command) {
        return "Command is done: " + command.getCommand();
    }
}
