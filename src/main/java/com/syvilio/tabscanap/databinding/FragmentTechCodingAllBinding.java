package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanap.widget.hardcustom.PlayerController;
import com.syvilio.tabscanobdpro.R;

/** Binding of fragment_tech_coding_all: the goods' video bar. */
public final class FragmentTechCodingAllBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final PlayerController playerController;

    private FragmentTechCodingAllBinding(@NonNull View root) {
        this.root = root;
        playerController = root.findViewById(R.id.player_controller);
    }

    @NonNull
    public static FragmentTechCodingAllBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentTechCodingAllBinding(inflater.inflate(R.layout.fragment_tech_coding_all, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
