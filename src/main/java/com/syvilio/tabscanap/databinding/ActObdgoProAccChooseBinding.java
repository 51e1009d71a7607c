/*
 * Gives direct access to the six views of act_obdgo_pro_acc_choose: a back button, two mode text
 * views, two source text views and a start button, all found by id when the binding is built.
 * inflate creates the layout and bind wraps an existing root, and both share the private
 * constructor. The binding only looks up views and sets no listeners.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_acc_choose. */
public final class ActObdgoProAccChooseBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    public final TextView modeMeter;
    public final TextView modeReal;
    public final TextView sourceGps;
    public final TextView sourceObd;
    public final TextView btnStart;

    private ActObdgoProAccChooseBinding(View root) {
        this.root = root;
        // Each lookup runs once, so the fields keep pointing at these views for the binding's
        // lifetime; btnBack is typed as plain View, so only View methods are available on it
        // without a cast.
        btnBack = root.findViewById(R.id.btn_back);
        modeMeter = root.findViewById(R.id.mode_meter);
        modeReal = root.findViewById(R.id.mode_real);
        sourceGps = root.findViewById(R.id.source_gps);
        sourceObd = root.findViewById(R.id.source_obd);
        btnStart = root.findViewById(R.id.btn_start);
    }

    public static ActObdgoProAccChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProAccChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; addView runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.act_obdgo_pro_acc_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProAccChooseBinding(root);
    }

    public static ActObdgoProAccChooseBinding bind(View root) {
        return new ActObdgoProAccChooseBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
