/*
 * Splash screen that starts a verify task with LaunchCheckCallback on creation. startLogin is
 * package-private so callers in this package can reach it. It either submits the stored account
 * and password through accountService with LaunchCallback, or moves to LoginActivity with a slide
 * animation and finishes. The back key and onDestroy both cancel the verify task.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.task.AccountTask;
import com.rentedor.pos.task.VerifyTask;

public class LaunchActivity extends Activity {
    private VerifyTask taskRunner;
    AccountTask accountService;
    private DialogHelper dialogs;
    ProgressBar progressBar;

    /**
     * 已保存账号时自动登录，否则进入登录界面
     */
    void startLogin() {
        if (SessionStore.isLoggedIn()) {
            String accountPassword[] = {SessionStore.getAccount(), SessionStore.getPassword()};
            // The account is at index 0 and the password at index 1, the same order LoginActivity
            // uses.
            accountService.save(new LaunchCallback(this), accountPassword);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);

        taskRunner = new VerifyTask();
        accountService = new AccountTask();
        dialogs = new DialogHelper(this);
        taskRunner.verify(new LaunchCheckCallback(this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar_launch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskRunner.cancel(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back cancels verification and finishes without passing the key on, so the method returns
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            taskRunner.cancel(1);
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
