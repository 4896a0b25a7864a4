/*
 * Supplies rows for the store list. Each row's name and phone come from a MapEntity in the same
 * list object that UseStoreActivity holds, so entries added there show once the adapter refreshes.
 */
package com.rentedor.pos.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.model.MapEntity;

import java.util.List;

/**
 * 商户列表适配器
 */
final class StoreListAdapter extends BaseAdapter {
    /**
     * 外部类Activity
     */
    private UseStoreActivity activity;
    /**
     * 商户列表数据
     */
    private List stores;

    public StoreListAdapter(UseStoreActivity activity, List stores) {
        super();
        this.activity = activity;
        this.stores = stores;
    }

    /**
     * 设置为不可用
     */
    @Override
    public final boolean isEnabled(int position) {
        // Every row is disabled, so no row can be clicked or selected.
        return false;
    }

    /**
     * 返回使用商户列表
     */
    @Override
    public final int getCount() {
        // The size is read from the shared list on each call, so the count follows additions made
        // by the activity.
        return stores.size();
    }

    /**
     * 返回使用商户列表的项
     */
    @Override
    public final Object getItem(int position) {
        return stores.get(position);
    }

    /**
     * 获取项目Id
     */
    @Override
    public final long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    /**
     * 获取具体项目的View
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StoreListViewHolder holder;
        // A recycled row reuses the holder stored in its tag and skips inflation and view lookups;
        // a new row is inflated and tagged with a fresh holder.
        if (convertView == null) {
            holder = new StoreListViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.use_store_list_item, null);
            // 设置商户名称
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            // 设置商户电话
            holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(holder);
        } else {
            holder = (StoreListViewHolder) convertView.getTag();
        }
        // Index 1 of each entry fills the name and index 2 fills the phone.
        holder.nameText.setText(((MapEntity) stores.get(position)).getString(1));
        holder.phoneText.setText(((MapEntity) stores.get(position)).getString(2));
        return convertView;
    }
}
