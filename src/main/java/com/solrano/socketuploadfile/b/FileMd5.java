/*
 * Computes an uppercase hex MD5 of a file's contents, or returns null for a path that is not a
 * regular file or on any exception; toHex writes two characters per digest byte.
 */
package com.solrano.socketuploadfile.b;

import com.solrano.common.util.ConsoleLog;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileMd5 {
	/**
	 * 获取文件MD5值
	 */
	public static String md5(File file){
		String value = null;
		if (file.isFile()){
			long fileSize = file.length();
			byte[] buffer = new byte[10240];
			int cnt = -1;
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				FileInputStream in = new FileInputStream(file);
				// Files above 52,428,800 bytes hash at most 5120 reads of up to 10240 bytes each,
				// so at most the same 52,428,800 leading bytes count toward the value.
				if (fileSize<=50*1024*1024){
					while ((cnt = in.read(buffer, 0, buffer.length)) != -1) {
						md.update(buffer, 0, cnt);
					}
				}else{
					// 大文件只计算前5120块
					int count = 0;
					while ((cnt = in.read(buffer, 0, buffer.length)) != -1 && count<5120) {
						md.update(buffer, 0, cnt);
						count++;
					}
				}
				in.close();
				value = toHex(md.digest());
			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
		}
		return value;
	}

	public static String toHex(byte[] digest) {
		char[] hexes = new char[digest.length * 2];
		char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
				'B', 'C', 'D', 'E', 'F' };
		int h = 0;
		for (byte b : digest) {
			// The mask drops sign extension: byte -91 (0xA5) gives A, then 5.
			hexes[h++] = hex[(b >>> 4) & 0xF]; // 高4位
			hexes[h++] = hex[b & 0xF]; // 低4位
		}
		return new String(hexes);
	}
}
