/*
 * View binding for the update download dialog: it inflates the layout detached and resolves the
 * close control, the progress bar and three text views once, exposing them through single-letter
 * fields mapped to ids in the constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of dialog_app_update_progress: close (a), bar (b), percent (c), size (d) and state (e).
 */
public final class DialogAppUpdateProgressBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final View a;
    @NonNull
    public final ProgressBar b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    private DialogAppUpdateProgressBinding(@NonNull View root) {
        this.root = root;
        // Each letter is tied to its view by the id given here, not by order in the layout, so
        // changing a mapping changes which view a caller's field reaches.
        a = root.findViewById(R.id.retey_btn);
        b = root.findViewById(R.id.update_pb);
        c = root.findViewById(R.id.update_progresTv1);
        d = root.findViewById(R.id.update_progresTv2);
        e = root.findViewById(R.id.update_txt);
    }

    @NonNull
    public static DialogAppUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogAppUpdateProgressBinding(inflater.inflate(R.layout.dialog_app_update_progress, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
