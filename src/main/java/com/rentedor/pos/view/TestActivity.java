/*
 * On creation, sends one fixed mobile number and password to the account task's save with a
 * TestCallback, using the More screen layout.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.os.Bundle;

import com.rentedor.pos.R;
import com.rentedor.pos.task.AccountTask;

public class TestActivity extends Activity {
    private AccountTask accountService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more);

        accountService = new AccountTask();
        String mobile = "13900000000";
        String password = "<password>";
        // The mobile number comes first, then the password; this is the order passed to save.
        String[] accounts = new String[]{mobile, password};
        accountService.save(new TestCallback(this), accounts);
    }
}
