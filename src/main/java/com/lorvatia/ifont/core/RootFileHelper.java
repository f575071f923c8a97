/*
 * Remounts a mount point with given options as root, trying RootTools first and then shell
 * commands, and can also look up a mount by its mount point.
 */
package com.lorvatia.ifont.core;

import android.text.TextUtils;

import com.lorvatia.ifont.util.ShellExecutor;
import com.lorvatia.ifont.jni.JniConstants;
import com.stericson.roottools.RootTools;
import com.stericson.roottools.containers.Mount;

public class RootFileHelper {

	/**
	 * Returns the mount whose mount point equals filePath exactly, or null when none matches or
	 * listing mounts throws.
	 */
	public static Mount findFileByPath(
			String filePath) {
		Mount result = null;
		try {
			for (Mount mount : RootTools
					.getMounts()) {
				if (mount.getMountPoint().getPath().equals(filePath)) {
					result = mount;
					break;
				}
			}
		} catch (Exception ex) {
			result = null;
		}
		return result;
	}

	/**
	 * Each fallback runs only after earlier ones fail; once RootTools fails, the plain remount
	 * command still runs, and its success or any earlier success gives true.
	 */
	public static boolean copyFileAsRoot(String filePath, String options) {
		if (RootTools.remount(filePath, options)) {
			return true;
		}

		String[] cmds = { JniConstants.b(filePath, options) };
		boolean canWidth = ShellExecutor.runCommands(cmds);

		// 适配/system 挂载情况
		if (!canWidth) {
			String[] mountCmds = { JniConstants.a() };
			String mountRst = ShellExecutor.execute(false, mountCmds).getOutput();
			String mountPoint = null;
			if (!TextUtils.isEmpty(mountRst)) {
				for (String row : mountRst.split("\n")) {
					// Runs of spaces become underscores before splitting, so "dev  /system ext4
					// ro" gives dev, /system, ext4 and ro, and a match on /system takes dev; the
					// last matching line wins.
					String rows[] = row.trim().replaceAll(" +", "_").split("_");
					for (String field : rows) {
						if (field.equals(filePath)) {
							mountPoint = rows[0];
							break;
						}
					}
				}
			}
			if (!TextUtils.isEmpty(mountPoint)) {
				String[] cmds2 = { JniConstants.a(filePath,
						mountPoint, options) };
				canWidth = ShellExecutor.runCommands(cmds2);
			}
		}

		// 适配/system 挂载情况
		if (!canWidth) {
			String[] mountCmds2 = { JniConstants.b() };
			String mountRst = ShellExecutor.execute(false, mountCmds2).getOutput();
			String mountPoint = null;
			if (!TextUtils.isEmpty(mountRst)) {
				for (String row : mountRst.split("\n")) {
					String rows[] = row.trim().replaceAll(" +", "_").split("_");
					for (String field : rows) {
						if (field.equals(filePath)) {
							mountPoint = rows[0];
							break;
						}
					}
				}
			}
			if (!TextUtils.isEmpty(mountPoint)) {
				String[] cmds2 = { JniConstants.a(filePath,
						mountPoint, options) };
				canWidth = ShellExecutor.runCommands(cmds2);
			}
		}

		// With options "rw" and path "/system" this runs "mount -o remount,rw /system".
		String[] remount_cmds = { String.format(
				"mount -o remount,%s %s",
				options, filePath) };

		boolean mountRst = ShellExecutor.runCommands(remount_cmds);
		if (mountRst) {
			return true;
		}
		return canWidth;
	}
}
