/*
 * Data binding for the animated welcome page: the constructor resolves the pager, the animation
 * view and the navigation controls once into final fields, and both inflate and bind wrap the root
 * in the implementation class, which has no expressions to evaluate.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.syvilio.tabscanap.widget.simplecustom.AnimationImageView;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_welcome.
 */
public abstract class ActObdgoProWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AnimationImageView animationView;
    @NonNull
    public final TextView enterButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final LinearLayout finishButton;
    @NonNull
    public final TextView nextButton;

    protected ActObdgoProWelcomeBinding(@Nullable Object component, @NonNull View root) {
        // Zero observable local fields, which matches the implementation's field-change hook that
        // never reacts.
        super(component, root, 0);
        viewPager = root.findViewById(R.id.view_pager);
        animationView = root.findViewById(R.id.animation_view);
        enterButton = root.findViewById(R.id.enter_button);
        skipButton = root.findViewById(R.id.skip_button);
        finishButton = root.findViewById(R.id.finish_button);
        nextButton = root.findViewById(R.id.next_button);
    }

    @NonNull
    public static ActObdgoProWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes wait until
        // the root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_welcome, parent, false);
        // attachToParent true requires a non-null parent; the root is added only after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProWelcomeBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProWelcomeBinding bind(@NonNull View root) {
        // Wraps an already inflated root; each id looked up above must be in it for the fields to
        // hold views.
        return new ActObdgoProWelcomeBindingImpl(null, root);
    }
}
