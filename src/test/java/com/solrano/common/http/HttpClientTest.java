/*
 * Runs HttpClient against the local Stubs server and checks what arrives there. A handler on /echo
 * records the decoded parameters and the "User-solrano" header in static fields, then answers with
 * JSON that the test parses back. split and md5 rebuild on the test side what buildParams
 * produces: a hex DES-encrypted "param" plus two MD5 codes. The last test makes postWithParams
 * fail before it sends anything.
 */
package com.solrano.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.solrano.common.config.AppConfig;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.JsonUtils;
import com.solrano.stubs.Stubs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Request building, signing and the emulator gate of the HTTP client every part uses. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * Volatile because the server's handler thread writes this field and the test thread reads it
     * after the call returns.
     */
    static volatile Map<String, String> lastParams;
    /**
     * Raw JSON text of the check header from the last request, or null if the request had no such
     * header.
     */
    static volatile String lastCheckHeader;

    /**
     * Starts the servers once per class and routes host "api.example", path "/echo" to a handler.
     * The handler echoes the "name" parameter back in msg, with result 1.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
        Stubs.route("api.example", "/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                lastParams = Stubs.params(ex);
                lastCheckHeader = ex.getRequestHeaders().getFirst("User-solrano");
                Stubs.reply(ex, "{\"result\":1,\"msg\":\"hello " + lastParams.get("name") + "\"}");
            }
        });
    }

    /**
     * Splits a query on '&', then each pair on its first '=', and URL-decodes the value as UTF-8.
     * For example, "a=1%2B1&b" gives {a="1+1", b=""}. If a key appears twice, the later value
     * wins.
     */
    static Map<String, String> split(String query) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // BigInteger(1, d) reads the digest as a positive number, and %032x pads it back to 32
        // lowercase hex digits, so leading zero bytes are kept.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void getSendsCommonParamsAndParsesTheReply() throws Exception {
        // appType must reach the server as the "lxt" parameter, which shows that get adds the
        // app's common parameters to "name=tom".
        AppConfig.appType = "lxt-token";
        Context context = RuntimeEnvironment.getApplication();
        HttpClient client = HttpClient.get(context, "http://api.example/echo", "name=tom");
        assertFalse(client.errorMessage, client.error);
        // readResponse gives the body. It must parse as BaseJsonBean with the handler's msg and
        // result.
        BaseJsonBean bean = JsonUtils.fromJson(HttpClient.readResponse(client), BaseJsonBean.class);
        assertEquals("hello tom", bean.msg);
        assertEquals(1, bean.result);
        assertEquals("lxt-token", lastParams.get("lxt"));
        assertEquals("1", lastParams.get("flatid"));
        // the check header: md5 over the sorted secret key, count and random text
        JSONObject row = new JSONObject(lastCheckHeader).getJSONArray("rows").getJSONObject(0);
        java.util.List<String> parts = new java.util.ArrayList<String>();
        parts.add(row.getString("toke"));
        parts.add(row.getString("num"));
        parts.add(row.getString("str"));
        // One of the three fields must hold the secret key. The test does not fix which one.
        assertTrue(parts.contains("stub-secret-key"));
        // temStr must be 32 characters long, the length of an MD5 hex string.
        assertEquals(row.getString("temStr").length(), 32);
    }

    @Test
    public void desKeyEncryptsTheParamsAndSignsThem() throws Exception {
        // Builds the parameters with DES key "12345678" and the device flag true. The result is a
        // query string, which split turns into a map.
        String built = HttpClient.buildParams(RuntimeEnvironment.getApplication(), "name=tom", "12345678", true);
        Map<String, String> m = split(built);
        assertEquals("2", m.get("_secur"));
        String param = m.get("param");
        // ckcode is the MD5 of the hex param followed by "stub-md5-key". regcode, below, uses
        // "stub-new-md5-key" instead.
        assertEquals(md5(param + "stub-md5-key"), m.get("ckcode"));
        assertEquals(md5(param + "stub-new-md5-key"), m.get("regcode"));
        // Decrypts with DES in CBC mode with PKCS5 padding, using the same 8 bytes as both key and
        // IV.
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("12345678".getBytes("UTF-8"))),
                new IvParameterSpec("12345678".getBytes("UTF-8")));
        // param is hex with two characters per byte. For example, "0aff" becomes {0x0a, (byte)
        // 0xff}, and a 16-character param gives 8 bytes.
        byte[] sealed = new byte[param.length() / 2];
        for (int i = 0; i < sealed.length; i++) {
            sealed[i] = (byte) Integer.parseInt(param.substring(2 * i, 2 * i + 2), 16);
        }
        // The plain text is itself URL-encoded, so it is decoded once more before it is split back
        // into the original parameters.
        Map<String, String> inner = split(URLDecoder.decode(new String(des.doFinal(sealed), "UTF-8"), "UTF-8"));
        assertEquals("tom", inner.get("name"));
        // without the device flag no registration code is made
        assertEquals("", split(HttpClient.buildParams(null, "", "12345678", false)).get("regcode"));
    }

    @Test
    public void emulatorIsRefusedASignedRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With the network operator name "Android", postWithParams must fail with code 8899.
        shadowOf(tm).setNetworkOperatorName("Android");
        // The field is reset here so that a null afterwards proves the server got no request.
        lastParams = null;
        HttpClient client = HttpClient.postWithParams(context, "http://api.example/echo", "name=tom", "12345678");
        assertTrue(client.error);
        assertEquals(8899, client.errorCode);
        assertNull(lastParams);
    }
}
