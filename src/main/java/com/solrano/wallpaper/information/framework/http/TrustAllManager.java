/*
 * X509TrustManager that forwards every check to the platform default trust manager. That manager
 * is found by initialising the default TrustManagerFactory with a null KeyStore, which selects the
 * system trust store. TrustAllSocketFactory plugs it into its SSLContext.
 */
package com.solrano.wallpaper.information.framework.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 用系统默认的TrustManager校验证书
 */
class TrustAllManager implements X509TrustManager {
final TrustAllSocketFactory owner;
	private final X509TrustManager defaultManager;

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultManager.getAcceptedIssuers();
	}

	TrustAllManager(TrustAllSocketFactory owner)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.owner = owner;
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the system default trust store.
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager offered is kept. If none exists, defaultManager stays null
		// and every check fails with a NullPointerException.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		this.defaultManager = found;
	}
}
