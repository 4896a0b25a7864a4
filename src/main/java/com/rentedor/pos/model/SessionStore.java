/*
 * Keeps the current session in a preferences file named "session", under the keys account,
 * password, guid and user_logined. Every setter commits at once. logout only resets these values;
 * clear also deactivates the stored account in AccountDao.
 */
package com.rentedor.pos.model;

import com.rentedor.pos.database.AccountDao;
import com.rentedor.pos.exception.DatabaseException;
import com.rentedor.pos.util.MyApplication;
import com.rentedor.pos.util.PrefsHelper;

public final class SessionStore {

	/**
	 * Created when the class is first used, so MyApplication.getContext() must already return a
	 * context by then.
	 */
	private static PrefsHelper prefs = new PrefsHelper(MyApplication.getContext(), "session");

	public static String getAccount() {
		return readString("account", "");
	}

	private static String readString(String key, String defaultValue) {
		return prefs.getPreferences().getString(key, defaultValue);
	}

	public static void setAccount(String account) {
		writeString("account", account);
	}

	public static void setLoggedIn(boolean loggedIn) {
		prefs.getEditor().putBoolean("user_logined", loggedIn).commit();
	}

	public static String getPassword() {
		return readString("password", "");
	}

	public static void setPassword(String password) {
		writeString("password", password);
	}

	private static void writeString(String key, String value) {
		// commit writes synchronously before returning, so a read right after a write sees the new
		// value.
		prefs.getEditor().putString(key, value).commit();
	}
	
	public static void setGuid(String guid) {
		writeString("guid", guid);
	}

	public static boolean isLoggedIn() {
		return prefs.getPreferences().getBoolean("user_logined", false);
	}
	
	public static String getGuid() {
		return readString("guid", "");
	}
	
	/**
	 * Unlike logout, this also deactivates the stored account, so SessionRestorer has nothing to
	 * restore. A database failure is only printed, and the preferences are already reset by then.
	 */
	public static void clear() {
		writeString("account", "");
		writeString("password", "");
		setLoggedIn(false);
		writeString("guid", "");
		try {
			AccountDao.getInstance().deactivate();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets only the preferences; the active account in AccountDao is kept.
	 */
	public static void logout() {
		writeString("account", "");
		writeString("password", "");
		setLoggedIn(false);
		writeString("guid", "");
	}
}
