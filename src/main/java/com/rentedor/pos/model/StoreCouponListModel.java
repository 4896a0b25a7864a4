/*
 * Loads one page of the stores where a coupon can be used. The result is an Object[2]: index 0
 * holds an ArrayList of MapEntity with slot 1 for the name and slot 2 for the phone, and index 1
 * holds the "total" string.
 */
package com.rentedor.pos.model;

import java.util.ArrayList;

import com.rentedor.pos.api.admin.StoreCouponApi;
import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreCouponListModel extends BaseModel {
	
	public static Object[] getStoreCouponPage(String couponId, String page, String size) throws AppException {
		ApiResponse response = StoreCouponApi.getCouponUseStore(couponId, page, size);
		
		checkResponse(response);
		Object[] arrays = new Object[2];
		// The body is read from the response directly; checkResponse above is called only for its
		// status check.
		String result = response.getBody();

		ArrayList<MapEntity> stores = new ArrayList<MapEntity>();
		arrays[0] = stores;

		try {
			JSONObject j = parseJson(result);

			JSONArray array = j.getJSONArray("data");
			
			// The total is read before the stores list is filled. For data
			// [{"name":"A","phone":"1"}] with total "5", the result is [[{1:"A",2:"1"}], "5"].
			arrays[1] = j.getString("total");

			JSONObject jsonObject;

			// An empty "data" array gives an empty list, not null.
			for (int i = 0, len = array.length(); i < len; i++) {

				jsonObject = array.getJSONObject(i);

				MapEntity map = new MapEntity();

				map.put(1, jsonObject.getString("name"));
				map.put(2, jsonObject.getString("phone"));
				stores.add(map);
			}
		} catch (JSONException e) {
			throw new AppException(e);
		}

		return arrays;
	}

}
