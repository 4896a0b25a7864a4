/*
 * Holds the notification id and download subdirectory shared by the upgrade service and its
 * handler.
 */
package com.rentedor.pos.service;

/**
 * 更新服务常量数据类
 */
public final class UpgradeConfig {
    public static int NOTIFICATION_ID = 0;

    public static String DOWNLOAD_PATH = "app/download/";

    private static int defaultState = 1;
}
