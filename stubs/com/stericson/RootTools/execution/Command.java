/*
 * Stand-in for a RootTools command (see RootTools): the command lines, their output callback and
 * the exit code that the shell gives back.
 */
package com.stericson.RootTools.execution;

public abstract class Command {

    final int id;
    final String[] command;
    private boolean finished;
    private int exitCode = -1;

    public Command(int id, String... command) {
        this.id = id;
        this.command = command;
    }

    public abstract void output(int id, String line);

    synchronized void finish(int exitCode) {
        this.exitCode = exitCode;
        finished = true;
        notifyAll();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isExecuting() {
        return false;
    }

    public String getCommand() {
        StringBuilder text = new StringBuilder();
        for (String line : command) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    public int getExitCode() {
        return exitCode;
    }
}
