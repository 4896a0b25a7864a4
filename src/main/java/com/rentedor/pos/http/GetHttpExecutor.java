/*
 * Turns a parameter map into a GET URL and runs it through HttpExecutor.execute. Subclasses change
 * only how the client is built; get is final. This class's own createClient uses
 * HttpClientFactory.newSslClient.
 */
package com.rentedor.pos.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.util.LogUtil;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetHttpExecutor extends HttpExecutor {

	public final ApiResponse get(String url, HashMap params) throws AppException {
		StringBuffer urlBuffer = new StringBuffer();
		// The '?' is always appended, so an empty map gives a URL that ends in '?'.
		urlBuffer.append(url).append("?");
		boolean first = true;
		// Keys and values must be Strings; the entries are read through this typed iterator.
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		while (iterator.hasNext()) {
			if (first) {
				first = false;
			} else {
				urlBuffer.append("&");
			}
			Map.Entry<String, String> entry = iterator.next();
			try {
				// Keys and values are URL-encoded as UTF-8, so {code="a b", guid="x"} gives
				// code=a+b&guid=x, in the map's iteration order.
				urlBuffer.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				urlBuffer.append("=");
				// A null value is sent as an empty value and logged, rather than as the text
				// "null".
				String value = entry.getValue() == null ? "" : entry.getValue();
				if (entry.getValue() == null)
					LogUtil.error("Key - value is null ------" + entry.getKey());
				urlBuffer.append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new AppException(e);
			}
		}
		String requestUrl = urlBuffer.toString();
		LogUtil.debug("HttpGetURL = " + requestUrl);
		return execute(new HttpGet(requestUrl));
	}

	@Override
	protected DefaultHttpClient createClient() {
		// This default applies only to executors that don't override it; the Client and Default
		// executors both switch to newClient.
		return HttpClientFactory.newSslClient();
	}
}
