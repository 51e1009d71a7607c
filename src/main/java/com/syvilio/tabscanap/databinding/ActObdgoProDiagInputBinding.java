/*
 * Inflates the diagnostic input layout and holds its title include, content container and two
 * lists, each found once in the constructor. The constructor is private and there is no bind
 * method, so instances come only from inflate.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_diag_input.
 */
public final class ActObdgoProDiagInputBinding {
    @NonNull
    private final View root;
    @NonNull
    public final LayoutAppTitleBinding titleInclude;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView inputList, buttonList;

    private ActObdgoProDiagInputBinding(@NonNull View root) {
        this.root = root;
        // The title include gets its own nested binding, not a bare view.
        titleInclude = LayoutAppTitleBinding.bind(root.findViewById(R.id.title_include));
        contentLayout = root.findViewById(R.id.content_layout);
        inputList = root.findViewById(R.id.input_list);
        buttonList = root.findViewById(R.id.button_list);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActObdgoProDiagInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attaching is done below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_diag_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProDiagInputBinding(root);
    }
}
