/*
 * Reads a whole stream into one string. It uses UTF-8 when no charset is given and returns an
 * empty string for a null stream or on any read error.
 */
package com.solrano.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
	
	public static String readText( InputStream inputStream ) {
		return readText( inputStream, "UTF-8" );
	}
	
	public static String readText( InputStream inputStream, String charsetName ) {
		
		if( inputStream != null ) {
			if( charsetName == null || charsetName.length() <= 0 ) {
				charsetName = "UTF-8";
			}

			try {
				BufferedReader br = new BufferedReader( new InputStreamReader(inputStream, charsetName) );
				StringBuffer sb = new StringBuffer();
				String line;
				// readLine drops line terminators, so "a\nb" comes back as "ab".
				while ( ( line = br.readLine() ) != null ) {
					sb.append(line);
				}
				return sb.toString();
			} catch ( Exception ex ) {
				ConsoleLog.printStackTrace(ex);
			}
		}
		return "";
	}

}
