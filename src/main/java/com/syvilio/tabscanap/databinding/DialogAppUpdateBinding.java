package com.syvilio.tabscanap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of dialog_app_update: later (a), update (b), summary (c), version (d), the panel itself (e)
 * and its title (f).
 */
public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final View e;
    /** The panel itself, as the splash's click dispatcher reads it. */
    @NonNull
    public final View updateLayout;
    @NonNull
    public final View a;
    @NonNull
    public final View b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView f;
    /** The row of the later and update buttons. */
    @NonNull
    public final View buttonLayout;

    private DialogAppUpdateBinding(@NonNull View root) {
        e = root;
        updateLayout = root;
        a = root.findViewById(R.id.update_later);
        b = root.findViewById(R.id.update_now);
        c = root.findViewById(R.id.update_summary);
        d = root.findViewById(R.id.update_version);
        f = root.findViewById(R.id.update_title);
        buttonLayout = root.findViewById(R.id.button_layout);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View root) {
        return new DialogAppUpdateBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return e;
    }
}
