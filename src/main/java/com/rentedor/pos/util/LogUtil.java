/*
 * Writes debug and error lines to the Android log. Each line is tagged with the calling class and
 * prefixed with the caller's method name and line number. A static flag turns both methods off.
 */
package com.rentedor.pos.util;

import android.util.Log;

/**
 * 日志处理工具类
 */
public final class LogUtil {
    private static boolean disabled = false;

    public static void debug(String s) {
        if (disabled) {
            return;
        }

        // Index 0 is this method itself, so index 1 is the direct caller; calling these through
        // another helper method would tag that helper instead.
        StackTraceElement stack[] = (new Throwable()).getStackTrace();
        StackTraceElement stackTraceElement = stack[1];

        Log.d(stackTraceElement.getClassName(), String.format("[%s][%d]%s",
                stackTraceElement.getMethodName(), stackTraceElement.getLineNumber(), s));
    }

    public static void error(String s) {
        if (disabled) {
            return;
        }

        StackTraceElement stack[] = (new Throwable()).getStackTrace();
        StackTraceElement stackTraceElement = stack[1];

        Log.e(stackTraceElement.getClassName(), String.format("[%s][%d]%s",
                stackTraceElement.getMethodName(), stackTraceElement.getLineNumber(), s));
    }
}
