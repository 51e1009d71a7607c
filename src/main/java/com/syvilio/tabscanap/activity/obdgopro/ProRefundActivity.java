/*
 * Collects a refund request for one ordered item and posts it to the backend. initData reads the
 * OrderGoods from the intent, fills the header, and wires both the media grid and an observer on
 * OrderRepository's loading data. onClick records the tapped reason, or passes a commit on to
 * NormalClickDispatcher once a reason is set. submitRefund clears the repository's pending refund,
 * sets refundStep to 1 and posts the form. Later, a positive loading value while refundStep is not
 * 0, with a pending refund present again, moves refundStep to 4, and updateRefundStatus opens the
 * success screen and closes this one.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.adapter.obdgopro.ProRefundMediaAdapter;

import app.shop.OrderRepository;
import app.shop.RefundApplyCallback;
import app.shop.ResultHolder;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.activity.normal.ZoomViewActivity;
import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.bean.normal.MediaProperty;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applies for a refund of a paid order (extra "ProGoodsOrder"): a reason, a text and optional
 * media (uploaded first); when applied, the success page follows.
 */
public class ProRefundActivity extends A1SelectActivity {
    public ImageView image;
    public TextView name;
    public TextView reason1;
    public TextView reason2;
    public TextView reason3;
    public TextView reason4;
    public TextView reasonEdit;
    public RecyclerView reasonMedia;

