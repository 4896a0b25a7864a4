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
		StringBuffer _urlBuffer = new StringBuffer();
		_urlBuffer.append(url).append("?");
		boolean _start = true;
		Iterator<Map.Entry<String, String>> _iterator = params.entrySet().iterator();
		while (_iterator.hasNext()) {
			if (_start) {
				_start = false;
			} else {
				_urlBuffer.append("&");
			}
			Map.Entry<String, String> _entry = _iterator.next();
			try {
				_urlBuffer.append(URLEncoder.encode(_entry.getKey(), "UTF-8"));
				_urlBuffer.append("=");
				String value = _entry.getValue() == null ? "" : _entry.getValue();
				if (_entry.getValue() == null)
					LogUtil.error("Key - value is null ------" + _entry.getKey());
				_urlBuffer.append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException _e) {
				throw new AppException(_e);
			}
		}
		String _url = _urlBuffer.toString();
		LogUtil.debug("HttpGetURL = " + _url);
		return execute(new HttpGet(_url));
	}

	@Override
	protected DefaultHttpClient createClient() {
		return HttpClientFactory.newSslClient();
	}
}
