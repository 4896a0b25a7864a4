/*
 * Asks the server which stores accept a coupon, one page at a time, and returns the raw response
 * for StoreCouponListModel to parse.
 */
package com.rentedor.pos.api.admin;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;

import java.util.HashMap;

/**
 * 券使用门店
 * 
 */
public final class StoreCouponApi extends BaseApi {

	public static ApiResponse getCouponUseStore(String couponId, String page, String size) throws AppException {

		HashMap params = new HashMap();
		params.put("couponId", couponId);
		params.put("page", page);
		// The page and size values are passed through as given, with no range or number check
		// here.
		params.put("size", size);
		return request("http://food.weibo.com/mobileClientV1/admin.couponUseStore", params);
	}
}
