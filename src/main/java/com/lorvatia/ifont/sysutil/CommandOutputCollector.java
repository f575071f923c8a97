/*
 * Collects shell output lines into the caller's list, skipping any line containing "not found";
 * getSystemPropertyShell reads the result.
 */
package com.lorvatia.ifont.sysutil;

import com.stericson.RootTools.execution.CommandCapture;

import java.util.List;

final class CommandOutputCollector extends CommandCapture {
    final List lines;

    CommandOutputCollector(int type, String[] command, List list) {
        super(type, command);
        lines = list;
    }

    @Override
    public 	void 		output(int i, String s)
    {
        if (!s.contains("not found"))
            lines.add(s);
    }
}
