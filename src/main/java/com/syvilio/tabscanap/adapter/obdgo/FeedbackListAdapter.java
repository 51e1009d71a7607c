/*
 * Shows the user's feedback entries with question, creation date and an unread badge. Tapping a
 * row wraps that entry in a FeedBackIntent and starts A1FeedbackActivity with it as an extra. The
 * adapter keeps the given list as is, so its owner must notify the adapter after changing it.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The user's feedback tickets; a tap opens the ticket's conversation. */
public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.Holder> {
    public final List<FeedBack> items;

    public FeedbackListAdapter(List<FeedBack> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_feedback_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeedBack feedBack = items.get(position);
        holder.question.setText(feedBack.getQuestion());
        holder.date.setText(feedBack.getCreatedDate());
        // The badge appears only when the unread count is above zero; for zero or less it is
        // hidden, though its text is still set.
        holder.unread.setVisibility(feedBack.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);
        // The count is cast to int before it is passed to the feedback_unread string as its format
        // argument.
        holder.unread.setText(holder.itemView.getContext().getString(R.string.feedback_unread, (int) feedBack.getUnReadNum()));
        // The listener captures this bind's entry, so when the row is recycled the next bind
        // replaces it with the right one.
        holder.itemView.setOnClickListener(v -> {
            FeedBackIntent intent = new FeedBackIntent();
            intent.setFeedBack(feedBack);
            v.getContext().startActivity(new Intent(v.getContext(), A1FeedbackActivity.class).putExtra("FeedBackIntent", intent));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView date;
        final TextView unread;

        Holder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.item_question);
            date = itemView.findViewById(R.id.item_date);
            unread = itemView.findViewById(R.id.item_unread);
        }
    }
}
