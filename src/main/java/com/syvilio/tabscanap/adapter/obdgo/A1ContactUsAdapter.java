/*
 * Builds the contact rows from ContactUsBean entries and routes taps by each bean's action code.
 * Header beans are drawn grey and get no click listener; other rows are white and open their
 * target. Codes 1 and 3 start screens inside the app; every other code builds an implicit intent
 * through view, which launches it only if some installed app can handle it. selected supplies the
 * number shown on the badge.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProQuestionActivity;
import com.syvilio.tabscanap.bean.normal.ContactUsBean;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * The contact list. Actions: 1 FAQ, 2 e-mail, 3 feedback tickets, 4 phone, 5 web site, 6 YouTube,
 * 7 Facebook, 8 Twitter, 9 Instagram. selected is the number of unread replies, shown on the
 * feedback row.
 */
public class A1ContactUsAdapter extends RecyclerView.Adapter<A1ContactUsAdapter.Holder> {
    public final List<ContactUsBean> items;
    /**
     * Read only when a row binds, so after changing it the adapter must be notified for the badge
     * to update.
     */
    public int selected;

    public A1ContactUsAdapter(List<ContactUsBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_contact_us, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactUsBean bean = items.get(position);
        holder.text.setText(bean.text);
        holder.text.setCompoundDrawablesWithIntrinsicBounds(bean.icon, 0, 0, 0);
        // Header rows are labels, so they use the grey color and below are left without a
        // listener.
        holder.text.setTextColor(holder.itemView.getResources().getColor(bean.header ? R.color.color_grey6 : R.color.white));
        // The badge appears only on the row with action 3, and only when the count is positive;
        // with a count of 0 it stays hidden.
        holder.badge.setVisibility(bean.action == 3 && selected > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the badge is hidden, so a recycled row never keeps an old
        // count.
        holder.badge.setText(String.valueOf(selected));
        // Passing null removes any listener a recycled row carried from a non-header bean.
        holder.itemView.setOnClickListener(bean.header ? null : v -> open(v.getContext(), bean.action));
    }

    /**
     * Each case returns after it acts, so only one intent starts for each tap.
     */
    private static void open(Context context, int action) {
        switch (action) {
            case 1:
                context.startActivity(new Intent(context, ProQuestionActivity.class));
                return;
            case 3:
                context.startActivity(new Intent(context, A1FeedbackListActivity.class));
                return;
            case 2:
                view(context, Intent.ACTION_SENDTO, "mailto:");
                return;
            case 4:
                view(context, Intent.ACTION_DIAL, "tel:+1-(555) 010-0100");
                return;
            case 5:
                view(context, Intent.ACTION_VIEW, "https://diagtool.example");
                return;
            case 6:
                view(context, Intent.ACTION_VIEW, "https://www.youtube.com");
                return;
            case 7:
                view(context, Intent.ACTION_VIEW, "https://www.facebook.com");
                return;
            case 8:
                view(context, Intent.ACTION_VIEW, "https://twitter.com");
                return;
            // default covers action 9 and also any code not listed, such as 0 or 10.
            default:
                view(context, Intent.ACTION_VIEW, "https://www.instagram.com");
        }
    }

    /**
     * Wraps the URI in an intent with the given action.
     */
    private static void view(Context context, String action, String uri) {
        Intent intent = new Intent(action, Uri.parse(uri));
        // When no app can handle the intent, resolveActivity returns null and the tap does
        // nothing, instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView badge;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_text);
            badge = itemView.findViewById(R.id.item_badge);
        }
    }
}
