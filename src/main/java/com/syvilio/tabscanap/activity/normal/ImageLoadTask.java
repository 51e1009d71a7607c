/*
 * Runnable posted by ZoomViewActivity that clears the error view and starts a Glide bitmap load of
 * the activity's linkUrl, with an error drawable, delivering the result to a BitmapTarget bound to
 * this task.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syvilio.tabscanobdpro.R;

public final class ImageLoadTask implements Runnable{
    public final ZoomViewActivity activity;

    public ImageLoadTask(ZoomViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        ZoomViewActivity activity = this.activity;
        activity.mErrorView.setVisibility(View.GONE);
        Glide.with(activity.currentActivity).asBitmap()
                .load(activity.linkUrl).error(R.drawable.ic_error).into(new BitmapTarget(this));
    }
}
