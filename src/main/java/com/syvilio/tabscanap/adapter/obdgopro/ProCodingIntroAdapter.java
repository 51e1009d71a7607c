/*
 * Shows a goods item's introduction entries, each with optional text and an optional picture. Each
 * part is hidden when its string is null or empty, and Glide loads the picture from its string
 * only when there is one.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.bean.net.Intro;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The introduction of a goods item: each entry's text and picture. */
public class ProCodingIntroAdapter extends RecyclerView.Adapter<ProCodingIntroAdapter.ViewHolder> {
    public final List<Intro> intro;

    public ProCodingIntroAdapter(List<Intro> intro) {
        this.intro = intro;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Intro item = intro.get(position);
        // Visibility is set on every bind in both directions, since a recycled holder may carry
        // the other state.
        holder.text.setVisibility(TextUtils.isEmpty(item.getContext()) ? View.GONE : View.VISIBLE);
        holder.text.setText(item.getContext());
        holder.image.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImage())) {
            // Glide.with(view) ties the request to the lifecycle of the view's host, and loading
            // into the same ImageView replaces any earlier request for it.
            Glide.with(holder.image).load(item.getImage()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return intro.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.intro_text);
            image = view.findViewById(R.id.intro_image);
        }
    }
}
