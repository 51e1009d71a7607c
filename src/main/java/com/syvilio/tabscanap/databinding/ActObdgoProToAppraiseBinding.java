/*
 * Data binding for the review-writing page: the constructor finds every child view once and keeps
 * it in a final field, and the inflate and bind factories both wrap the root in the
 * expression-free implementation, so callers never search the tree themselves.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_to_appraise.
 */
public abstract class ActObdgoProToAppraiseBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final EditText description;
    @NonNull
    public final TextView submitButton;

    protected ActObdgoProToAppraiseBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The header comes from an include, so it gets its own binding made from the include's
        // root.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        goodsImage = root.findViewById(R.id.goods_image);
        goodsName = root.findViewById(R.id.goods_name);
        ratingBar = root.findViewById(R.id.rating_bar);
        description = root.findViewById(R.id.description);
        submitButton = root.findViewById(R.id.submit_button);
    }

    @NonNull
    public static ActObdgoProToAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached, and its layout_ attributes take effect
        // only once something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProToAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_to_appraise, parent, false);
        // The view is added by hand because it was inflated with attachToRoot false; parent must
        // not be null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProToAppraiseBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProToAppraiseBinding bind(@NonNull View root) {
        // bind does not inflate: it expects a root that already holds these ids.
        return new ActObdgoProToAppraiseBindingImpl(null, root);
    }
}
