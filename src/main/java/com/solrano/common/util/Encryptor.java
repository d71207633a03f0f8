/*
 * Builds the check JSON from three strings: the input, a random integer, and a random alphanumeric
 * string of that length. They are sorted and MD5-hashed as one concatenation, then written as one
 * row under "rows".
 */
package com.solrano.common.util;

import com.solrano.common.jni.SolranoKey;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class Encryptor {
    /**
     * Read once at class load from native-backed SolranoKey.
     */
    public static final String secretKey = SolranoKey.secretKey();

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = RANDOM.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /** the check JSON that the servers read from the User-solrano header */
    public String encrypt(String text) {
        return buildCheckJson(text);
    }

    public String buildCheckJson(String astr) {
        try {
            // nextDouble lies in [0, 1), so the product lies in [-9, 90), and the cast truncates
            // toward zero, giving -9 to 89. For example, 0.05 gives -4.05, then -4. A zero or
            // negative num makes randomString return "".
            int num = (int) ((RANDOM.nextDouble() * 99) - 9);
            SignList signList = new SignList(3);
            signList.add(astr);
            signList.add(String.valueOf(num));
            signList.add(randomString(num));
            // The sort is lexicographic, so toke gets the smallest of the three strings, num the
            // middle and str the largest, whatever their origin.
            Collections.sort(signList);
            String temStr = hash(signList.toString(), "MD5");
            JSONObject json = new JSONObject();
            JSONArray arr = new JSONArray();
            JSONObject row = new JSONObject();
            row.put("temStr", temStr);
            row.put("toke", signList.get(0));
            row.put("num", signList.get(1));
            row.put("str", signList.get(2));
            arr.put(row);
            json.put("rows", arr);
            return json.toString();
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return "solrano.com.check";
    }

    public String hash(String s, String algorithm) {
        byte[] strTemp = s.getBytes();
        try {
            // A null or empty algorithm falls back to MD5; an unknown name leaves s unchanged, so
            // the input text itself is returned.
            MessageDigest mdTemp = MessageDigest.getInstance(algorithm == null || "".equals(algorithm) ? "MD5"
                    : algorithm);
            mdTemp.update(strTemp);
            s = this.toHex(mdTemp.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        return s;
    }

    public String toHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes the byte unsigned, and a single digit gets a leading zero:
            // -1 gives ff, 10 gives 0a.
            String temStr = Integer.toHexString(bytes[i] & 0xFF);
            result += (temStr.length() == 1 ? "0" : "") + temStr;
        }
        return result;
    }
}
