/*
 * Sends an update check that reports this installation's version name, read from the package
 * manager through the application context. The reply is parsed by UpdateModel.
 */
package com.rentedor.pos.api.admin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.http.ApiResponse;
import com.rentedor.pos.util.LogUtil;
import com.rentedor.pos.util.MyApplication;

import java.util.HashMap;

/**
 * 版本检测
 * 
 */
public final class VersionApi extends BaseApi {

	/**
	 * 检测更新
	 */
	public static ApiResponse checkVersion() throws AppException {
		HashMap params = new HashMap();
		// The platform value is the fixed string "0" on every check.
		params.put("platform", "0");
		params.put("version", getVersionName());
		return request("http://food.weibo.com/mobileClientV1/admin.checkVersion", params);
	}

	private static String getVersionName() {
		Context context = MyApplication.getContext();

		PackageManager packageManager = context.getPackageManager();

		// Stays empty if the package lookup fails, so the check is still sent with an empty
		// version value.
		String version = "";
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			LogUtil.error(packInfo.versionName);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup failure is only printed and not rethrown, so checkVersion never fails
			// because of it.
			e.printStackTrace();
		}

		return version;
	}
}
