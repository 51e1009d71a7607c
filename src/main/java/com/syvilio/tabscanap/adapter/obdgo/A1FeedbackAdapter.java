/*
 * Draws a feedback conversation from FeedBackBean entries. Each bind decides the side and bubble
 * style from the reply type, then shows either a Glide-loaded picture or text, and then the
 * send-state mark. The listener is also cast to a Context and used for Glide, so the screen passed
 * in must be both. Taps go to click objects built on every bind: a TypedClickListener with code 2
 * on the picture, and an AdapterClickListener with code 2 on the state mark.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.obdgopro.AdapterClickListener;
import com.syvilio.tabscanap.activity.obdgopro.TypedClickListener;
import com.syvilio.tabscanap.bean.enumeration.FeedBackReplyType;
import com.syvilio.tabscanap.bean.net.FeedBackBean;
import com.syvilio.tabscanobdpro.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The messages of a feedback ticket: the user's on the right, the service's on the left. A sent
 * image (message type 2 with an image size) shows as the picture and opens enlarged; a message
 * whose sending failed shows a mark, and a tap sends it again.
 */
public class A1FeedbackAdapter extends RecyclerView.Adapter<A1FeedbackAdapter.Holder> {
    /**
     * Not final, so the list can be swapped; the adapter must be notified afterwards.
     */
    public ArrayList<FeedBackBean> items;
    public final FeedbackAdapterListener listener;
    public final Context context;

    public A1FeedbackAdapter(ArrayList<FeedBackBean> items, FeedbackAdapterListener listener) {
        this.items = items;
        this.listener = listener;
        // The listener must also be a Context, such as the hosting activity; otherwise
        // construction throws ClassCastException.
        this.context = (Context) listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeedBackBean bean = items.get(position);
        // equals is called on the constant, so a null type simply counts as a reply on the left.
        boolean mine = FeedBackReplyType.APPEND.equals(bean.getType());
        holder.row.setGravity(mine ? Gravity.END : Gravity.START);
        holder.bubble.setBackgroundResource(mine ? R.drawable.bg_feedback_mine : R.drawable.bg_feedback_reply);
        // A currTime of 0 means no time and shows empty text; other values are read as epoch
        // milliseconds.
        holder.time.setText(bean.currTime == 0 ? "" : DateFormat.getDateTimeInstance().format(new Date(bean.currTime)));
        // A picture is shown only when all three tests pass. A type-2 message whose fileProperty
        // has width 0 falls through to the text branch.
        boolean image = bean.messageType == 2 && bean.fileProperty != null && bean.fileProperty.getWidth() > 0;
        holder.image.setVisibility(image ? View.VISIBLE : View.GONE);
        holder.text.setVisibility(image ? View.GONE : View.VISIBLE);
        if (image) {
            // msg serves as the image source for a picture message.
            Glide.with(context).load(bean.msg).into(holder.image);
            holder.image.setOnClickListener(new TypedClickListener(2, this, bean));
        } else {
            // A type-2 message that is not shown as a picture displays its file name; for example,
            // width 0 with filename a.pdf shows "a.pdf". Any other message shows msg.
            holder.text.setText(bean.messageType == 2 && bean.fileProperty != null ? bean.fileProperty.getFilename() : bean.msg);
        }
        // sendState 0 hides the mark. 2 shows "!", and any other nonzero value shows an ellipsis.
        holder.state.setVisibility(bean.sendState == 0 ? View.GONE : View.VISIBLE);
        holder.state.setText(bean.sendState == 2 ? "!" : "…");
        // Set even while the mark is hidden; a hidden view receives no taps.
        holder.state.setOnClickListener(new AdapterClickListener(2, this, bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen showing the conversation. */
    public interface FeedbackAdapterListener {
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final View bubble;
        final TextView text;
        final ImageView image;
        final TextView time;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.item_row);
            bubble = itemView.findViewById(R.id.item_bubble);
            text = itemView.findViewById(R.id.item_text);
            image = itemView.findViewById(R.id.item_image);
            time = itemView.findViewById(R.id.item_time);
            state = itemView.findViewById(R.id.item_state);
        }
    }
}
