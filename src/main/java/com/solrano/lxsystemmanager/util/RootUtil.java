/*
 * Finds su in fixed /system paths, starts it as a process and feeds it commands on standard input.
 * runRootCommand is the single path for commands. hasRootAccess only sends "exit" through it and
 * checks for status 0.
 */
package com.solrano.lxsystemmanager.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Root shell access. The su binary is looked up where a rooted Android phone keeps it, under
 * /system; without one every root command fails with -1.
 */
public class RootUtil {
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/system/sbin/su" };

	private static String findSu() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return path;
			}
		}
		// null when none of the paths exists; an su anywhere else is not found.
		return null;
	}

	/**
	 * Starts a root shell; throws when the phone has no su.
	 */
	public static Process startSu() throws IOException {
		String su = findSu();
		if (su == null) {
			throw new IOException("su not found");
		}
		return Runtime.getRuntime().exec(su);
	}

	/**
	 * True when a root shell can be started and the user lets it run a command.
	 */
	public static boolean hasRootAccess() {
		return runRootCommand("exit") == 0;
	}

	/**
	 * Runs the command lines in a root shell and returns the shell's exit status, or -1 when no
	 * root shell could be run.
	 */
	public static int runRootCommand(String command) {
		Process process = null;
		try {
			process = startSu();
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			// The trailing exit ends the shell after the command, so waitFor returns its status
			// instead of blocking.
			os.writeBytes(command + "\n");
			os.writeBytes("exit\n");
			os.flush();
			return process.waitFor();
		} catch (Exception e) {
			return -1;
		} finally {
			if (process != null) {
				// destroy runs on every path, including after a normal exit.
				process.destroy();
			}
		}
	}
}
