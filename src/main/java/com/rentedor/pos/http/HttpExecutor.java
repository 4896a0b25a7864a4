/*
 * Runs one HTTP request on a client made for that call and turns the reply into an ApiResponse
 * holding the status code as text and the body as a string. Subclasses supply the client through
 * createClient. The client is always handed back to HttpClientFactory.closeClient, and I/O
 * failures are rethrown as the app's own exception types.
 */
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
		DefaultHttpClient client = null;
		try {
			client = createClient();
			HttpResponse response = client.execute(request);
			// The body is read inside the try block, before the finally block closes the client.
			return new ApiResponse(String.valueOf(response.getStatusLine().getStatusCode()),
					EntityUtils.toString(response.getEntity()));
		} catch (ConnectTimeoutException e) {
			throw new RequestException(e.getMessage(), e);
		} catch (SocketTimeoutException e) {
			// Unlike the connect timeout above, the cause is not attached here.
			throw new RequestException(e.getMessage());
		} catch (IOException e) {
			throw new AppException(e);
		} catch (ParseException e) {
			throw new AppException(e);
		}finally {
			// The client is null only if createClient itself threw, in which case there is nothing
			// to close.
			if (client != null) {
				HttpClientFactory.closeClient(client);
			}
		}
	}

	protected abstract DefaultHttpClient createClient();
}
