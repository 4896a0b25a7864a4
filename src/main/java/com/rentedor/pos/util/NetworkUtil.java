/*
 * Reports whether the active network is connected, using the context from MyApplication's instance
 * rather than a caller's context. It returns false when there is no active network.
 */
package com.rentedor.pos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
}
