/*
 * Holds the views of the tech coding product screen: a player controller plus text views for the
 * goods' name, description and price. The single factory inflates the layout with no parent and
 * wraps it, and getRoot hands that root back for the caller to attach.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanap.widget.hardcustom.PlayerController;
import com.syvilio.tabscanobdpro.R;

/** Binding of fragment_tech_coding_all: the goods' name, description and price, and its video bar. */
public final class FragmentTechCodingAllBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final PlayerController playerController;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsDescription;
    @NonNull
    public final TextView goodsPrice;

    /**
     * Each lookup searches the whole inflated tree once. An id missing from the layout leaves its
     * field null despite the NonNull mark.
     */
    private FragmentTechCodingAllBinding(@NonNull View root) {
        this.root = root;
        playerController = root.findViewById(R.id.player_controller);
        goodsName = root.findViewById(R.id.goods_name);
        goodsDescription = root.findViewById(R.id.goods_description);
        goodsPrice = root.findViewById(R.id.goods_price);
    }

    @NonNull
    public static FragmentTechCodingAllBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout's root-level layout_ attributes take effect only once a
        // container adds the view.
        return new FragmentTechCodingAllBinding(inflater.inflate(R.layout.fragment_tech_coding_all, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the view passed to the constructor, unchanged.
        return root;
    }
}
