/*
 * Static helpers for the login module: a random identifier without hyphens, a storage root that
 * falls back to app-private files, saving a bitmap as a PNG to a chosen directory, and masking
 * phone numbers for display. Each method works only on its own arguments and keeps no state.
 */
package com.solrano.login.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.solrano.common.util.ConsoleLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 此类描述的是: 常用工具类
 */
public class CommonUtils {
    
    /**
     * 方法描述：生出一个uuid
     * @return java.lang.String uuid字符串
     */ 
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        // Cuts the four hyphens out of the 36-character UUID text, which sit at positions 8, 13,
        // 18 and 23, leaving 32 hex digits; for example 123e4567-e89b-12d3-a456-426614174000
        // becomes 123e4567e89b12d3a456426614174000.
        return uuid.substring(0, 8) + uuid.substring(9, 13)
                + uuid.substring(14, 18) + uuid.substring(19, 23)
                + uuid.substring(24);
    }
    
    /**
     * 获取当前存储路径
     */ 
    public static String getStorageDir(Context context) {
        String result = "";
        String status = Environment.getExternalStorageState();
        // Shared external storage is used only when it is mounted; otherwise the app's private
        // files directory is used, and an empty string is returned when no context is given.
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            result = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else if (context != null) {
            result = context.getFilesDir().getAbsolutePath();
        }
        return result;
    }
    
    /**
     * 保存图片
     * @return 保存后的绝对路径，失败时为空字符串
     */
    public static String saveBitmap(Bitmap b, String dirPath, String bitName) {

    	FileOutputStream fos = null;
    	try {
    		File dir = new File(dirPath);
    		if(dir != null){
	    		if (!dir.exists()) {
	    	    	dir.mkdirs();
	    		}
    		}
    		File file = new File(dirPath, bitName);
    		file.createNewFile();
    		fos = new FileOutputStream(file);
    		// PNG is lossless, so the quality of 100 has no effect; the stream is flushed before
    		// the path is returned and closed in finally.
    		b.compress(Bitmap.CompressFormat.PNG, 100, fos);
    		fos.flush();
    		return file.getAbsolutePath();
    	} catch (Exception e) {
    		ConsoleLog.printStackTrace(e);
    	} finally {
    		if(fos != null){
    			try {
    				fos.close();
    			} catch (IOException e) {
    				ConsoleLog.printStackTrace(e);
    			}
    		}
    	}
    	// Reached only when an exception was caught above, so callers must test for the empty
    	// string.
    	return "";
    }
    
    /**
     * 方法描述：号码脱敏显示
     * @param mobile
     * @return java.lang.String
     */ 
    public static String maskPhone(String mobile) {
        if (mobile == null) {
            return "";
        }
        int length = mobile.length();
        // Numbers shorter than 11 characters are returned unmasked; longer ones keep their first
        // five and last two characters around four asterisks, so 12345678901 becomes 12345****01
        // and the result is always 11 characters long.
        if (length < 11) {
            return mobile;
        } else {
            return mobile.substring(0, 5) + "****"
                    + mobile.substring(length - 2);
        }
    }
}
