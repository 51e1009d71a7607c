/*
 * Shows FAQ entries as a question with an icon and an answer under it. Expanded rows are
 * remembered as positions in the open set; bind shows or hides each answer from that set, and a
 * tap flips the row's position in or out, then redraws only that row.
 */
package com.syvilio.tabscanap.adapter.obdgo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.HashSet;

/** FAQ questions; a tap shows or hides the answer under the question. */
public class A1FaqAdapter extends RecyclerView.Adapter<A1FaqAdapter.Holder> {
    public final ArrayList<FAQGroupBean> items;
    /**
     * Holds positions, not beans, so it describes rows in the current order of items.
     */
    private final HashSet<Integer> open = new HashSet<>();

    public A1FaqAdapter(ArrayList<FAQGroupBean> items) {
        // A null list becomes an empty one, so getItemCount never dereferences null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FAQGroupBean bean = items.get(position);
        holder.question.setText(bean.question);
        holder.question.setCompoundDrawablesWithIntrinsicBounds(bean.icon, 0, 0, 0);
        holder.solution.setText(bean.solution);
        holder.solution.setVisibility(open.contains(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time instead of the bound one, since the holder may have
            // moved since it was bound.
            int at = holder.getAdapterPosition();
            // remove returns true when the row was open, which closes it; otherwise add opens it.
            // Tapping row 2 twice goes from {} to {2} and back to {}.
            if (!open.remove(at)) {
                open.add(at);
            }
            // Rebinding just this row reruns the visibility check above.
            notifyItemChanged(at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView solution;

        Holder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.item_question);
            solution = itemView.findViewById(R.id.item_solution);
        }
    }
}
