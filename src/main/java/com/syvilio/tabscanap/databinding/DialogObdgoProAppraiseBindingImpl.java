/*
 * Concrete review-dialog binding built by the abstract class's inflate and bind; with no
 * expressions, each hook is empty or answers false.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DialogObdgoProAppraiseBinding with no binding expressions: there is nothing to evaluate, observe or rebind.
 */
public class DialogObdgoProAppraiseBindingImpl extends DialogObdgoProAppraiseBinding {
    public DialogObdgoProAppraiseBindingImpl(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no variable or field exists that could make a rebind pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is recognised, so the value is not stored anywhere.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
