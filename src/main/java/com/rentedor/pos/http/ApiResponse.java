/*
 * Holds an HTTP status code as text with the response body; only the exact code "200" counts as
 * success.
 */
package com.rentedor.pos.http;

/**
 * HTTP响应：状态码与内容
 */
public final class ApiResponse {
	private String statusCode;
	private String body;

	public ApiResponse(String statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}

	public final boolean isSuccessful() {
		return "200".equals(statusCode);
	}

	public final String getStatusCode() {
		return statusCode;
	}

	public final String getBody() {
		return body;
	}
}
