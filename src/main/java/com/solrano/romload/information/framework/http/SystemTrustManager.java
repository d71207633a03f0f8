/*
 * Supplies the X509TrustManager for SystemTrustSocketFactory's TLS context by wrapping the
 * platform's default trust manager. The constructor finds that manager once. Client checks, server
 * checks and the accepted-issuer list are all passed straight to it, so certificate failures
 * surface as the delegate's CertificateException.
 */
package com.solrano.romload.information.framework.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager {
            final SystemTrustSocketFactory owner;
            // 系统默认的证书校验器
            private final X509TrustManager systemTrustManager;

            SystemTrustManager(SystemTrustSocketFactory systemTrustSocketFactory)
                    throws NoSuchAlgorithmException, KeyStoreException {
                this.owner = systemTrustSocketFactory;
                // Initialising the factory with a null KeyStore makes it use the system's default
                // trust store.
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager found = null;
                // The factory can return several managers; the first X509 one is taken. Finding
                // none is reported as KeyStoreException, which the constructor already declares.
                for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
                if (found == null) {
                    throw new KeyStoreException("No X509TrustManager available");
                }
                this.systemTrustManager = found;
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                    String authType) throws CertificateException {
                systemTrustManager.checkClientTrusted(chain, authType);
            }

			@Override
			public void checkServerTrusted(X509Certificate[] chain,
					String authType) throws CertificateException {
				// Throws CertificateException when the server chain does not reach a trusted root,
				// which aborts the TLS handshake.
				systemTrustManager.checkServerTrusted(chain, authType);
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return systemTrustManager.getAcceptedIssuers();
			}
		}
