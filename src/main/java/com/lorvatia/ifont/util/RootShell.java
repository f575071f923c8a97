/*
 * Runs shell commands through RootTools, with or without root, and builds directory, copy,
 * property and reboot helpers on top. runCommand gives a CommandOutputCollector that fills a local
 * list to the shell object from RootTools.getShell(isRoot), blocks in waitForCommand, then joins the
 * non-blank lines into a CommandResult. runWithRootFallback retries as root only after a non-zero
 * plain attempt, and most helpers go through it, so a command may run twice.
 */
package com.lorvatia.ifont.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.jni.JniConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class RootShell {
	public static CommandResult runCommand(boolean isRoot, String... cmds) {
		CommandResult it = new CommandResult() ;
		// This stays -1 if any step throws, so a failed run never reports success.
		int exitCode = -1;
		final List<String> output = new ArrayList<String>();
		// The collector's timeout argument is 1, and the lines it gathers are read below once
		// waiting ends.
		com.stericson.RootTools.execution.CommandCapture cmdResult = new CommandOutputCollector(1,cmds,output);
		try {
			com.stericson.RootTools.execution.Shell shell = com.stericson.RootTools.RootTools.getShell(isRoot);
			shell.add(cmdResult);
			waitForCommand(shell, cmdResult);
			exitCode = cmdResult.getExitCode();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		} catch (com.stericson.RootTools.exceptions.RootDeniedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			it.setExitCode(exitCode);
		}
		
		String msg = "";
		// Null and blank lines are dropped, and each kept line ends with a newline. cmds must be
		// non-empty because cmds[0] is logged.
		for(String line : output){
			if(line == null || TextUtils.isEmpty(line.trim()))
				continue;
			msg += line + "\n";
		}
		AppLog.logError("", "runCmd:" + cmds[0] +" root:" + isRoot + " exitCode:" + exitCode + " result:" + msg);
		
		it.output = msg;
		
		return it;
	}
	
	/**
	 * Blocks until cmd.isFinished() returns true, waiting on the command's monitor up to 2000 ms per pass;
	 * an interrupt is printed and the loop goes on.
	 */
	public static void waitForCommand(com.stericson.RootTools.execution.Shell shell, com.stericson.RootTools.execution.Command cmd) {
		  while(!cmd.isFinished()) {
			  com.stericson.RootTools.RootTools.log("RootTools v3.4", shell.getCommandQueuePositionString(cmd));
		    
		    synchronized(cmd) {
		      try {
		        if(!cmd.isFinished()) {
		          cmd.wait(2000);
		        }
		      } catch (InterruptedException e) {
		        e.printStackTrace();
		      }
		    }
		    
		    // When neither cmd.isExecuting() nor cmd.isFinished() holds, the shell's isExecuting and
		    // isReading flags only choose which warning and current stack trace get printed;
		    // nothing is thrown and waiting continues.
		    if(cmd.isExecuting() || cmd.isFinished()) {
		      continue;
		    }
		    
		    if(shell.isExecuting == false && shell.isReading == false) {
				AppLog.logError("RootTools v3.4", 
		    		  "Waiting for a command to be executed in a shell that is not executing and not reading! \n\n Command: " 
		    		  + cmd.getCommand());
		      Exception e = new Exception();
		      e.setStackTrace(Thread.currentThread().getStackTrace());
		      e.printStackTrace();
		    } else if(shell.isExecuting == true && shell.isReading == false) {
				AppLog.logError("RootTools v3.4", 
		    		  "Waiting for a command to be executed in a shell that is executing but not reading! \n\n Command: " 
		    		  + cmd.getCommand());
		      Exception e = new Exception();
		      e.setStackTrace(Thread.currentThread().getStackTrace());
		      e.printStackTrace();
		    } else {
				AppLog.logError("RootTools v3.4", 
		    		  "Waiting for a command to be executed in a shell that is not reading! \n\n Command: " 
		    		  + cmd.getCommand());
		      Exception e = new Exception();
		      e.setStackTrace(Thread.currentThread().getStackTrace());
		      e.printStackTrace();
		    } 
		  }
	}
	
	public static void makeDirectory(String path){
		// The path is double-quoted so spaces survive, and -p creates parents and succeeds if the
		// directory already exists.
		runWithRootFallback("mkdir -p \"" + path + "\"");
	}
	
	/**
	 * An IOException from closeAllShells() is only printed; the answer always comes from isAccessGiven().
	 */
	public static boolean hasRootAccess(){
		try {
			com.stericson.RootTools.RootTools.closeAllShells();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return com.stericson.RootTools.RootTools.isAccessGiven();
	}
	
	public static boolean grantPermission(String pkgName, String perm) {
		String cmd = "pm grant " + pkgName + " " + perm;
		return runCommand(true, cmd).isSuccess();
	}

	public static boolean runWithRootFallback(String... commands) {
		// The || short-circuits, so the root attempt runs only when the plain one exits non-zero.
		return runCommand(false, commands).isSuccess() || runCommand(true, commands).isSuccess();
	}
	
	public static int copyFileAsRoot(String from, String to) throws IOException {
		File fout = new File(to);
		// An existing destination outside the sdcard is replaced by the non-empty result of
		// resolveSdcardPath, for both the command and the temp file name.
		if(FontInstaller.pathExists(to) && !FontInstaller.isSdcardPath(to)){
			String sdcardPath = FontInstaller.resolveSdcardPath(to);
			if(!TextUtils.isEmpty(sdcardPath)){
				fout = new File(sdcardPath);
				to = sdcardPath;
			}
		}
		
		String cmd = JniConstants.a(from, to);
		boolean success = runWithRootFallback(cmd);
		if(success){
			FontInstaller.chmodDefault(to);
		}else{
			// As a fallback, a temp path in FontPaths.TMP_DIR with the destination's name goes
			// through DownloadUtils.copyFile and FontInstaller.installFont, whose code is
			// returned. The finally removes the temp path either way; 14 is returned only if this
			// throws.
			String tmp = FontPaths.TMP_DIR + File.separator + fout.getName();
			try {
				DownloadUtils.copyFile(tmp, from);
				return FontInstaller.installFont(tmp, to);
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				FontInstaller.removeRecursively(tmp);
			}
		}
		
		return success ? 0 : 14;
	}
	
	public static boolean rebootDevice(){
		Context c = IFontApplication.getInstance();
		
		String defRebootPath = c.getFilesDir() + File.separator + "reboot";
		File defRebootFile = new File(defRebootPath);
		if(!defRebootFile.getParentFile().exists())
			defRebootFile.getParentFile().mkdirs();
		// The reboot asset is copied into the files dir once; if that copy fails, the chain falls
		// through to the plain reboot commands.
		if(!defRebootFile.exists()){
			AssetManager am = c.getAssets();
			InputStream is = null;
			try {
				is = am.open("reboot");
				DownloadUtils.copyStreamToFile(is, defRebootPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		runWithRootFallback("chmod 777 \"" + defRebootPath + "\"");
		// Each attempt uses the root fallback, and the next one runs only while all earlier ones
		// have failed.
		boolean success = runWithRootFallback(defRebootPath);
		if (!success) {
			success = runWithRootFallback("reboot");
		}
		if (!success) {
			success = runWithRootFallback("/system/bin/reboot");
		}
		return success;
	}
	
	public static void setSystemProperty(String key, String name){
		// The value is single-quoted for the shell; only a root shell is used and the result is
		// ignored.
		String cmd = "setprop " + key +" \'"+name+"\'";
		runCommand(true, cmd);
	}
	
	public static boolean rebootToRecovery(){
		Context c = IFontApplication.getInstance();
		
		String defRebootPath = c.getFilesDir() + File.separator + "reboot";
		File defRebootFile = new File(defRebootPath);
		if(!defRebootFile.getParentFile().exists())
			defRebootFile.getParentFile().mkdirs();
		if(!defRebootFile.exists()){
			AssetManager am = c.getAssets();
			InputStream is = null;
			try {
				is = am.open("reboot");
				DownloadUtils.copyStreamToFile(is, defRebootPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		runWithRootFallback("chmod 777 \"" + defRebootPath + "\"");
		// This is the same chain as rebootDevice, with each command given the recovery argument.
		boolean success = runWithRootFallback(defRebootPath + " recovery");
		
		if(!success){
			success = runWithRootFallback("reboot recovery");
		}
		
		if(!success){
			success = runWithRootFallback("/system/bin/reboot recovery");
		}
		
		return success;
	}
}