    public OrderGoods mOrderGoods;
    /**
     * Sent unchanged as the request's refundType.
     */
    public int refundType;
    /**
     * 0 until submitRefund sets it to 1, and 4 once applied; the loading observer ignores every
     * update while it is 0, so loading before any submit never ends the page.
     */
    public int refundStep;
    /** The chosen reason, 1 to 4; 0 is none. */
    public int reason;
    /** The uploaded media's URLs, comma-separated. */
    public String refundInfo;
    /**
     * The pictures picked so far, in pick order; every submitList passes a new copy, so the
     * adapter never holds this list itself.
     */
    public final ArrayList<MediaProperty> mediaList = new ArrayList<>();
    /**
     * Its callback is set in initData to a RefundStringLambda bound to this activity.
     */
    public final ResultHolder refundViewModel = new ResultHolder();
    public ProRefundMediaAdapter mediaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_obdgo_pro_refund;
    }

    @Override
    public void initData() {
        setTitleText(R.string.refund);
        // The caller must pass the order as "ProGoodsOrder"; without it mOrderGoods is null and
        // the next line throws.
        mOrderGoods = (OrderGoods) getIntent().getSerializableExtra("ProGoodsOrder");
        name.setText(mOrderGoods.getGoodsName());
        Glide.with(this).load(mOrderGoods.getImage()).into(image);
        refundViewModel.setCallback(new RefundStringLambda(this));
        mediaAdapter = new ProRefundMediaAdapter(new ProRefundMediaCallback(this));
        // Three media tiles per row.
        reasonMedia.setLayoutManager(new GridLayoutManager(this, 3));
        reasonMedia.setAdapter(mediaAdapter);
        // mediaList is still empty here, so the grid starts with no pictures.
        mediaAdapter.submitList(new ArrayList<>(mediaList));
        // Observed with this activity as lifecycle owner, so updates stop reaching it once it is
        // destroyed.
        OrderRepository.INSTANCE.getLoadingLiveData().observe(this, time -> {
            // A value of 0 or below, or any value before the first submit, leaves the page as it
            // is.
            if (time <= 0 || refundStep == 0) {
                return;
            }
            hideLoading();
            // submitRefund cleared this before posting, so a non-null value means it was set again
            // after that submit; while it is still null the loading is hidden but the page stays
            // open.
            if (OrderRepository.INSTANCE.getPendingRefund() != null) {
                refundStep = 4;
                updateRefundStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The array index plus one is the reason code: tapping reason3, at index 2, sets reason to
        // 3.
        TextView[] reasons = {reason1, reason2, reason3, reason4};
        for (int i = 0; i < reasons.length; i++) {
            if (v == reasons[i]) {
                reason = i + 1;
                onRefundTypeChanged();
                return;
            }
        }
        // Commit needs a reason: with reason still 0 only a toast is shown and nothing is sent.
        if (v.getId() == R.id.commit) {
            if (reason == 0) {
                ResUtils.showToast(R.string.refund_choose_reason);
                return;
            }
            new NormalClickDispatcher(11, this).onClick(v);
        }
    }

    /** Marks the chosen reason. */
    public void onRefundTypeChanged() {
        TextView[] reasons = {reason1, reason2, reason3, reason4};
        for (int i = 0; i < reasons.length; i++) {
            // With reason 1 to 4 exactly one view is selected; with 0 none is.
            reasons[i].setSelected(reason == i + 1);
        }
    }

    public void updateRefundType() {
        onRefundTypeChanged();
    }

    /** The media are uploaded: apply with their URLs. */
    public void refreshUi() {
        submitRefund();
    }

    public void submitRefund() {
        // Cleared first so a pending refund left from an earlier request is not taken for the
        // answer to this one.
        OrderRepository.INSTANCE.setPendingRefund(null);
        // From here on the loading observer acts on updates.
        refundStep = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumber", mOrderGoods.getOrderNumber());
        map.put("refundType", refundType);
        map.put("reason", reason);
        map.put("description", reasonEdit.getText().toString());
        // The images key is left out entirely when no media URLs were set.
        if (refundInfo != null) {
            map.put("images", refundInfo);
        }
        // Posted as JSON; the reply is parsed to OrderRefund and handed to a RefundApplyCallback
        // carrying the order's id and number.
        BackendApi.postJson("api/obdgo-pro-user-purchase-records/refund", map, com.syvilio.tabscanap.bean.net.OrderRefund.class,
                new RefundApplyCallback(mOrderGoods.getId(), mOrderGoods.getOrderNumber())).execute();
    }

    /** Step 4: the refund is applied. */
    public void updateRefundStatus() {
        // Any other step leaves the page open.
        if (refundStep == 4) {
            startActivity(new Intent(this, ProRefundApplySuccessActivity.class));
            // finish removes this form, so going back from the success screen does not return to
            // it.
            finish();
        }
    }

    /** The add tile picks a picture from the gallery, a picture opens in full, its mark removes it. */
    public void onMediaAction(int kind, int position) {
        // Kinds from ProRefundMediaCallback: 0 adds, 1 views, any other value deletes.
        if (kind == 0) {
            // imageMimeType comes from the parent class; the pick comes back with request code
            // 992.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(imageMimeType), 992);
        } else if (kind == 1) {
            startActivity(new Intent(this, ZoomViewActivity.class).putExtra("linkurl_extra", mediaList.get(position).path));
        } else {
            // The tile's position is used directly as the index into mediaList, which holds
            // because the adapter shows a copy of it in the same order.
            mediaList.remove(position);
            mediaAdapter.submitList(new ArrayList<>(mediaList));
        }
    }

    /** A picked picture joins the media sent with the refund. */
    @Override
    public void onMediaSelected(String fileName) {
        // Only the path is set on the new media entry.
        MediaProperty media = new MediaProperty();
        media.path = fileName;
        mediaList.add(media);
        mediaAdapter.submitList(new ArrayList<>(mediaList));
    }

    /** Told of taps on the refund page's media tiles: 0 the add tile, 1 a picture, 2 its delete mark. */
    public static class ProRefundMediaCallback implements ProRefundMediaAdapter.MediaActionListener {
        /**
         * Held so taps in the adapter reach this activity's onMediaAction.
         */
        public final ProRefundActivity activity;

        public ProRefundMediaCallback(ProRefundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMediaAction(int kind, int position) {
            activity.onMediaAction(kind, position);
        }
    }
}
