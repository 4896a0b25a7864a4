/*
 * Rebuilds the preference-backed session from the account that AccountDao marks as active. It
 * clears the session first, then copies the account, password and guid back in.
 */
package com.rentedor.pos.model;

import com.rentedor.pos.database.AccountDao;
import com.rentedor.pos.exception.DatabaseException;

public final class SessionRestorer extends BaseModel {

	private AccountDao loader = AccountDao.getInstance();

	public final boolean restoreSession() throws DatabaseException {
		// Clearing first means a missing or unreadable stored account leaves an empty session, and
		// the logged-in flag stays false even when the restore succeeds.
		SessionStore.logout();
		MapEntity user = loader.findActiveEntity();
		boolean restored = false;
		if (user != null) {
			try {
				// Slots 1, 2 and 3 of the stored account are read as account, password and guid.
				// Any exception here makes the method return false, though earlier fields may
				// already be written.
				SessionStore.setAccount(user.getString(1));
				SessionStore.setPassword(user.getString(2));
				SessionStore.setGuid(user.getString(3));
				restored = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return restored;
	}
}
