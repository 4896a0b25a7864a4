package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;
import com.rentedor.pos.model.MapEntity;

import org.junit.Test;

public class UseStoreActivityTest extends AppTest {

    /** Opens the store list of coupon 12345678901 and waits for its first page. */
    private static UseStoreActivity firstPage() {
        CouponConsumeActivityTest.query("12345678901");
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        detail.findViewById(R.id.txt_coupon_scope).performClick();
        UseStoreActivity stores = opened(UseStoreActivity.class);
        await(() -> stores.storeAdapter.getCount() == 40);
        return stores;
    }

    @Test
    public void listsFortyStoresThenTheFooterLoadsTheRest() {
        UseStoreActivity stores = firstPage();
        assertEquals(1, stores.storeList.getFooterViewsCount());
        assertEquals("门店1", ((MapEntity) stores.storeAdapter.getItem(0)).getString(1));
        assertEquals("010-60000040", ((MapEntity) stores.storeAdapter.getItem(39)).getString(2));

        stores.loadMoreFooter.performClick();
        await(() -> stores.storeAdapter.getCount() == 45);
        assertEquals("门店45", ((MapEntity) stores.storeAdapter.getItem(44)).getString(1));
        assertEquals(0, stores.storeList.getFooterViewsCount());
    }

    @Test
    public void aPageThatFailsShowsWhyAndKeepsTheFooterToRetry() {
        UseStoreActivity stores = firstPage();
        server.stop();
        stores.loadMoreFooter.performClick();
        await(() -> stores.getString(R.string.comm_no_internet).equals(dialogMessage()));
        assertEquals(1, stores.storeList.getFooterViewsCount());
    }
}
