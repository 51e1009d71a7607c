/*
 * ButterKnife view binding for VideoPlayActivity. The constructor finds the IJK video player and
 * its controller in the source view and assigns them to the activity's fields. It fails with the
 * quoted field name if a view is missing or of the wrong class.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.widget.hardcustom.PlayerController;
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK;
import com.syvilio.tabscanobdpro.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        target.vp_ijk = Utils.castView(Utils.findRequiredView(source, R.id.vp_ijk, "field 'vp_ijk'"), R.id.vp_ijk, "field 'vp_ijk'",
                VideoPlayerIJK.class);
        target.playController = Utils.castView(Utils.findRequiredView(source, R.id.play_controller, "field 'playController'"),
                R.id.play_controller, "field 'playController'", PlayerController.class);
    }

    /**
     * Nothing is released here, so the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
