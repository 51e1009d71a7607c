/*
 * Full-screen viewer for one image whose URL arrives in the "linkurl_extra" intent extra. With a
 * URL present it shows a touch-blocking loading overlay and posts ImageLoadTask on a main-thread
 * handler 200 ms later. BitmapTarget then hides the overlay and either fills the ZoomImageView or
 * shows the error view. Tapping the error view repeats the same delayed load.
 */
package com.syvilio.tabscanap.activity.normal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.TouchBlocker;
import com.syvilio.tabscanap.widget.hardcustom.ZoomImageView;
import com.syvilio.tabscanobdpro.R;

public class ZoomViewActivity extends BaseActivity implements ZoomImageView.ZoomListener{

    /**
     * Static and bound to the main looper, so posted tasks run on the UI thread and the handler is
     * shared by every instance of the activity.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public String linkUrl;

    @BindView(R.id.zoomImageView)
    ZoomImageView mZoomImageView;
    @BindView(R.id.shape_dialog_ll)
    LinearLayout mShapeDialogLl;
    @BindView(R.id.error_view)
    RelativeLayout mErrorView;

    /**
     * One task instance is reused for the first load and every retry.
     */
    public final ImageLoadTask loadImageTask = new ImageLoadTask(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zoom_view;
    }

    @Override
    public final void initViews() {
        linkUrl = getIntent().getStringExtra("linkurl_extra");
        mZoomImageView.zoomListener = this;

        mErrorView.setVisibility(View.GONE);

        mShapeDialogLl.setOnTouchListener(new TouchBlocker());
        // Without a URL the overlay stays in its layout state and no load is posted, so retries
        // from the error view do nothing either.
        if (linkUrl != null) {
            mShapeDialogLl.setVisibility(View.VISIBLE);
            handler.postDelayed(loadImageTask,200);
        }
    }

    @Override
    public final void initTopViews() {
        com.gyf.immersionbar.ImmersionBar.with(this).hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR).init();
    }

    @OnClick({R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                if (linkUrl != null) {
                    mShapeDialogLl.setVisibility(View.VISIBLE);
                    handler.postDelayed(loadImageTask,200);
                }
                break;
            default:
        }
    }
}
