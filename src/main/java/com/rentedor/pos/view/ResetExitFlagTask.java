/*
 * Clears the exit flag when run after its one-second delay, ending the double-press window.
 */
package com.rentedor.pos.view;

final class ResetExitFlagTask implements Runnable {

	private BackPressHandler handler;

	ResetExitFlagTask(BackPressHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.exitPending = false;
	}
}
