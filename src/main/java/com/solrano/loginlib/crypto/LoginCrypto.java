/*
 * encrypt and decrypt are inverses built on one cipher helper, which derives the key again on
 * every call. Both turn empty input and any failure into empty text, so callers never get null. A
 * "" from decrypt cannot tell bad input from empty input.
 */
package com.solrano.loginlib.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.solrano.common.jni.SolranoKey;
import com.solrano.common.util.ConsoleLog;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the passwords kept in the login records: AES under a key made from the app's secret
 * key, as Base64 text. Empty text stays empty.
 */
public class LoginCrypto {

	private static Cipher cipher(int mode) throws Exception {
		// The MD5 digest is 16 bytes, the key length AES-128 takes.
		byte[] key = MessageDigest.getInstance("MD5").digest(SolranoKey.secretKey().getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}

	public static String encrypt(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		try {
			byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
			// NO_WRAP keeps the output on one line; decrypt must decode with the same flag.
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			return "";
		}
	}

	/**
	 * Returns "" for empty text or text that was not made by encrypt.
	 */
	public static String decrypt(String code) {
		if (TextUtils.isEmpty(code)) {
			return "";
		}
		try {
			// Text made with a different key, or damaged text, fails the padding check and lands
			// in the catch, which returns "".
			byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(code, Base64.NO_WRAP));
			return new String(data, "UTF-8");
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			return "";
		}
	}
}
