/*
 * Shows the stores where a coupon can be used. The coupon id from the "coupon_id" extra is sent
 * with "1" and the page size to the device task, whose callback receives this activity. The
 * adapter reads the stores list held here, and a load-more footer under the list carries a retry
 * listener on its text. onScroll removes the footer once the list reports storeTotal rows plus the
 * footer, and onDestroy cancels the pending request.
 */
package com.rentedor.pos.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rentedor.pos.R;
import com.rentedor.pos.task.DeviceTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用优惠券商户列表
 */
public class UseStoreActivity extends Activity implements AbsListView.OnScrollListener {
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 关闭按钮
     */
    private Button backButton;
    ListView storeList;
    /**
     * Footer whose text handles load-more or retry; onScroll removes it when all stores are
     * listed.
     */
    View loadMoreFooter;
    /**
     * Bound to the stores list, so entries added to it show after the adapter refreshes.
     */
    StoreListAdapter storeAdapter;

    /**
     * 获取数据
     */
    DeviceTask storeLoader;
    /**
     * 对话框辅助
     */
    DialogHelper dialogs;
    /**
     * 加载更多或者更新数据
     */
    private TextView loadMoreText;
    /**
     * 最后一个可见项的位置
     */
    private int lastVisibleItem = 0;
    /**
     * 门店总数（服务端返回的total）
     */
    int storeTotal = 0;
    /**
     * 商户列表数据
     */
    List stores = new ArrayList();
    /**
     * 优惠券Id
     */
    String couponId = null;
    /**
     * Page Size
     */
    int pageSize = 40;
    /**
     * 该类用于处理UI线程中传递过来的异步消息
     */
    Handler handler = new UseStorePageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 渲染使用优惠券列表
        setContentView(R.layout.use_store);

        Bundle bundle = getIntent().getExtras();
        // Without extras, couponId stays null and the request goes out with a null first item.
        if (bundle != null) {
            // 获取优惠券Id
            couponId = bundle.getString("coupon_id");
            Log.d("============", couponId + "=============");
        }

        titleView = (TextView) findViewById(R.id.comm_txt_title);
        titleView.setText(getString(R.string.more_use_store));

        backButton = (Button) findViewById(R.id.comm_btn_left);
        backButton.setVisibility(Button.VISIBLE);

        // 注册对话框
        dialogs = new DialogHelper(this);
        // 初始化加载商户列表服务
        storeLoader = new DeviceTask();

        // 加载更多脚注布局
        loadMoreFooter = getLayoutInflater().inflate(R.layout.loadmore, null);
        loadMoreText = (TextView) loadMoreFooter.findViewById(R.id.loadMore);

        // 加载商户列表布局
        storeList = (ListView) findViewById(R.id.listview_use_store);

        // 商户列表适配器
        storeAdapter = new StoreListAdapter(this, stores);

        // 添加加载更多脚注布局
        storeList.addFooterView(loadMoreFooter);

        // 适配列表
        storeList.setAdapter(storeAdapter);
        // Scroll callbacks are what remove the footer in onScroll.
        storeList.setOnScrollListener(this);

        // 数据请求项
        String[] requests = new String[]{couponId, "1", pageSize + ""};
        // 数据回调
        storeLoader.sync(new UseStoreLoadCallback(this), requests);

        // 加载更多或者更新数据
        loadMoreText.setOnClickListener(new UseStoreRetryListener(this));
        // 渲染完成以后为[关闭]按钮增加点击事件
        backButton.setOnClickListener(new UseStoreCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消请求
        storeLoader.cancel(1);
    }

    // 滚动状态改变时调用
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 记录可见项，列表项数达到storeTotal + 1时移除加载更多脚注。
     *
     * @param view             AbsListView
     * @param firstVisibleItem 第一个可见项的位置
     * @param visibleItemCount 可见项的数量
     * @param totalItemCount   列表项总数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The counts from the list include the footer while it is attached.
        this.visibleItemCount = visibleItemCount;
        // Example: a first visible position of 10 with 8 visible rows gives 17 as the last visible
        // position. Likewise, with storeTotal 40 the footer is removed once 41 items are reported.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        // totalItemCount includes the footer. With storeTotal 0, a total of 1 means only the footer
        // is left, so it is removed.
        if (totalItemCount == storeTotal + 1) {
            // 移除底部加载更多按钮
            storeList.removeFooterView(loadMoreFooter);
        }
    }

    /**
     * Visible row count from the latest scroll callback.
     */
    private int visibleItemCount;
}
