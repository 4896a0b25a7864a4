/*
 * Logs a user in by sending the mobile number and password as a GET. On success it stores the
 * returned guid, account, password and logged-in flag in SessionStore and records the account as
 * active in AccountDao. Failures come back as AppException; a normal return is always true.
 */
package com.rentedor.pos.model;

import java.util.HashMap;

import com.rentedor.pos.api.admin.UserApi;
import com.rentedor.pos.database.AccountDao;
import com.rentedor.pos.exception.DatabaseException;
import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.http.DefaultHttpExecutor;
import com.rentedor.pos.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginModel extends BaseModel {

	private UserApi userApi = new UserApi();

	public static boolean login(String mobile, String password) throws AppException {
		HashMap params = null;
		try {
			params = new HashMap();
			params.put("mobile", mobile);
			params.put("password", password);
			DefaultHttpExecutor httpExecutor = new DefaultHttpExecutor();
			// This call uses DefaultHttpExecutor directly and does not go through a BaseApi
			// subclass.
			ApiResponse response = httpExecutor.get("http://food.weibo.com/mobileClientV1/admin.login", params);
			String result = checkResponse(response);
			LogUtil.debug(result);

			JSONObject j = parseJson(result);

			j = j.getJSONObject("data");

			String guid = j.getString("guid");
			// The guid must be stored before saveActive below, because saveActive reads it back
			// through SessionStore.getGuid.
			SessionStore.setGuid(guid);

		} catch (JSONException e) {
			throw new AppException(e);
		}

		// This point is reached only after the reply parsed, so a failed login leaves the stored
		// session untouched.
		SessionStore.setAccount(mobile);
		SessionStore.setPassword(password);
		SessionStore.setLoggedIn(true);
		try {
			// If this save fails, an AppException is thrown, but the preferences written above,
			// including the logged-in flag, stay as they are.
			AccountDao.getInstance().saveActive(mobile, password, SessionStore.getGuid());
		} catch (DatabaseException e) {
			throw new AppException(e);
		}
		return true;
	}
}
