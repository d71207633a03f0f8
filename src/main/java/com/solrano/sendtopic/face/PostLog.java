/*
 * Appends timestamped text lines to a log file on external storage. writeLog rebuilds the
 * directory path on each call, creates the directory and file when missing, and opens the file in
 * append mode, so entries accumulate across runs. logException renders a throwable's stack trace
 * to text and passes it to writeLog. Both methods are synchronized on the class, so lines from
 * concurrent callers don't interleave.
 */
package com.solrano.sendtopic.face;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PostLog {
	
	/**
	 * 日志存放目录
	 */
	public static String logDirectory = "";
	
	/**
	 * 将日志写入到SDcard文件
	 * 
	 * @param log
	 * 日志内容
	 */
	public synchronized static void writeLog(String log) {
		// Null text or an unmounted SD card returns without writing anything.
		if (log == null) {
			return;
		}
		if (!FileUtils.isSdCardMounted()) {
			return;
		}
		logDirectory = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + "solrano/htc/log";
		File logDir = new File(logDirectory);
		if (!logDir.exists()) {
			logDir.mkdirs();
		}

		File logFile = new File(logDirectory, "postArticleLog.txt");
		// 创建或是打开一个已有的文件
		FileWriter writer = null;
		try {
			if (!logFile.exists()) {
				logFile.createNewFile();
			}
			writer = new FileWriter(logFile, true);
			Date date = new Date();
			// The timestamp goes down to milliseconds, and "  ---  " separates it from the
			// message.
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd  HH:mm:ss-SSS");
			String dateStr = format.format(date).toString();
			String logIndentereStr = dateStr + "  ---  " + log + "\n";
			writer.append(logIndentereStr);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将异常堆栈中的信息写入SD卡文件
	 * 
	 * @param ex
	 * 异常信息
	 */
	public synchronized static void logException(Throwable ex) {
		// The trace is rendered into an in-memory buffer first. Calling writeLog here re-enters
		// the class lock already held, which Java allows.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		PostLog.writeLog("Exception...    " + sw.getBuffer().toString());
		try {
			pw.close();
			sw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
