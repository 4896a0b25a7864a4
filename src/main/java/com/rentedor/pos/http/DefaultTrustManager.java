/*
 * Checks certificates by handing each check to the platform's default X509 trust manager. The
 * constructor looks that manager up once. If none is found, every client or server check fails
 * with a CertificateException and the list of accepted issuers is empty. TrustingSSLSocketFactory
 * installs this class in its SSLContext.
 */
package com.rentedor.pos.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager implements X509TrustManager {

	private TrustingSSLSocketFactory sslSocketFactory;

	// The platform's trust manager, which does the actual certificate checks.
	private X509TrustManager systemTrustManager;
	
	DefaultTrustManager(TrustingSSLSocketFactory sslSocketFactory) throws NoSuchAlgorithmException,
			KeyStoreException {
		this.sslSocketFactory = sslSocketFactory;
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Passing a null KeyStore makes the factory use the platform's default trust store.
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				systemTrustManager = (X509TrustManager) manager;
				// Only the first X509TrustManager is kept; any later ones are ignored.
				break;
			}
		}
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// With no platform manager, the check is rejected rather than passed, so the handshake
		// fails.
		if (systemTrustManager == null) {
			throw new CertificateException("No default trust manager");
		}
		systemTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (systemTrustManager == null) {
			throw new CertificateException("No default trust manager");
		}
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns an empty array, not null, when there is no platform manager.
		return systemTrustManager == null ? new X509Certificate[0] : systemTrustManager.getAcceptedIssuers();
	}
}
