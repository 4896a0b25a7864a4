/*
 * Runs the More tab screen by wiring its about, version upgrade and sign-out rows to their click
 * listeners. Those listeners and their callbacks reach the account task, version task and dialog
 * helper through package fields. showUpgradeResult reads the upgrade fields to choose between a
 * latest-version message and a two-choice upgrade dialog. showLoading and hideLoading manage a
 * cancelable progress dialog, and onDestroy cancels pending requests of both tasks.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.task.AccountTask;
import com.rentedor.pos.task.FetchTask;

/**
 * 更多界面
 */
public class MoreActivity extends Activity {
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 关于布局
     */
    private RelativeLayout aboutRentedorLayout;
    /**
     * 版本更新布局
     */
    private RelativeLayout versionUpgradeLayout;
    /**
     * 签退布局
     */
    private RelativeLayout signBackLayout;
    /**
     * 账号服务
     */
    AccountTask accountService;
    /**
     * 获取版本信息
     */
    FetchTask versionService;
    /**
     * 对话框辅助
     */
    DialogHelper dialogs;
    /**
     * 进度对话框
     */
    private ProgressDialog loadingDialog;

    /*
     * 是否有新版本
     */
    boolean hasNewVersion = false;
    boolean upgrading = false;
    /*
     * 待更新的APK地址
     */
    String upgradeApkUrl = "";
    /*
     * 更新信息
     */
    String upgradeMessage = "";

    /**
     * 提示已是最新版本，或显示升级对话框
     */
    static void showUpgradeResult(MoreActivity activity) {
        // A false hasNewVersion gives only a message; true shows the dialog with
        // UpgradeStartListener, MoreDismissListener and MoreDismissCancelListener.
        if (!activity.hasNewVersion) {
            activity.dialogs.showMessage(activity.getString(R.string.upgrade_lastest_version));
        } else {
            activity.dialogs.showTwoChoiceDialog(activity.getString(R.string.upgrade_check_version),
                    activity.upgradeMessage, activity.getString(R.string.upgrade_btn_upgrade),
                    activity.getString(R.string.upgrade_btn_nexttime), new UpgradeStartListener(activity),
                    new MoreDismissListener(activity), new MoreDismissCancelListener(activity));
        }
    }

    /**
     * 显示进度
     */
    public final void showLoading() {
        // Each call creates a new dialog and replaces the reference, so hideLoading can only reach
        // the latest one.
        this.loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("请稍后......");
        loadingDialog.setIndeterminate(true);
        // Because it is cancelable, the back key can also close the dialog.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * 隐藏进度
     */
    public final void hideLoading() {
        // Before the first showLoading there is no dialog, and nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more);

        accountService = new AccountTask();
        versionService = new FetchTask();
        dialogs = new DialogHelper(this);

        // 标题
        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.mainframe_more));

        // 关于布局
        aboutRentedorLayout = (RelativeLayout) findViewById(R.id.more_about_rentedor_layout);
        // 版本更新
        versionUpgradeLayout = (RelativeLayout) findViewById(R.id.more_version_upgrade_layout);
        // 签退
        signBackLayout = (RelativeLayout) findViewById(R.id.more_sign_back_layout);

        // 关于布局点击监听器
        aboutRentedorLayout.setOnClickListener(new OpenAboutClickListener(this));
        // 版本更新布局点击监听器
        versionUpgradeLayout.setOnClickListener(new UpgradeClickListener(this));
        // 签退监听器
        signBackLayout.setOnClickListener(new SignBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the progress dialog is closed and then the requests of both
        // tasks are cancelled.
        super.onDestroy();
        // 隐藏提示对话框
        hideLoading();
        // 取消账号服务的请求
        accountService.cancel(2);
        // 取消版本服务的请求
        versionService.cancel(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键和Home键的处理,隐藏提示对话框
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Back and home both close the progress dialog, and the key event still goes to the
            // default handling.
            hideLoading();
        }
        return super.onKeyDown(keyCode, event);
    }
}
