/*
 * Shows the how-to videos by title, one TextView row for each. A tap starts VideoPlayActivity with
 * the video's URL and a width and height given as floats.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.normal.VideoPlayActivity;
import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The how-to videos by title; a tap plays the video. */
public class A1ExplainVideoAdapter extends RecyclerView.Adapter<A1ExplainVideoAdapter.Holder> {
    public final List<ExplainVideoBean.DataResultBean> videos;

    public A1ExplainVideoAdapter(List<ExplainVideoBean.DataResultBean> videos) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must itself be a TextView, or this cast fails while the row is being
        // created.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_explain_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ExplainVideoBean.DataResultBean video = videos.get(position);
        holder.title.setText(video.getTitle());
        // The lambda captures this row's video, and the width and height are sent as floats 16 and
        // 9, so the player is handed a 16:9 ratio.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), VideoPlayActivity.class).putExtra("LINK_VIDEO", video.getUrl())
                        .putExtra("LINK_VIDEO_W", 16f).putExtra("LINK_VIDEO_H", 9f)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
