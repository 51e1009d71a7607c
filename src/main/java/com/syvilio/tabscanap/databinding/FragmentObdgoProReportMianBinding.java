/*
 * Binds the report screen: the constructor finds the date row with its text and clear button, the
 * SmartRefreshLayout and report list, and wraps the included header and empty view in their own
 * binding classes. Every factory returns the Impl subclass, which binds nothing, so the date text,
 * list contents and refresh state are driven through these public fields.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_report_mian.
 */
public abstract class FragmentObdgoProReportMianBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView dateText;
    /**
     * A separate field from dateLayout; setting a listener on one does not set it on the other.
     */
    @NonNull
    public final ImageView clearDateButton;
    /**
     * From the scwang SmartRefresh library, not the AndroidX SwipeRefreshLayout used by the index
     * binding.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView reportList;
    @NonNull
    public final LayoutHeaderHomeObdgoBinding header;
    @NonNull
    public final LayoutEmptyObdgoProBinding emptyView;

    protected FragmentObdgoProReportMianBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        dateLayout = root.findViewById(R.id.date_layout);
        dateText = root.findViewById(R.id.date_text);
        clearDateButton = root.findViewById(R.id.clear_date_button);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        reportList = root.findViewById(R.id.report_list);
        header = LayoutHeaderHomeObdgoBinding.bind(root.findViewById(R.id.header));
        // empty_view is wrapped by the empty layout's binding rather than stored as a plain view.
        emptyView = LayoutEmptyObdgoProBinding.bind(root.findViewById(R.id.empty_view));
    }

    @NonNull
    public static FragmentObdgoProReportMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProReportMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_report_mian, parent, false);
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProReportMianBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProReportMianBinding bind(@NonNull View root) {
        return new FragmentObdgoProReportMianBindingImpl(null, root);
    }
}
