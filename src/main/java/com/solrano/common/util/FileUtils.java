/*
 * Small file helpers: create a file together with its parent directories, close several streams
 * while logging any failures, copy one stream into another, and delete a file tree. copy closes
 * both of its streams through closeQuietly once it finishes, including when it fails.
 */
package com.solrano.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作类
 */
public class FileUtils {

	/**
	 * 创建文件，文件已存在时直接返回
	 */
	public static File createFile(File file) {
		// An existing path is returned unchanged, even when it is a directory; null means the
		// parent or the file could not be created.
		if(!file.exists()) {
			// getParentFile() returns null for a bare relative name, which has no parent to make.
			if(file.getParentFile() == null || file.getParentFile().exists() || file.getParentFile().mkdirs()) {
				try {
					if(file.createNewFile()) {
						ConsoleLog.println("文件创建成功： " + file.getName());
					} else {
						file = null;
					}
				} catch (Exception e) {
					file = null;
					ConsoleLog.print(e);
				}
			} else {
				file = null;
			}
		}
		return file;
	}
	

	/**
	 * 安静地关闭流
	 */
	public static <T extends Closeable> void closeQuietly(T... closeables) {

		for (Closeable closeable : closeables) {
			try {
				if(closeable != null) {
					closeable.close();
				}
			} catch (IOException e) {
				ConsoleLog.printStackTrace(e);
			}
		}

	}

	
	/**
	 * 复制输入流到输出流
	 */
	public static boolean copy(InputStream inputStream, OutputStream outputStream) {
		boolean ret = true;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		try {
			// Closing these wrappers in the finally block also closes the streams the caller
			// passed in.
			bis = new BufferedInputStream(inputStream);
			bos = new BufferedOutputStream(outputStream);

			int len;
			byte[] buf = new byte[1024];
			while ((len = bis.read(buf)) != -1) {
				bos.write(buf, 0, len);
				// Flushing after every chunk of up to 1024 bytes pushes each block through to the
				// underlying stream at once.
				bos.flush();
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			ret = false;
		} finally {
			closeQuietly(bis, bos);
		}

		return ret;
	}

	/**
	 * 递归删除文件或非空目录
	 */
	public static boolean deleteRecursively(File file) {
		boolean b = false;
		if (file != null && file.exists()) {
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Children go first because a directory that still has entries cannot be
						// deleted. Their results are ignored, so the return value reports only the
						// delete of this file.
						deleteRecursively(files[i]);
					}
				}
			}
			b = file.delete();
		} else {
			ConsoleLog.println("所删除的文件不存在！\n");
		}
		return b;
	}	
}
