/*
 * Decides where the app goes after the start-up request. A loading indicator is visible while the
 * request runs. Afterwards either the main frame or the login screen opens with a slide animation,
 * and the launch screen is finished.
 */
package com.rentedor.pos.view;

import android.content.Intent;
import android.view.View;

import com.rentedor.pos.R;
import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 系统启动服务回调
 */
final class LaunchCallback extends CallbackAdapter {
    /**
     * 外部类Activity
     */
    private LaunchActivity activity;

    LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 显示正在加载符号
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(BaseException ex) {
        ex.printStackTrace();
        // 隐藏正在加载符号
        activity.progressBar.setVisibility(View.GONE);
        // 出现异常时转到登录界面
        Intent intent = new Intent(activity, LoginActivity.class);
        // Login is the fallback for any error, so a failed start-up never leaves the user on the
        // launch screen.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // 结束当前界面
        activity.finish();
    }

    @Override
    public final void onSuccess(Object data) {
        // 请求结果
        Boolean suc = (Boolean) data;
        // 隐藏正在加载符号
        activity.progressBar.setVisibility(View.GONE);

        // A false or missing result routes to login, as a failure does.
        if (Boolean.TRUE.equals(suc)) {
            Intent intent = new Intent();
            intent.setClass(activity, MainFrameActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // Finishing after starting the next screen keeps back from returning to the launch
            // screen; both branches do the same.
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            activity.finish();
        }
    }
}
