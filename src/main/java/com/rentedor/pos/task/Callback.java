package com.rentedor.pos.task;

import com.rentedor.pos.exception.BaseException;

/**
 * 异步回调
 */
public interface Callback {
	// 任务开始
	void onStart();

	// 后台任务未发生异常
	void onSuccess(Object result);

	// 后台任务发生异常
	void onError(BaseException e);
}
