package com.rentedor.pos.view;

import android.os.Handler;
import android.os.Looper;

/**
 * 退出处理
 */
final class BackPressHandler {
	/**
	 * Flag to check if double back pressed to exit
	 */
	boolean exitPending;
	/**
	 * 重置退出标记的任务
	 */
	private Runnable resetTask;
	/**
	 * 外部activity对象
	 */
	private MainFrameActivity activity;

	BackPressHandler(MainFrameActivity activity) {
		this.activity = activity;
		exitPending = false;
		// One reset task is created and reused for every timer.
		resetTask = new ResetExitFlagTask(this);
	}

	/**
	 * 开启退出计时器
	 */
	public final void startExitTimer() {
		// Set before the reset is posted, so the second press sees it at once.
		exitPending = true;
		// 延迟1秒，以便在计时器完成后置exitPending=false
		// The reset runs on the main thread, which also reads the flag, so no thread is left behind.
		Handler handler = new Handler(Looper.getMainLooper());
		// Example: a first press at t arms exit until about t+1000 ms; a second press after that
		// only re-arms it.
		handler.postDelayed(resetTask, 1000L);
	}

	/**
	 * 是否退出中
	 */
	public final boolean isExitPending() {
		return exitPending;
	}
}
