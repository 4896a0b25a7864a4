/*
 * Holds the two checks that every model runs, in order, on a server reply: first the HTTP status,
 * then the JSON "success" flag. Each failure is turned into an exception, so callers only ever see
 * data from a successful reply.
 */
package com.rentedor.pos.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.exception.ResponseException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.util.LogUtil;

public class BaseModel {

	protected static String checkResponse(ApiResponse response) throws AppException {
		if (!response.isSuccessful()) {
			LogUtil.debug("statusCode = " + response.getStatusCode());
			// The status code becomes the exception's content, so a failed HTTP call never reaches
			// JSON parsing.
			throw new AppException(response.getStatusCode());
		}

		return response.getBody();
	}

	protected static JSONObject parseJson(String json) throws ResponseException, JSONException {
		JSONObject result = new JSONObject(json);
		// A reply with no "success" key throws a JSONException. For example,
		// {"success":false,"error_code":"E1","error":"bad"} throws ResponseException("E1","bad").
		if (!result.getBoolean("success")) {
			throw new ResponseException(result.getString("error_code"), result.getString("error"));
		}
		return result;
	}
}
