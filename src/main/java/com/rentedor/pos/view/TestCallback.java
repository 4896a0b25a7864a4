package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * Receives the result of the test save request; errors are ignored, and a success result is only
 * cast to Boolean and unboxed.
 */
final class TestCallback extends CallbackAdapter {
    private TestActivity activity;

    TestCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(BaseException ex) {
    }

    @Override
    public final void onSuccess(Object data) {
        ((Boolean) data).booleanValue();
    }
}
