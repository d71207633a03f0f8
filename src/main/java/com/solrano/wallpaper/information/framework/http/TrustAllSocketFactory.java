/*
 * Apache HttpClient SSLSocketFactory whose sockets come from its own TLS SSLContext, initialised
 * with a TrustAllManager so certificate checks go to the platform default trust manager. The
 * truststore argument goes only to the superclass. The layered createSocket additionally runs the
 * superclass hostname verifier.
 */
package com.solrano.wallpaper.information.framework.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 使用自定义的TrustManager创建SSL套接字
 */
class TrustAllSocketFactory extends SSLSocketFactory {
	/**
	 * Field initialisers run before the constructor body, so the context exists when init is
	 * called. getInstance may throw the NoSuchAlgorithmException that the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		TrustAllManager tm = new TrustAllManager(this);
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// The verifier throws an IOException when the host does not match the certificate, so a
		// mismatched socket is never returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
