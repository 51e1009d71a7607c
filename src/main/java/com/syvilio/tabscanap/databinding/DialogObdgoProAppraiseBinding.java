/*
 * Data binding for the dialog showing a single review with its author, rating, text and reply
 * area; the constructor resolves each view once, and both inflate and bind wrap a root in the
 * expression-free implementation.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of dialog_obdgo_pro_appraise.
 */
public abstract class DialogObdgoProAppraiseBinding extends ViewDataBinding {
    @NonNull
    public final TextView close;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView date;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final TextView reply;

    protected DialogObdgoProAppraiseBinding(@Nullable Object component, @NonNull View root) {
        // Zero observable local fields: nothing here is watched for changes.
        super(component, root, 0);
        close = root.findViewById(R.id.close);
        avatar = root.findViewById(R.id.avatar);
        nickName = root.findViewById(R.id.nick_name);
        date = root.findViewById(R.id.date);
        rating = root.findViewById(R.id.rating);
        content = root.findViewById(R.id.content);
        // The reply container and its text are separate views, so the whole reply block can be
        // hidden while the text is set on its own.
        replyLayout = root.findViewById(R.id.reply_layout);
        reply = root.findViewById(R.id.reply);
    }

    @NonNull
    public static DialogObdgoProAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogObdgoProAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_obdgo_pro_appraise, parent, false);
        // The root is added only after inflating, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogObdgoProAppraiseBindingImpl(null, root);
    }

    @NonNull
    public static DialogObdgoProAppraiseBinding bind(@NonNull View root) {
        // Wraps an existing root without inflating; the ids looked up above must be under it.
        return new DialogObdgoProAppraiseBindingImpl(null, root);
    }
}
