/*
 * Binds each input item's name and up to three of its inputs into a generated view binding, hiding
 * the boxes the item has no field for. Each box gets its own focus listener, given the adapter,
 * item and holder. Typed text is saved by the single shared textWatcher, which writes to whatever
 * item and index were last set on it. Those two fields therefore decide where every keystroke
 * lands, and must point at the box being typed in.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;
import com.syvilio.tabscanap.databinding.ItemObdgoProExpertInputBinding;

import java.util.List;

/**
 * The rows of an expert input page: each item's name and its inputs. What is typed goes into the
 * item's inputs through one text watcher, which the focused input holds.
 */
public class ProExpertInputItemAdapter extends RecyclerView.Adapter<ProExpertInputItemAdapter.ExpertInputHolder> {

    /** Whom the input screen hands its rows to. */
    public interface ItemCallback {
    }

    public List<CDispInputExpertEvent.InputExpertItem> items;
    public final ItemCallback callback;
    /**
     * One watcher serves all rows, so its target is only the last item and index given to it.
     */
    public final ExpertInputTextWatcher textWatcher = new ExpertInputTextWatcher();

    public ProExpertInputItemAdapter(List<CDispInputExpertEvent.InputExpertItem> items, ItemCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ExpertInputHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpertInputHolder(ItemObdgoProExpertInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpertInputHolder holder, int position) {
        CDispInputExpertEvent.InputExpertItem item = items.get(position);
        holder.binding.itemName.setText(item.strName);
        // Indices 0, 1 and 2 match the three boxes, so an item with two inputs hides the third.
        bindInput(holder.binding.firstInput, item, 0);
        bindInput(holder.binding.secondInput, item, 1);
        bindInput(holder.binding.thirdInput, item, 2);
        holder.binding.firstInput.setOnFocusChangeListener(new ExpertInputFirstFocusListener(this, item, holder));
        holder.binding.secondInput.setOnFocusChangeListener(new ExpertInputSecondFocusListener(this, item, holder));
        holder.binding.thirdInput.setOnFocusChangeListener(new ExpertInputThirdFocusListener(this, item, holder));
    }

    /** An input shows only when the item has a field at that index. */
    private static void bindInput(EditText input, CDispInputExpertEvent.InputExpertItem item, int index) {
        // A null inputs array hides all three boxes.
        boolean shown = item.inputs != null && index < item.inputs.length;
        input.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Text is set on every bind so a recycled box drops the previous item's value. Hidden
        // boxes get null, which shows as empty.
        input.setText(shown ? item.inputs[index] : null);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public static final class ExpertInputHolder extends RecyclerView.ViewHolder {
        public final ItemObdgoProExpertInputBinding binding;

        ExpertInputHolder(ItemObdgoProExpertInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Writes the text of the focused input into its item's field at index. */
    public static final class ExpertInputTextWatcher implements TextWatcher {
        public int index;
        public CDispInputExpertEvent.InputExpertItem item;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The checks skip the write when no item is set, the array is null, or the index is
            // past its end, e.g. index 2 on a two-field item.
            if (item != null && item.inputs != null && index < item.inputs.length) {
                // Stores the text in the item's own array, so the item holds the latest text with
                // no separate save step.
                item.inputs[index] = s.toString();
            }
        }
    }
}
