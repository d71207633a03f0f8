/*
 * Apache HttpClient SSL socket factory that takes its sockets from its own TLS SSLContext, backed
 * by SystemTrustManager. The constructor builds that context once. Both createSocket overrides
 * draw sockets from it, and the layered variant also applies the inherited hostname verifier.
 */
package com.solrano.romload.information.framework.http;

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
 * 使用系统默认证书校验的SSL套接字工厂
 * 
 */
class SystemTrustSocketFactory extends SSLSocketFactory {

	/**
	 * Field initialisers run after super(truststore) but before the constructor body. getInstance
	 * can throw NoSuchAlgorithmException, which is why the constructor declares it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SystemTrustSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

        SystemTrustManager systemTrustManager= new SystemTrustManager(this);
		// With no key managers, no client certificate is offered; a null SecureRandom lets the
		// platform pick its default source.
		sslContext.init(null, new TrustManager[] { systemTrustManager},
				null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// Wraps an already connected socket in TLS. verify throws an IOException when the host
		// name does not match, so the socket is returned only after the name matches.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}
