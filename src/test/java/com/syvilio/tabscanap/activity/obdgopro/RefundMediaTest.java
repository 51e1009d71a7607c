/*
 * Opens the refund screen with an empty OrderGoods and checks its media list. The add tile
 * launches a content picker, a picked path adds a second item, and the tile's delete mark empties
 * mediaList so the adapter drops back to one item. The adapter's count changes after the click, so
 * await runs the main looper between 10 ms sleeps for up to 500 rounds.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvilio.tabscanap.adapter.obdgopro.ProRefundMediaAdapter;
import com.syvilio.tabscanap.bean.net.OrderGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefundMediaTest {
    @Test
    public void theAddTilePicksAPictureThatItsMarkRemovesAgain() throws Exception {
        OrderGoods order = new OrderGoods();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProRefundActivity.class).putExtra("ProGoodsOrder", order);
        ProRefundActivity screen = Robolectric.buildActivity(ProRefundActivity.class, intent).setup().get();
        ProRefundMediaAdapter adapter = screen.mediaAdapter;

        // The holder for position 0 is created and bound by hand, outside any layout pass.
        ProRefundMediaAdapter.ViewHolder tile = (ProRefundMediaAdapter.ViewHolder) adapter.createViewHolder(screen.reasonMedia, 0);
        adapter.bindViewHolder(tile, 0);
        tile.getBinding().addImage.performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivity().getAction());

        // Calls onMediaSelected directly with a path, in place of a picker result.
        screen.onMediaSelected("/sdcard/DCIM/IMG_1.jpg");
        await(() -> adapter.getItemCount() == 2);
        // Position 0 is bound again after the list changed, before its delete mark is clicked.
        adapter.bindViewHolder(tile, 0);
        tile.getBinding().ivDel.performClick();
        // mediaList is empty as soon as the click returns; the adapter's count follows later, so
        // it is awaited.
        assertTrue(screen.mediaList.isEmpty());
        await(() -> adapter.getItemCount() == 1);
    }

    /** The list's differ works off the main thread. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
