/*
 * Holds a store row's name and phone views in the row's tag, so a recycled row needs no new
 * lookups.
 */
package com.rentedor.pos.view;

import android.widget.TextView;

/**
 * 商户列表项视图
 */
final class StoreListViewHolder {
    /**
     * 商户名称
     */
    TextView nameText;
    /**
     * 商户电话
     */
    TextView phoneText;

    StoreListViewHolder(StoreListAdapter adapter) {
        this.adapter = adapter;
    }

    private StoreListAdapter adapter;
}
