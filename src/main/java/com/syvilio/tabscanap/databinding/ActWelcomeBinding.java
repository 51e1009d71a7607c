/*
 * View binding for the welcome pager: it finds the pager, the next and start buttons and the dot
 * strip, and pairs the dots with the pager in a mediator that callers must attach themselves.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_welcome: the pages, their dot indicator (attached on demand) and the next/start buttons.
 */
public final class ActWelcomeBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayoutMediator indicator;
    @NonNull
    public final View nextButton;
    @NonNull
    public final View startButton;

    private ActWelcomeBinding(@NonNull View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.view_pager);
        TabLayout dots = root.findViewById(R.id.indicator);
        // The tab callback leaves each tab blank, so the strip shows bare dots; the mediator links
        // the two only once attach() is called, and the pager needs its adapter before that.
        indicator = new TabLayoutMediator(dots, viewPager, (tab, position) -> { });
        nextButton = root.findViewById(R.id.next_button);
        startButton = root.findViewById(R.id.start_button);
    }

    @NonNull
    public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActWelcomeBinding(inflater.inflate(R.layout.act_welcome, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
