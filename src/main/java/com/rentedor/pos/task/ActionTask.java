/*
 * Adapts an Action to AsyncTask: onStart fires on the main thread before the work, the action runs
 * on a background thread, and onPostExecute reports the result or the caught error on the main
 * thread, then removes this task from its runner's map.
 */
package com.rentedor.pos.task;

import android.os.AsyncTask;

import com.rentedor.pos.exception.BaseException;

/**
 * 业务动作任务
 */
final class ActionTask extends AsyncTask {

    private final Callback callback;
    private final Action action;
    private final int taskId;

    private BaseException error;
    private TaskRunner runner;

    ActionTask(TaskRunner runner, Callback callback, Action action, int taskId) {
        super();

        this.error = null;
        this.runner = runner;

        this.callback = callback;
        this.action = action;
        this.taskId = taskId;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Object result = null;
        try {
            result = action.execute(params);
        } catch (BaseException e) {
            error = e;
        }
        return result;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null result with no error still goes to onSuccess.
        if (error == null) {
            callback.onSuccess(result);
        } else {
            callback.onError(error);
        }
        // Cancelled tasks never reach onPostExecute, so TaskRunner.cancel removes their entries
        // itself.
        runner.tasks.remove(taskId);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }
}
