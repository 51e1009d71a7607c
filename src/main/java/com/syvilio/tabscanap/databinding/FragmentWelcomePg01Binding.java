/*
 * Holds the three image views of the first welcome page together with its root. inflate builds the
 * layout without a parent, and getRoot returns that view so the caller can attach it.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_welcome_pg01: a full background (large screens) or a picture with its caption image.
 */
public final class FragmentWelcomePg01Binding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivText;

    /**
     * The fields are found by id once. Any id absent from the inflated tree leaves its field null,
     * whatever the NonNull marks say.
     */
    private FragmentWelcomePg01Binding(@NonNull View root) {
        this.root = root;
        ivBackground = root.findViewById(R.id.iv_background);
        ivImage = root.findViewById(R.id.iv_image);
        ivText = root.findViewById(R.id.iv_text);
    }

    @NonNull
    public static FragmentWelcomePg01Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller's container decides the final layout params when it
        // adds the root.
        return new FragmentWelcomePg01Binding(inflater.inflate(R.layout.fragment_welcome_pg01, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
