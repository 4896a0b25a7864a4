/*
 * Builds the query parameters for two coupon endpoints, one that looks up what a user was awarded
 * and one that consumes that award, and sends each as a GET through BaseApi.request. The raw
 * ApiResponse is handed back for AwardModel to check and parse.
 */
package com.rentedor.pos.api.admin;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;

import java.util.HashMap;

/**
 * 获得券
 * 
 */
public final class AwardCouponApi extends BaseApi {

	/**
	 * 获取用户获得的券信息
	 */
	public static ApiResponse getAwardCouponInfo(String code, String guid) throws AppException {

		HashMap params = new HashMap();
		params.put("code", code);
		params.put("guid", guid);

		return request("http://food.weibo.com/mobileClientV1/admin.getUserAwardCouponInfo", params);
	}
	
	/**
	 * 消费券
	 * 
	 * @param awardId
	 * @param guid
	 * @param type 券类型
	 */
	public static ApiResponse consumeCoupon(String awardId, String guid ,String type) throws AppException {

		// The query order does not follow the order of these puts: GetHttpExecutor walks the
		// HashMap in its own iteration order.
		HashMap params = new HashMap();
		params.put("awardId", awardId);
		params.put("guid", guid);
		params.put("type", type);
		return request("http://food.weibo.com/mobileClientV1/admin.consumeCoupon",params);
	}

}
