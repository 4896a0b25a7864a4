/*
 * Gives the admin API classes one shared request helper, which sends the parameters as a GET query
 * through a new ClientHttpExecutor on each call.
 */
package com.rentedor.pos.api.admin;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.http.ClientHttpExecutor;

import java.util.HashMap;

/**
 * 封装基本的API。
 */
public class BaseApi {

	protected static ApiResponse request(String url, HashMap params) throws AppException {
		// A new executor is created for every request, so no client or connection state carries
		// over between calls.
		return new ClientHttpExecutor().get(url, params);
	}
}
