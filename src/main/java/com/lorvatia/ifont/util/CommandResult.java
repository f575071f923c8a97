/*
 * Holds the exit code and joined output of one shell run; success means exactly 0, and the default
 * is -1.
 */
package com.lorvatia.ifont.util;

public class CommandResult{
	private int exitCode = -1;
	String output;
	public void setExitCode(int exitCode) {
		this.exitCode = exitCode;
	}
	public boolean isSuccess(){
		return exitCode == 0;
	}
	public String getOutput() {
		return output;
	}
}
