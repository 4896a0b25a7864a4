/*
 * Fetches and consumes awarded coupons for the admin screens. Each call goes through
 * AwardCouponApi, then BaseModel.checkResponse for the HTTP status, then BaseModel.parseJson for
 * the success flag, and finally reads the "data" object. Any JSON error is rethrown as an
 * AppException.
 */
package com.rentedor.pos.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.rentedor.pos.api.admin.AwardCouponApi;
import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.util.LogUtil;

public final class AwardModel extends BaseModel {

	public static MapEntity getAwardCoupon(String code, String guid) throws AppException {

		ApiResponse response = AwardCouponApi.getAwardCouponInfo(code, guid);
		// A response that checkResponse rejects throws here, before any JSON is parsed.
		String result = checkResponse(response);
		LogUtil.debug(result);

		try {
			JSONObject j = parseJson(result);

			j = j.getJSONObject("data");
			MapEntity map = new MapEntity();

			// The result uses fixed integer slots: 1 award_id, 2 coupon_id, 3 coupon_name, 4
			// vice_name, 5 code, 6 coupon_type, 7 coupon_scope, 8 coupon_start, 9 coupon_end, 10
			// state, 11 consume_time, 12 coupon_content and 13 type. Callers read these slot
			// numbers.
			map.put(1, j.getString("award_id"));
			map.put(2, j.getString("coupon_id"));
			map.put(3, j.getString("coupon_name"));
			map.put(4, j.getString("vice_name"));
			map.put(5, j.getString("code"));
			map.put(6, j.getString("coupon_type"));
			map.put(13, j.getString("type"));

			// coupon_scope is the one optional field. When it is absent or JSON null, slot 7 stays
			// empty and MapEntity.getString(7) returns "".
			if (j.has("coupon_scope")) {
				if (!j.isNull("coupon_scope")) {
					map.put(7, j.getString("coupon_scope"));
				}
			}

			map.put(8, j.getString("coupon_start"));
			map.put(9, j.getString("coupon_end"));
			map.put(10, j.getString("state"));
			map.put(11, j.getString("consume_time"));
			map.put(12, j.getString("coupon_content"));
			return map;
		} catch (JSONException e) {
			throw new AppException(e);
		}

	}
	
	public static boolean consumeCoupon(String awardId, String guid ,String type) throws AppException {

		ApiResponse response = AwardCouponApi.consumeCoupon(awardId, guid,type);
		String result = checkResponse(response);
		LogUtil.debug(result);

		try {
			JSONObject j = parseJson(result);

			j = j.getJSONObject("data");
			// The server's "rs" flag inside "data" becomes the result, so a successful request can
			// still return false.
			return j.getBoolean("rs");
		} catch (JSONException e) {
			throw new AppException(e);
		}
	}

}
