/*
 * Wraps one named, private-mode SharedPreferences file for a context. Each call looks the file up
 * again, and getEditor returns a fresh editor whose changes must be committed or applied.
 */
package com.rentedor.pos.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    private Context context;
    private int mode;
    private String prefsName;

    public PrefsHelper(Context ctx, String prefName) {
        context = ctx;
        prefsName = prefName;
        mode = Context.MODE_PRIVATE;
    }

    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, mode);
    }

    public final SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
