/*
 * Binds each OrderGoods row into an ItemObdgoProOrderBinding and lets ListAdapter's diffing decide
 * which rows are rebound when a new list is submitted. The row's status picks its status text and
 * which buttons are shown. The pay button and the cancel/delete button hand their clicks to
 * listener objects that carry an action code, this adapter and the order. A tap on the row itself
 * opens ProOrderDetailActivity with the order attached. The context and dialog are taken from the
 * first parent that creates a row, so both stay null until then.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemActionListener;
import app.listener.RowActionListener;

import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity;
import com.syvilio.tabscanap.bean.enumeration.OrderStatus;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.databinding.ItemObdgoProOrderBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;

/**
 * The user's orders: goods, status, price and date; an unpaid order can be paid or cancelled, a
 * cancelled one deleted; a tap opens the order.
 */
public class ProOrdersConsumeAdapter extends ListAdapter<OrderGoods, ProOrdersConsumeAdapter.ViewHolder> {
    /**
     * Set once, from the first parent in onCreateViewHolder. The row click later uses it to start
     * the detail screen.
     */
    public Context context;
    /**
     * Built once, together with the context, from that first parent.
     */
    public BaseDialog baseDialog;

    public ProOrdersConsumeAdapter() {
        super(new DiffUtil.ItemCallback<OrderGoods>() {
            @Override
            public boolean areItemsTheSame(@NonNull OrderGoods oldItem, @NonNull OrderGoods newItem) {
                // Rows with the same id count as one order, so a reordered list moves rows instead
                // of rebuilding them.
                return oldItem.getId() == newItem.getId();
            }

            // For two distinct objects the status decides: an old copy with status 0 and a new
            // copy with status 2 give false, so the row is rebound.
            @Override
            public boolean areContentsTheSame(@NonNull OrderGoods oldItem, @NonNull OrderGoods newItem) {
                // an order changed in place (cancelled) is the same object: it is drawn again
                return oldItem != newItem && oldItem.getStatus() == newItem.getStatus();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first call captures the context; later parents reuse it.
        if (context == null) {
            context = parent.getContext();
            baseDialog = new BaseDialog(context);
        }
        return new ViewHolder(ItemObdgoProOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderGoods order = getItem(position);
        ItemObdgoProOrderBinding binding = holder.binding;
        int status = order.getStatus();
        // The array index is the status code: status 2 gives names[2], the paid text. A code
        // outside 0 to 4 leaves the text empty (next lines).
        int[] names = {R.string.order_status_unpaid, R.string.order_status_cancelled, R.string.order_status_paid,
                R.string.order_status_refunding, R.string.order_status_refunded};
        binding.name.setText(order.getGoodsName());
        binding.status.setText(status >= 0 && status < names.length ? ResUtils.getString(names[status]) : "");
        binding.price.setText(ResUtils.formatPrice(order.getPrice(), order.getUnit()));
        binding.date.setText(order.getCreatedDate());
        // cancelable is true only for status 0.
        boolean unpaid = OrderStatus.cancelable(status);
        binding.btnPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // The pay click is reported as action code 5 with this adapter and the order.
        binding.btnPay.setOnClickListener(new ItemActionListener(5, this, order));
        // Status 0 shows "cancel order" and status 1 shows "delete order". Paid, refunding and
        // refunded hide both buttons. For example, status 1 hides pay and shows this button as
        // delete.
        binding.btnCancel.setVisibility(unpaid || status == 1 ? View.VISIBLE : View.GONE);
        binding.btnCancel.setText(unpaid ? R.string.cancel_order : R.string.delete_order);
        // Cancel and delete share code 7; only the button text tells them apart.
        binding.btnCancel.setOnClickListener(new RowActionListener(7, order, this));
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, ProOrderDetailActivity.class);
            // putExtra accepts the order, so OrderGoods is Serializable or Parcelable; the detail
            // screen gets it under this key.
            intent.putExtra("ProGoodsOrder", order);
            context.startActivity(intent);
        });
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches its views without a lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemObdgoProOrderBinding binding;

        public ViewHolder(ItemObdgoProOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
