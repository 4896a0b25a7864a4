/*
 * Hosts the two tab screens in one container. On creation it embeds CouponConsumeActivity's
 * window, and TabCheckedListener swaps windows when the tab changes. When the network is up and
 * external storage is mounted, it starts a FetchTask version check with a MainFrameCallback for
 * this activity, and the upgrade fields feed showUpgradeDialog. A first back press only warns and
 * opens BackPressHandler's one-second window, and an intent with flag 1 finishes the screen.
 */
package com.rentedor.pos.view;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.rentedor.pos.R;
import com.rentedor.pos.task.FetchTask;
import com.rentedor.pos.util.MainFrameLauncher;
import com.rentedor.pos.util.NetworkUtil;

/**
 * 主界面
 * <p>
 * 该类继承了ActivityGroup，作为其他界面的容器，通过LocalActivityManager启动的界面显示在主界面容器中。
 */
public class MainFrameActivity extends ActivityGroup {
    /**
     * 对话框辅助
     */
    DialogHelper dialogs;
    /**
     * 主界面
     */
    LinearLayout contentContainer;
    private RadioGroup tabGroup;
    /**
     * 优惠券Tab
     */
    RadioButton couponTab;
    /**
     * 其他Tab
     */
    RadioButton moreTab;
    /**
     * APP版本服务
     */
    private FetchTask updateChecker;
    /**
     * 是否需要更新
     */
    boolean hasUpgrade = false;
    boolean upgradeChecked = false;
    /**
     * apk版本更新地址
     */
    String upgradeApkUrl = "";
    /**
     * 更新信息
     */
    String upgradeMessage = "";

    /**
     * A new handler is made for each activity, so the exit flag starts false each time the main
     * frame is created.
     */
    private BackPressHandler backPressHandler = new BackPressHandler(this);

    /**
     * 需要更新时显示升级对话框
     */
    static void showUpgradeDialog(MainFrameActivity activity) {
        // Nothing is shown unless hasUpgrade is set; the dialog gets UpgradeConfirmListener,
        // MainUpgradeDismissListener and MainUpgradeCancelListener.
        if (activity.hasUpgrade) {
            activity.dialogs.showTwoChoiceDialog(activity.getString(R.string.upgrade_check_version),
                    activity.upgradeMessage, activity.getString(R.string.upgrade_btn_upgrade),
                    activity.getString(R.string.upgrade_btn_nexttime), new UpgradeConfirmListener(activity),
                    new MainUpgradeDismissListener(activity), new MainUpgradeCancelListener(activity));
        }
    }

    /**
     * 在退出时让用户双击返回按钮确认退出
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of back is handled, so its up event never counts as a second press;
        // all other events take the default path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a first press sets the flag for one second; a second press within that
            // second calls MainFrameLauncher, while a press after it shows the toast again.
            if (backPressHandler.isExitPending()) {
                MainFrameLauncher.openMainFrame(this);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次退出星海终端", Toast.LENGTH_SHORT).show();
                backPressHandler.startExitTimer();
            }

            // Consuming the event keeps the default back handling from closing this screen.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainframe);

        dialogs = new DialogHelper(this);
        updateChecker = new FetchTask();

        // 找到主界面容器
        contentContainer = (LinearLayout) findViewById(R.id.mainframe_body_view);
        // 查找tab按钮
        tabGroup = (RadioGroup) findViewById(R.id.mainframe_radio_group);
        couponTab = (RadioButton) findViewById(R.id.mainframe_coupon_consume);
        moreTab = (RadioButton) findViewById(R.id.mainframe_more);
        // 设置当前字体颜色为白色，其他字体颜色为黑色
        couponTab.setTextColor(getResources().getColor(R.color.white));
        moreTab.setTextColor(getResources().getColor(R.color.black));

        // 清除容器
        contentContainer.removeAllViews();
        // 启动新的优惠券Activity
        Window window = getLocalActivityManager().startActivity("mainframe_coupon_consume", new Intent(MainFrameActivity.this, CouponConsumeActivity.class));
        // 将主界面的View视图加入到容器中
        contentContainer.addView(window.getDecorView());

        // Tab按钮点击监听器
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        // 如果网络可用，并且sd卡挂载，则升级
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // The version check needs both a network and mounted external storage; otherwise it is not
        // started here.
        if (NetworkUtil.isNetworkAvailable() && sdCardExist) {
            updateChecker.fetch(new MainFrameCallback(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first so the check reads the new intent; a flag of 1 closes the main
        // frame.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        // The same flag check on start covers the intent the activity was launched with.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            finish();
        }
        super.onResume();
    }
}
