/*
 * Base for task groups: run starts an ActionTask and files it in tasks under a caller-chosen id,
 * and cancel stops and removes the task at that id.
 */
package com.rentedor.pos.task;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步操作 - 执行器
 */
public class TaskRunner {

	/**
	 * Maps slot id to its running AsyncTask; ActionTask removes its own entry when it finishes.
	 */
	ConcurrentHashMap tasks;

	public TaskRunner() {
		tasks = new ConcurrentHashMap();
	}

	public final void cancel(int id) {
		if (tasks.containsKey(id)) {
			((AsyncTask) tasks.get(id)).cancel(true);
			tasks.remove(id);
		}
	}

	protected final void run(int id, Callback callback, Action action, Object... params) {
		// With a null callback nothing runs at all.
		if (callback != null) {
			AsyncTask task = new ActionTask(this, callback, action, id);
			// The new task starts before the old one is cancelled, so for a moment both run.
			task.execute(params);
			// 取消同一编号的旧任务，再登记新任务
			cancel(id);
			tasks.put(id, task);
		}
	}
}
