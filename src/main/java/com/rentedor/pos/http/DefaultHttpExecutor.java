/*
 * Makes the executor that LoginModel uses build its client with HttpClientFactory.newClient, not
 * with GetHttpExecutor's default newSslClient.
 */
package com.rentedor.pos.http;

import org.apache.http.impl.client.DefaultHttpClient;

public final class DefaultHttpExecutor extends GetHttpExecutor {

	@Override
	protected final DefaultHttpClient createClient() {
		return HttpClientFactory.newClient();
	}
}
