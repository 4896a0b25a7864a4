package com.rentedor.pos.http;

import java.io.IOException;
import java.net.SocketTimeoutException;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.exception.RequestException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

abstract class HttpExecutor {

	protected final ApiResponse execute(HttpUriRequest request) throws AppException {
		DefaultHttpClient _client = null;
		try {
			_client = createClient();
			HttpResponse _response = _client.execute(request);
			return new ApiResponse(String.valueOf(_response.getStatusLine().getStatusCode()),
					EntityUtils.toString(_response.getEntity()));
		} catch (ConnectTimeoutException _e) {
			throw new RequestException(_e.getMessage(), _e);
		} catch (SocketTimeoutException _e) {
			throw new RequestException(_e.getMessage());
		} catch (IOException _e) {
			throw new AppException(_e);
		} catch (ParseException _e) {
			throw new AppException(_e);
		}finally {
			if (_client != null) {
				HttpClientFactory.closeClient(_client);
			}
		}
	}

	protected abstract DefaultHttpClient createClient();
}
