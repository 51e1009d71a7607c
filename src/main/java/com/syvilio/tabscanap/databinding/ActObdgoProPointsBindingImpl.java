/*
 * Binds the points screen layout. It maps the root LinearLayoutCompat, an included header layout
 * and five views found by id into the base binding's fields. It also forwards lifecycle,
 * invalidation and pending-binding queries to the header binding. No variables or expressions are
 * bound, so the only state is the dirty-flag word: bit 0x1 marks a header change, bit 0x2 marks a
 * full invalidation, and executeBindings clears both and then runs the header's bindings.
 */
package com.syvilio.tabscanap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvilio.tabscanobdpro.R;

public class ActObdgoProPointsBindingImpl extends ActObdgoProPointsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding uses seven slots: 0 is the root, 1 is the included header placed inside the
        // root, and 2 to 6 are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_point_obdgo"},
            new int[] {1},
            new int[] {R.layout.layout_header_point_obdgo});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point_num, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.points_sign, 4);
        sViewsWithIds.put(R.id.add_points, 5);
        sViewsWithIds.put(R.id.rule, 6);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActObdgoProPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array indexed by the slot numbers declared in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActObdgoProPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the header (local id 0 in
        // onFieldChange). The views follow the base constructor's parameter order, not slot order,
        // so slot 5 (add_points) comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.syvilio.tabscanap.databinding.LayoutHeaderPointObdgoBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs after super() returns, so this call replaces it with
        // 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well keeps hasPendingBindings true until both bindings have
        // executed.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, so a header change after invalidateAll (0x2) leaves 0x3. Any
     * other id returns false and leaves the flags untouched.
     */
    public final boolean onChangeLayoutHeader(int fieldId) {
        // 0 == BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header executes, so a change that
            // arrives during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
