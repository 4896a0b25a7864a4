/*
 * Shows one coupon passed as a parcelable MapEntity under the coupon_detail extra. It fills text
 * views from the coupon's numbered fields and uses the state name to decide whether the consume
 * button stays visible. Back, consume and scope clicks go to listeners that receive this activity
 * and its package-private coupon, code, type, request manager and dialog fields. onDestroy
 * dismisses any progress dialog and cancels the request manager.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.model.MapEntity;
import com.rentedor.pos.task.UserTask;

public class CouponDetailActivity extends Activity {
    private TextView titleView;
    private Button backButton;
    private Button consumeButton;
    private TextView couponNameView;
    private TextView codeView;
    private TextView typeView;
    private TextView scopeView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView stateView;
    private TextView consumeTimeView;
    private TextView storeUseView;
    UserTask requestManager;
    DialogHelper dialogs;
    private ProgressDialog progressDialog;
    MapEntity coupon = null;
    String couponCode = null;
    String couponType = null;

    /**
     * 显示处理中进度条
     */
    public final void showProgress() {
        // Each call makes a new dialog. Because it is cancelable, the back key can close it, and a
        // later hideProgress still calls dismiss on that same object.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后......");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 去除处理中进度条
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_detail);
        dialogs = new DialogHelper(this);
        coupon = this.getIntent().getParcelableExtra("coupon_detail");
        couponType = coupon.getString(13);
        requestManager = new UserTask();

        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.coupon_detail));
        backButton = (Button) findViewById(R.id.comm_btn_left);
        backButton.setVisibility(View.VISIBLE);
        couponNameView = (TextView) findViewById(R.id.txt_coupon_name);
        codeView = (TextView) findViewById(R.id.txt_code);
        typeView = (TextView) findViewById(R.id.txt_coupon_type);
        scopeView = (TextView) findViewById(R.id.txt_coupon_scope);
        storeUseView = (TextView) findViewById(R.id.much_store_use); //多店时显示
        startTimeView = (TextView) findViewById(R.id.txt_coupon_start);
        endTimeView = (TextView) findViewById(R.id.txt_coupon_end);
        stateView = (TextView) findViewById(R.id.txt_state);
        consumeTimeView = (TextView) findViewById(R.id.txt_consume_time);
        consumeButton = (Button) findViewById(R.id.btn_consume);

        if (coupon != null) {
            couponNameView.setText(coupon.getString(4));
            // Stored in a field, not only displayed, so the listeners given this activity can read
            // it.
            couponCode = coupon.getString(5);
            codeView.setText(couponCode);
            typeView.setText(coupon.getString(6));
            String useStores = coupon.getString(7);	//多店优惠券名称
            // The multi-store text is shown and the scope view hidden only when field 7 is
            // non-empty; the scope view keeps its click listener either way.
            if (!TextUtils.isEmpty(useStores)) {
                storeUseView.setText(useStores);
                scopeView.setVisibility(View.GONE);
            }

            startTimeView.setText(coupon.getString(8));
            endTimeView.setText(coupon.getString(9));
            String couponStateName = coupon.getString(10);
            stateView.setText(couponStateName);
            // Any state name other than exactly 未消费 (not consumed) turns the state red and hides
            // the consume button; this includes 已消费, an empty name and null. Only the exact match
            // shows green with the button visible.
            if (!"未消费".equals(couponStateName)) {
                stateView.setTextColor(getResources().getColor(R.color.red));
                consumeButton.setVisibility(View.GONE);
            } else {
                stateView.setTextColor(getResources().getColor(R.color.green));
            }

            String consumeTimeString = coupon.getString(11);
            // The consume time is shown only when it is non-empty and the state is exactly 已消费
            // (consumed). Otherwise 无 (none) is shown, even if a time is present.
            if (!TextUtils.isEmpty(consumeTimeString) && "已消费".equals(couponStateName)) {
                consumeTimeView.setText(consumeTimeString);
            } else {
                consumeTimeView.setText("无");
            }
        }
        // Listeners are attached even when coupon is null.
        backButton.setOnClickListener(new CloseClickListener(this));
        consumeButton.setOnClickListener(new ConsumeButtonListener(this));
        scopeView.setOnClickListener(new UseStoreClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog from outliving the activity's window.
        hideProgress();
        requestManager.cancel(2);
    }
}
