/*
 * Wraps an inflated nickname-change layout, looking up each view once by id in the constructor and
 * keeping it as a final field, so callers reach views without repeated searches. The static
 * inflate and bind methods are the ways to build it, and each returns the Impl subclass, which
 * adds no binding logic.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_nickname_change. The clear handler knows the input as nickNameEdit, the same view.
 */
public abstract class ActObdgoProNicknameChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LayoutHeaderNormalObdgoBinding headerView;
    @NonNull
    public final EditText nickNameInput, nickNameEdit;
    @NonNull
    public final View titleBarView;

    protected ActObdgoProNicknameChangeBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        clearButton = root.findViewById(R.id.clear_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        // headerView is bound over the header_view subtree, so its own fields are children of the
        // same view that titleBarView holds.
        headerView = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header_view));
        nickNameInput = nickNameEdit = root.findViewById(R.id.nick_name_input);
        titleBarView = root.findViewById(R.id.header_view);
    }

    @NonNull
    public static ActObdgoProNicknameChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProNicknameChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the root gets layout params suited to
        // the parent's type without being added yet. The next step adds it only when asked. With
        // the one-argument overload the parent is null and nothing is added.
        View root = inflater.inflate(R.layout.act_obdgo_pro_nickname_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProNicknameChangeBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProNicknameChangeBinding bind(@NonNull View root) {
        return new ActObdgoProNicknameChangeBindingImpl(null, root);
    }
}
