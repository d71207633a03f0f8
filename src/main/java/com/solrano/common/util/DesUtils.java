/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding and renders the ciphertext as
 * uppercase hex. The UTF-8 bytes of the key string serve both as the key material and as the IV.
 */
package com.solrano.common.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
	public static String toHex(byte[] buf) {

		StringBuffer result = new StringBuffer();

		for (int i = 0; i < buf.length; i++) {

			// Masking with 0xFF maps negative bytes to 0 to 255, and single digits are
			// zero-padded, so byte -1 gives ff and byte 10 gives 0a; the output is always twice
			// the input length.
			String s = Integer.toHexString(buf[i] & 0xFF);

			result.append(s.length() < 2 ? "0" + s : s);

		}

		return result.toString();

	}

	public static byte[] desEncrypt(String sourceString, String keyString) throws UnsupportedEncodingException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		try {
			DESKeySpec desKeySpec = new DESKeySpec(keyString.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			// The IV takes the whole key byte array, and DES CBC needs an 8-byte IV, so the key
			// must be exactly 8 bytes in UTF-8.
			AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(keyString.getBytes("UTF-8"));
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, algorithmParameterSpec);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		// Padding rounds up to the next multiple of 8 bytes: a 5-byte input gives 8 bytes of
		// ciphertext, and an 8-byte input gives 16.
		return cipher.doFinal(sourceString.getBytes("UTF-8"));
	}

	/**
	 * Returns an empty string when any step fails, including an exception from doFinal.
	 */
	public static String desEncryptHex(String sourceString, String keyString) {
		String result = "";
		try {
			result = toHex(desEncrypt(sourceString, keyString)).toUpperCase();
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return result;
	}
}
