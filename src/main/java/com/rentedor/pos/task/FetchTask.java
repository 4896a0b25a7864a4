/*
 * Starts the update check under slot 1, so a new fetch call cancels one still running.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.model.UpdateModel;

/**
 * 异步操作 - 获取数据
 */
public final class FetchTask extends TaskRunner {

    private UpdateModel store;

    public FetchTask() {
        store = new UpdateModel();
    }

    public final void fetch(Callback callback) {
        run(1, callback, new FetchAction(this));
    }

}
