/*
 * Builds an Apache DefaultHttpClient on a thread-safe connection manager, so one client can serve
 * several threads. Its parameters carry the connect timeout, the socket read timeout, the wait for
 * a pooled connection and a UTF-8 content charset. Plain http uses the default plain socket
 * factory on port 80, and https uses the factory from createSslFactory on port 443. shutdown
 * closes every connection the client's manager holds, so the client cannot be used after it.
 */
package com.solrano.romload.information.framework.http;

import java.security.KeyStore;

import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Builds the client of one request, with its three timeouts in milliseconds, and shuts it down
 * afterwards. https goes through SystemTrustSocketFactory, which checks certificates against the
 * system's trusted store.
 */
public class HttpClientFactory {

    public static DefaultHttpClient createClient(int connTimeout, int soTimeout, int requestTimeout) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, connTimeout);
        HttpConnectionParams.setSoTimeout(params, soTimeout);
        // how long a request waits for a free connection
        ConnManagerParams.setTimeout(params, requestTimeout);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", createSslFactory(), 443));
        // The same params go to both the connection manager and the client, so the timeouts apply
        // to pooling and to each request.
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }

    private static SSLSocketFactory createSslFactory() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream gives an empty key store of the default type, which is
            // handed to SystemTrustSocketFactory.
            trustStore.load(null, null);
            return new SystemTrustSocketFactory(trustStore);
        } catch (Exception e) {
            // Any failure while building the store or the factory falls back to the library's
            // default SSL socket factory, so https is always registered.
            return SSLSocketFactory.getSocketFactory();
        }
    }

    public static void shutdown(DefaultHttpClient client) {
        client.getConnectionManager().shutdown();
    }
}
