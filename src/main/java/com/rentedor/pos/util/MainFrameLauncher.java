/*
 * Starts the main frame activity from any context, with the clear-top flag and an int extra named
 * flag set to 1.
 */
package com.rentedor.pos.util;

import android.content.Context;
import android.content.Intent;

import com.rentedor.pos.view.MainFrameActivity;

public final class MainFrameLauncher {
    public static void openMainFrame(Context context) {
        //传递跳转
        Intent intent = new Intent();
        intent.setClass(context, MainFrameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", 1);
        context.startActivity(intent);

    }
}
