/*
 * Shows the about screen: a title, a visible back button whose clicks go to AboutOurCloseListener,
 * and the app's version name read from the package manager for this package.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentedor.pos.R;

public class AboutOurActivity extends Activity{
    private TextView titleView;
    private TextView versionView;
    private Button backButton;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_our);
        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.about_rentedor));
        backButton = (Button) findViewById(R.id.comm_btn_left);
        backButton.setVisibility(View.VISIBLE);
        versionView = (TextView) findViewById(R.id.txt_version);
        PackageManager pm = getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup failed, versionName is still null and the view shows empty text.
        versionView.setText(versionName);
        backButton.setOnClickListener(new AboutOurCloseListener(this));
    }
}
