/*
 * Wraps one brand card whose root view is itself the card, holding the brand's name, label and
 * logo. inflate builds the card against a parent and attaches it only when asked, bind wraps an
 * existing card, and getRoot returns the card.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of item_tech_brand: one brand card with its name, label and logo. */
public final class ItemTechBrandBinding implements ViewBinding {
    @NonNull
    public final View brandCard;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final TextView brandLabel;
    @NonNull
    public final ImageView brandLogo;

    /**
     * The root is stored as brandCard itself and not looked up by id, so brandCard is never null.
     */
    private ItemTechBrandBinding(@NonNull View root) {
        brandCard = root;
        // The other three views are found by id inside the card. One missing from the layout
        // leaves its field null.
        brandName = root.findViewById(R.id.brand_name);
        brandLabel = root.findViewById(R.id.brand_label);
        brandLogo = root.findViewById(R.id.brand_logo);
    }

    @NonNull
    public static ItemTechBrandBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent shapes the card's layout params while attach stays false. The branch below
        // attaches it and needs a non-null parent when attach is true.
        View root = inflater.inflate(R.layout.item_tech_brand, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new ItemTechBrandBinding(root);
    }

    @NonNull
    public static ItemTechBrandBinding bind(@NonNull View root) {
        // root must already be an inflated brand card, since bind only wraps it.
        return new ItemTechBrandBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return brandCard;
    }
}
