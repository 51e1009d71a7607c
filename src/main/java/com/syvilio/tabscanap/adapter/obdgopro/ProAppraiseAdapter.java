/*
 * Binds each review's author, date, score, text and reply, then hands row taps to
 * AppraiseClickListener. Whether a text was cut can only be known after layout. So binding hides
 * both "All" links, and the static refreshHolder later shows each link whose last line is
 * ellipsized. actionCallback routes a detail request to itemClickListener, or to clickCallback
 * when itemClickListener is null.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.EllipsizeTextView;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import config.DateFormats;

/**
 * Reviews of a goods item: author, date, stars, text and the shop's reply. A text cut short gets
 * an "All" link; tapping such a row shows the whole review.
 */
public class ProAppraiseAdapter extends RecyclerView.Adapter<ProAppraiseAdapter.ViewHolder> {
    public List<GoodsAppraise> data;
    public OnAppraiseListener itemClickListener;
    /** The goods overview's listener; the review list uses itemClickListener. */
    public OnAppraiseListener clickCallback;
    /**
     * itemClickListener wins when both listeners are set; with neither set, the request is
     * dropped.
     */
    public final AppraiseCallback actionCallback = appraise -> {
        OnAppraiseListener listener = itemClickListener != null ? itemClickListener : clickCallback;
        if (listener != null) {
            listener.showAppraise(appraise);
        }
    };

    public interface OnAppraiseListener {
        void showAppraise(GoodsAppraise appraise);
    }

    public interface AppraiseCallback {
        void showDetail(GoodsAppraise appraise);
    }

    public ProAppraiseAdapter(List<GoodsAppraise> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_appraise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsAppraise appraise = data.get(position);
        // The name falls back to the login when the nickname is null or empty; with no user, the
        // field is cleared so a recycled row keeps no old name.
        if (appraise.getUser() != null) {
            holder.nickName.setText(TextUtils.isEmpty(appraise.getUser().getNickName())
                    ? appraise.getUser().getLogin() : appraise.getUser().getNickName());
        } else {
            holder.nickName.setText(null);
        }
        holder.date.setText(ResUtils.formatDate(appraise.getCreatedDate(), DateFormats.dotDateFormat));
        holder.rating.setRating(appraise.getScore());
        holder.content.setText(appraise.getDescription());
        // Both links start hidden on every bind, since a recycled holder may still show them for
        // an earlier review.
        holder.detailAll.setVisibility(View.GONE);
        holder.replyAll.setVisibility(View.GONE);
        // The reply block shows only for a non-empty reply.
        holder.replyLayout.setVisibility(TextUtils.isEmpty(appraise.getReply()) ? View.GONE : View.VISIBLE);
        holder.reply.setText(appraise.getReply());
        holder.content.listener = new androidx.core.view.inputmethod.SharedCallbackDispatcher(0, holder);
        holder.reply.listener = new androidx.core.view.inputmethod.SharedCallbackDispatcher(0, holder);
        holder.itemView.setOnClickListener(new AppraiseClickListener(this, holder, appraise));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A text was cut short: its "All" link shows. */
    public static void refreshHolder(ViewHolder holder) {
        // Each link follows its own text, so the reply can be cut while the description is not.
        holder.detailAll.setVisibility(isCut(holder.content) ? View.VISIBLE : View.GONE);
        holder.replyAll.setVisibility(isCut(holder.reply) ? View.VISIBLE : View.GONE);
    }

    private static boolean isCut(TextView view) {
        android.text.Layout layout = view.getLayout();
        // A null layout means the view has not been laid out yet, and it counts as not cut.
        // Otherwise only the last line is checked, since an end ellipsis falls on the last shown
        // line. Example: a text that is held to three lines but needs five has a non-zero ellipsis
        // count on line index 2.
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nickName;
        public final TextView date;
        public final RatingBar rating;
        public final EllipsizeTextView content;
        public final TextView detailAll;
        public final View replyLayout;
        public final EllipsizeTextView reply;
        public final TextView replyAll;

        public ViewHolder(View view) {
            super(view);
            nickName = view.findViewById(R.id.nick_name);
            date = view.findViewById(R.id.date);
            rating = view.findViewById(R.id.rating);
            content = view.findViewById(R.id.content);
            detailAll = view.findViewById(R.id.detail_all);
            replyLayout = view.findViewById(R.id.reply_layout);
            reply = view.findViewById(R.id.reply);
            replyAll = view.findViewById(R.id.reply_all);
        }
    }
}
