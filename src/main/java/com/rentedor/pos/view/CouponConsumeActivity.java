/*
 * Shows a code entry screen for consuming a coupon. Typing and submission go to
 * CodeInputKeyListener and ConsumeClickListener, which receive this activity and can reach its
 * package-private input, validation, request manager and dialog members. The progress dialog is
 * dismissed and the request manager cancelled in onDestroy, and the input is emptied each time the
 * screen resumes.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.task.UserTask;

/**
 * 优惠券消费View
 */
public class CouponConsumeActivity extends Activity {
    private TextView titleView;
    private Button submitButton;
    EditText codeInput;
    UserTask requestManager;
    DialogHelper dialogs;
    private ProgressDialog progressDialog;

    /**
     * 校验券编码，不足11位时提示
     */
    boolean isCodeValid() {
        boolean valid = false;
        // Only the trimmed length is checked: a 10-character entry such as 1234567890 shows the
        // message, and any 11 or more characters pass.
        if (codeInput.getText().toString().trim().length() < 11) {
            dialogs.showMessage("券编码必须为11位数字");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 显示处理中进度条
     */
    public final void showProgress() {
        // Each call creates a new dialog and overwrites the reference, so hideProgress dismisses
        // only the latest one.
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
        setContentView(R.layout.coupon_consume);

        requestManager = new UserTask();
        dialogs = new DialogHelper(this);
        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.mainframe_coupon_consume));
        codeInput = (EditText) findViewById(R.id.edt_submit);
        submitButton = (Button) findViewById(R.id.btn_submit);
        codeInput.setKeyListener(new CodeInputKeyListener(this));
        submitButton.setOnClickListener(new ConsumeClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog belongs to this activity's window, so it is dismissed as the activity is
        // destroyed.
        hideProgress();
        requestManager.cancel(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        codeInput.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume means a code typed before leaving the screen is gone on return.
        codeInput.setText("");
    }
}
