/*
 * Builds Apache HttpClient instances whose routes come from the JVM's default ProxySelector, so a
 * proxy set through the http.proxyHost and http.proxyPort system properties carries every request.
 * newClient and newSslClient both start from plainRegistry, which maps http to port 80, and both
 * finish in create, which applies the timeouts and the route planner. The SSL variant also
 * registers https on port 443. closeClient shuts down the client's connection manager, after which
 * that client cannot send again.
 */
package com.rentedor.pos.http;

import java.net.ProxySelector;
import java.security.KeyStore;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 创建HTTP客户端：带连接与读取超时，并跟随设备的代理设置
 */
final class HttpClientFactory {

	/**
	 * Milliseconds, used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIMEOUT = 30000;

	static DefaultHttpClient newClient() {
		return create(plainRegistry());
	}

	static DefaultHttpClient newSslClient() {
		SchemeRegistry registry = plainRegistry();
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			registry.register(new Scheme("https", new TrustingSSLSocketFactory(trustStore), 443));
		} catch (Exception e) {
			// Any failure building the https scheme is rethrown unchecked, so the caller gets no
			// client at all.
			throw new IllegalStateException(e);
		}
		return create(registry);
	}

	static void closeClient(DefaultHttpClient client) {
		client.getConnectionManager().shutdown();
	}

	private static SchemeRegistry plainRegistry() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		return registry;
	}

	private static DefaultHttpClient create(SchemeRegistry registry) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		client.setRoutePlanner(new ProxySelectorRoutePlanner(registry, ProxySelector.getDefault()));
		return client;
	}
}
