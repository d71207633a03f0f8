/*
 * Serializes a JsonBody to JSON and overwrites a file with it, creating missing directories and
 * the file first; a null value writes nothing.
 */
package com.solrano.net.http;

import com.solrano.common.util.JsonUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class JsonFileWriter {
	/**
	 * 把 JSON 格式的数据写入指定的文件（覆盖原有内容）
	 * @param path 文件路径
	 * @param filenm 文件名
	 * @param value 要写入的值
	 */
	public static void write(String path, String filenm, JsonBody value)
	{
		if (value == null) return;
		String json = JsonUtils.toJson(value);

		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		File f = new File(path, filenm);
		FileWriter fw = null;
		try
		{
			if (!f.exists()) {
				f.createNewFile();
			}
			// false selects overwrite mode; any failure while writing is ignored, and the finally
			// block still closes the writer.
			fw = new FileWriter(f, false);
			fw.write(json);
		}
		catch (Exception ignored)
		{
		}
		finally
		{
			if (fw != null)
			{
				try
				{
					fw.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
