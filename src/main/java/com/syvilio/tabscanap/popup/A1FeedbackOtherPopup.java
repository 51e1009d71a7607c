/*
 * Bottom sheet that lets feedback attach a log file, a camera photo or a gallery image. The
 * parallel arrays titleIds and iconIds define the rows in order. The inner adapter binds each row
 * with a shaped background and gives it an ItemClickListener carrying its position. That listener
 * dismisses this popup and acts through the listener field.
 */
package com.syvilio.tabscanap.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.dialog.BaseBottomSheetDialog;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanobdpro.R;

/**
 * 反馈-选择日志文件、拍照或相册
 **/
public class A1FeedbackOtherPopup extends BaseBottomSheetDialog {
    /**
     * Must match iconIds in length and order; the index is the position that ItemClickListener
     * switches on: 0 log file, 1 camera, 2 gallery.
     */
    public final int[] titleIds = {R.string.logfile, R.string.photo_fiflter_camera, R.string.photo_fiflter_dcim};
    public final int[] iconIds = {R.drawable.feedback_log, R.drawable.feedback_camera, R.drawable.feedback_dcim};

    /**
     * ItemClickListener casts this to A1FeedbackActivity, so callers must pass that activity.
     */
    public final A1FeedbackOtherPopup.OtherPopupListener listener;

    public View contentView;

    public A1FeedbackOtherPopup(Context context, final OtherPopupListener listener) {
        super(context);
        this.listener = listener;
        int debugFlag = AppConstants.debugFlag;
        // Inflated with a null root; the layout becomes the sheet content through setContentView
        // below.
        contentView = View.inflate(context, R.layout.popup_feedback_other, null);
        A1BottomDialogAdapter adapter = new A1BottomDialogAdapter();
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
    }

    /**
     * Row count comes from iconIds, so titleIds must be at least as long.
     */
    public final class A1BottomDialogAdapter extends RecyclerView.Adapter {
        // 外部弹窗，供条目点击监听使用
        final A1FeedbackOtherPopup popup = A1FeedbackOtherPopup.this;

        public class FeedViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;

            public FeedViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_tv);
            }
        }


        @Override
        public final int getItemCount() {
            return iconIds.length;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            FeedViewHolder viewHolder = (FeedViewHolder) holder;
            // The background depends on position: a single row gets the fully rounded shape, the
            // first row gets the top shape, the last row gets top2, and the rest get middle. With
            // three rows: 0 top1, 1 middle, 2 top2.
            if (iconIds.length == 1) {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg);
            } else if (position == 0) {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_top1_selctor);
            } else if (iconIds.length - 1 == position) {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_top2_selctor);
            } else {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_middle_selctor);
            }
            viewHolder.titleView.setText(titleIds[position]);
            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconIds[position], 0);
            // A new listener is made on each bind and captures the position at bind time, which is
            // why the lint warning is suppressed.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(A1BottomDialogAdapter.this, position));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent, the layout params of the item's root are not applied from the
            // RecyclerView.
            View itemView = View.inflate(parent.getContext(), R.layout.item_popup_feedback, null);
            return new FeedViewHolder(itemView);
        }
    }

    /**
     * Declares no methods; the implementer must be an A1FeedbackActivity for the cast in
     * ItemClickListener.
     */
    public interface OtherPopupListener {
    }
}
