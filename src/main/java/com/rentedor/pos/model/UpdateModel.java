/*
 * Parses the update check from VersionApi into a MapEntity. Slot 0 holds the server's "rs" flag as
 * a Boolean, and the other slots depend on that flag.
 */
package com.rentedor.pos.model;

import com.rentedor.pos.api.admin.VersionApi;
import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateModel extends BaseModel {
	
	private VersionApi versionApi = new VersionApi();

	public static MapEntity checkUpdate() throws AppException {
		ApiResponse response = VersionApi.checkVersion();
		String result = checkResponse(response);
		LogUtil.debug(result);
		try {
			JSONObject j = parseJson(result);

			j = j.getJSONObject("data");
			boolean rs = j.getBoolean("rs");
			
			MapEntity map = new MapEntity();
			map.put(0, rs);
			// When rs is true, slots 1, 2 and 5 are filled with download_url, content and false.
			// Otherwise slots 3 and 4 are filled with errorcode and error, and slots 1, 2 and 5
			// read as missing.
			if (rs) {
				map.put(1, j.getString("download_url"));
				map.put(2, j.getString("content"));
				map.put(5, false);
			} else {
				map.put(3, j.getString("errorcode"));
				map.put(4, j.getString("error"));
			}
			return map;

		} catch (JSONException e) {
			throw new AppException(e);
		}
	}
}
