/*
 * ButterKnife binding for ZoomViewActivity that finds the zoom image view, the loading overlay and
 * the error view in the source view and casts each into the activity's fields. It also wires
 * clicks on the error view to an ErrorViewClickListener for the target.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.widget.hardcustom.ZoomImageView;
import com.syvilio.tabscanobdpro.R;

public class ZoomViewActivity_ViewBinding implements Unbinder {
    @UiThread
    public ZoomViewActivity_ViewBinding(final ZoomViewActivity target, View source) {
        target.mZoomImageView = Utils.castView(Utils.findRequiredView(source, R.id.zoomImageView, "field 'mZoomImageView'"),
                R.id.zoomImageView, "field 'mZoomImageView'", ZoomImageView.class);
        target.mShapeDialogLl = Utils.castView(Utils.findRequiredView(source, R.id.shape_dialog_ll, "field 'mShapeDialogLl'"),
                R.id.shape_dialog_ll, "field 'mShapeDialogLl'", LinearLayout.class);
        // The error view is looked up once and used for both the field and the click listener, so
        // the failure message names both.
        View view = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView' and method 'onViewClicked'");
        target.mErrorView = Utils.castView(view, R.id.error_view, "field 'mErrorView'", RelativeLayout.class);
        view.setOnClickListener(new ErrorViewClickListener(target)
        );
    }

    /**
     * No listener or field is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
