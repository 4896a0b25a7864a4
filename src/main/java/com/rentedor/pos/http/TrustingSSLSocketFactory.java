/*
 * Extends the Apache socket factory but opens every socket through its own TLS SSLContext. That
 * context checks certificates with a DefaultTrustManager, which passes each check to the
 * platform's default trust manager.
 */
package com.rentedor.pos.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TrustingSSLSocketFactory extends SSLSocketFactory {
	
	/**
	 * This field is initialised after the superclass constructor returns and before the
	 * constructor body runs; if TLS is not available, construction fails with
	 * NoSuchAlgorithmException.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustingSSLSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		// No key managers and the default source of randomness are used; only the trust manager is
		// supplied.
		sslContext.init(null, new TrustManager[] { new DefaultTrustManager(this) }, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		// Both socket methods go through this context, so the certificate checks come from
		// DefaultTrustManager and not from the superclass's truststore.
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
}
