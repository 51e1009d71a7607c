/*
 * Receives the bitmap Glide loads for ZoomViewActivity and hides the loading overlay. It then
 * hands the image to the zoom view, shrinking tall images first. On failure it shows the error
 * view instead.
 */
package com.syvilio.tabscanap.activity.normal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.syvilio.tabscanap.util.AppConstants;
import target.ResourceTarget;

public final class BitmapTarget extends ResourceTarget<Bitmap> {

    public final ImageLoadTask imageLoadTask;
    public BitmapTarget(ImageLoadTask imageLoadTask){
        this.imageLoadTask = imageLoadTask;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap bitmap) {
        ZoomViewActivity activity = imageLoadTask.activity;
        activity.mShapeDialogLl.setVisibility(View.GONE);
        int height = bitmap.getHeight();
        int value = AppConstants.VALUE;
        // Images taller than 4000 pixels are scaled down uniformly so the height becomes 4000;
        // e.g. a 1000x8000 bitmap gets scale 0.5 and becomes 500x4000.
        if (height>4000){
            // The float cast avoids integer division, which would give 0 for any height over 4000.
            float scale = 4000/(float) height;
            Bitmap bitmap2 = ImageUtils.compressByScale(bitmap,scale,scale);
            activity.mZoomImageView.setBitMap(bitmap2);
        }else {
            activity.mZoomImageView.setBitMap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        ZoomViewActivity activity = imageLoadTask.activity;
        activity.mShapeDialogLl.setVisibility(View.GONE);
        activity.mErrorView.setVisibility(View.VISIBLE);
        int value = AppConstants.VALUE;
    }
}
