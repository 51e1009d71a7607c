/*
 * Data binding for a choose-from-list dialog: the constructor resolves the title, the choice list
 * and the confirm button, and inflate wraps a freshly inflated, unattached root in the
 * implementation class.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of dialog_obdgo_pro_expert_select: a title, the choices and a confirm button.
 */
public abstract class DialogObdgoProExpertSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView title, confirm;
    @NonNull
    public final RecyclerView recycler;

    protected DialogObdgoProExpertSelectBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        recycler = root.findViewById(R.id.recycler);
        confirm = root.findViewById(R.id.confirm);
    }

    @NonNull
    public static DialogObdgoProExpertSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // The only factory: it always inflates with no parent and returns the portrait
        // implementation, never the landscape subclass.
        return new DialogObdgoProExpertSelectBindingImpl(null, inflater.inflate(R.layout.dialog_obdgo_pro_expert_select, null, false));
    }
}
