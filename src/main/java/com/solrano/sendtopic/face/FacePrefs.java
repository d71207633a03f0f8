/*
 * Static access to the "solrano_sjgs_faces" preferences file. One SharedPreferences and one Editor
 * are created on first use and reused afterwards, so the Context passed to later calls is not
 * consulted.
 */
package com.solrano.sendtopic.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

//表情SharedPreferences操作
public class FacePrefs {
	
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	
	public static SharedPreferences getPrefs(Context context){
		if(prefs == null){
			prefs = context.getSharedPreferences("solrano_sjgs_faces", 0);			
		}
		return prefs;		
	}
	
	public static String getString(Context context,String name){
		// Gives an empty string when the key is missing or reading throws.
		String result = "";
		try {
			SharedPreferences p = getPrefs(context);
			result = p.getString(name, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static boolean putString(Context context,String key, String value) {
		boolean result =false;		
		try {
			// An empty key or value is not written and yields false; otherwise the result is
			// whether commit succeeded on the shared editor.
			if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
				return result;			
			SharedPreferences.Editor editor = getEditor(context);
			editor.putString(key, value);
			result =editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static SharedPreferences.Editor getEditor(Context context) {
		if (editor == null) {
			editor = getPrefs(context).edit();
		}
		return editor;
	}
	
}
