package com.rentedor.pos.http;

import org.apache.http.impl.client.DefaultHttpClient;

public final class DefaultHttpExecutor extends BaseHttpExecutor {

	@Override
	protected final DefaultHttpClient createClient() {
		return HttpClientFactory.newClient();
	}
}
