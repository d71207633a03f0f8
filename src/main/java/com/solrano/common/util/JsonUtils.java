/*
 * Converts objects to and from JSON text with a new Gson instance on each call. Any exception is
 * logged, and the method returns null instead of throwing.
 */
package com.solrano.common.util;

import com.google.gson.Gson;

public class JsonUtils {
	
	/**
	 * 将实体对象转换成JSON字符串
	 */
	public static String toJson( Object obj ) {
		
		String outputStr = null;
		
		// 使用Google Json
		try {
			outputStr = new Gson().toJson(obj);
		} catch (Exception e) {
			ConsoleLog.println("Error serialising object. Stack trace follows.");
			ConsoleLog.printStackTrace(e);
		}
		
		return outputStr;
	}
	
	/**
	 * 将JSON字符串转换成实体对象
	 */
	public static <T> T fromJson( String jsonText, Class<T> theClass ) {

		T obj = null;
		
		// 使用Google Json
		// 转为对象是，不存在的字段自己能自动忽略
		try {
			// Callers must check for null, which is returned whenever parsing or type conversion
			// throws.
			obj = new Gson().fromJson(jsonText, theClass);
		} catch( Exception e ) {
			ConsoleLog.println( String.format( "Error deserialising object. JSON given: %s. Stack trace follows.", jsonText ) );
			ConsoleLog.printStackTrace(e);
		}
		return obj;
	}	
}
