/*
 * Login screen that validates an account and password and, while logging in, shows a loading panel
 * in place of the inputs. When SessionStore already holds a login, it submits the stored
 * credentials at once through accountService with LoginCallback. LoginClickListener and
 * AccountKeyListener receive this activity and can use its package-private inputs, credential
 * fields, checkInput and dialogs. onDestroy cancels the account task.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.task.AccountTask;

import java.util.regex.Pattern;

/**
 * 登录View
 */
public class LoginActivity extends Activity {
    private TextView titleView;
    private Button loginButton;
    EditText accountInput;
    EditText passwordInput;
    private LinearLayout loadingLayout;
    private LinearLayout inputLayout;
    String account;
    String password;
    AccountTask accountService;
    DialogHelper dialogs;

    /**
     * 校验账号和密码输入
     */
    boolean checkInput() {
        boolean valid = false;
        // The trimmed values are kept in fields, so after a true result they are ready for the
        // caller to submit.
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        // Checks run in order and stop at the first problem, so only one message appears and focus
        // moves to the field at fault.
        if (TextUtils.isEmpty(account)) {
            accountInput.requestFocus();
            dialogs.showMessage(getString(R.string.login_account_not_null));
        } else if (!Pattern.compile("^1\\d{10}$").matcher(account).find()) {
            // 账号须为1开头的11位数字
            accountInput.requestFocus();
            dialogs.showMessage(getString(R.string.login_account_not_right));
        } else if (TextUtils.isEmpty(password)) {
            passwordInput.requestFocus();
            dialogs.showMessage(getString(R.string.login_password_not_null));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 显示正在登录状态显示
     *
     * @param showLoading 显示
     *                    true  显示
     *                    false 不显示
     */
    public final void showLoading(Boolean showLoading) {
        // The two layouts are always switched together, so only one of the inputs and the loading
        // panel is visible.
        if (showLoading) {
            inputLayout.setVisibility(View.GONE); // 隐藏账号密码输入框
            loadingLayout.setVisibility(View.VISIBLE); // 显示正在登录状态显示
        } else {
            inputLayout.setVisibility(View.VISIBLE); // 显示账号密码输入框
            loadingLayout.setVisibility(View.GONE); // 隐藏正在登录状态显示
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        accountService = new AccountTask();
        dialogs = new DialogHelper(this);

        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.login_login));
        loginButton = (Button) findViewById(R.id.btn_login);
        accountInput = (EditText) findViewById(R.id.edt_login_account);
        passwordInput = (EditText) findViewById(R.id.edt_login_password);
        loadingLayout = (LinearLayout) findViewById(R.id.layout_login_loading);
        inputLayout = (LinearLayout) findViewById(R.id.layout_login_input);

        // Auto-login starts before the listeners are attached, and the loading panel hides the
        // inputs while it runs.
        if (SessionStore.isLoggedIn()) {
            showLoading(true);
            // These locals shadow the account and password fields, which stay unset until
            // checkInput runs.
            String account = SessionStore.getAccount();
            String password = SessionStore.getPassword();
            String accountPassword[] = {account, password};
            accountService.save(new LoginCallback(this), accountPassword);
        }
        loginButton.setOnClickListener(new LoginClickListener(this));
        accountInput.setKeyListener(new AccountKeyListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        accountService.cancel(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back during loading restores the inputs, but the activity finishes either way.
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                showLoading(false);
            }
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
