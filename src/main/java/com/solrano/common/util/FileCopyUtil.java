package com.solrano.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file to another path, making the target's folder when needed.
 */
public class FileCopyUtil {
	/**
	 * Copies src to dest. A copy onto the same file leaves it as it is.
	 */
	public static void copyFile(String src, String dest) throws IOException {
		File from = new File(src);
		File to = new File(dest);
		if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
			return;
		}
		File dir = to.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
