/*
 * RootTools command whose a(int, String) override appends each line to the caller's list, which
 * runCommand joins.
 */
package com.lorvatia.ifont.util;

import java.util.List;

final class CommandOutputCollector extends com.stericson.RootTools.execution.CommandCapture {
  final List outputLines;

  CommandOutputCollector(int timeout, String[] cmds, List outputLines) {
          super(timeout, cmds);
          this.outputLines = outputLines;
  }

  @Override
  public void output(int commandId, String line) {
          this.outputLines.add(line);
  }
}
