/*
 * Stand-in for a RootTools command that keeps its output (see RootTools).
 */
package com.stericson.RootTools.execution;

public class CommandCapture extends Command {

    private final StringBuilder output = new StringBuilder();

    public CommandCapture(int id, String... command) {
        super(id, command);
    }

    @Override
    public void output(int id, String line) {
        output.append(line).append('\n');
    }

    @Override
    public String toString() {
        return output.toString();
    }
}
