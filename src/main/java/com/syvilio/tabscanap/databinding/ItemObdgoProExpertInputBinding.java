/*
 * Wraps one expert input row, made of a name label and three edit fields. inflate builds the row
 * against a parent and attaches it only on request, and getRoot returns the row view.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of item_obdgo_pro_expert_input. */
public final class ItemObdgoProExpertInputBinding implements ViewBinding {
    private final View root;
    public final TextView itemName;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;

    /**
     * The views are looked up once here, and later reads of the fields do not search again.
     */
    private ItemObdgoProExpertInputBinding(View root) {
        this.root = root;
        itemName = root.findViewById(R.id.item_name);
        firstInput = root.findViewById(R.id.first_input);
        secondInput = root.findViewById(R.id.second_input);
        thirdInput = root.findViewById(R.id.third_input);
    }

    public static ItemObdgoProExpertInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the row layout params fitting that
        // parent. addView below does the attaching, so parent must not be null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.item_obdgo_pro_expert_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemObdgoProExpertInputBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
