/*
 * Plays one video from a link passed in the Intent, using VideoPlayerIJK with a PlayerController.
 * initViews reads the link and the video's width and height, sizes the player, wires the listener
 * and controller and sets the resolved path. PlayerListener starts playback once the player is
 * prepared, restarts it on completion and finishes the screen on close. adjustVideoSize runs again
 * on every configuration change, and onDestroy unregisters from ActivityManager2 and releases the
 * player.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.util.ActivityManager2;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.PlayerController;
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK;
import com.syvilio.tabscanobdpro.R;

import video.Listener;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import video.VideoLinkResolver;

public class VideoPlayActivity extends BaseActivity implements ActivityManager2.Callback {
    @BindView(R.id.play_controller)
    PlayerController playController;
    @BindView(R.id.vp_ijk)
    VideoPlayerIJK vp_ijk;
    public String videoLink;
    public float videoWidth, videoHeight;
    public final PlayerListener playerListener = new PlayerListener();

    /**
     * Pauses only when the player view has been bound.
     */
    public static void pausePlayback(VideoPlayActivity activity) {
        if (activity.vp_ijk != null) activity.vp_ijk.pause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video_play;
    }

    @Override
    public void initViews() {
        ActivityManager2.getInstance().register(this);
        videoLink = getIntent().getStringExtra("LINK_VIDEO");
        videoWidth = getIntent().getFloatExtra("LINK_VIDEO_W", 0);
        // Width and height are used only as a ratio; missing extras fall back to 0 and 1.
        videoHeight = getIntent().getFloatExtra("LINK_VIDEO_H", 1);
        adjustVideoSize();
        playController.setFullScreenIcon(
                R.drawable.ic_menu_back);
        vp_ijk.setOnClickListener(new NormalClickDispatcher(0, this));
        vp_ijk.setListener(playerListener);
        vp_ijk.setScreenOn(true);
        vp_ijk.setControll(playController);

        // The link goes through VideoLinkResolver before the player receives it.
        vp_ijk.setVideoPath(VideoLinkResolver.Holder.INSTANCE.resolve(videoLink));
    }

    @Override
    public void lockPortrait() {
    }

    @Override
    public void rotate() {
        // The ActivityManager2 callback may arrive off the main thread, so the work is posted as a
        // MainThreadAction.
        runOnUiThread(new androidx.core.widget.MainThreadAction(2, this));
    }

    /**
     * Keeps the video's aspect ratio: landscape fills the screen height and scales the width,
     * portrait fills the width and scales the height. A 1920x1080 video on a portrait screen 1080
     * px wide gets a height of 1080 * 1080 / 1920 = 607 after truncation.
     */
    public void adjustVideoSize() {
        if (ResUtils.isLandscape()) {
            int i = (int) ((float) ScreenMetrics.heightPixels * videoWidth / ((float) videoHeight));
            ViewGroup.LayoutParams layoutParams = this.vp_ijk.getLayoutParams();
            layoutParams.height = ScreenMetrics.heightPixels;
            layoutParams.width = i;
            this.vp_ijk.setLayoutParams(layoutParams);
        } else {
            int i = (int) ((float) ScreenMetrics.widthPixels * videoHeight / ((float) videoWidth));
            ViewGroup.LayoutParams layoutParams = this.vp_ijk.getLayoutParams();
            layoutParams.height = i;
            layoutParams.width = ScreenMetrics.widthPixels;
            this.vp_ijk.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustVideoSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager2.getInstance().unregister(this);
        // reset and then release free the player, and nulling the field keeps later code from
        // using the released instance.
        VideoPlayerIJK vp_ijk = this.vp_ijk;
        // 释放播放器
        if (vp_ijk.mediaPlayer != null) {
            vp_ijk.mediaPlayer.reset();
            vp_ijk.mediaPlayer.release();
            vp_ijk.mediaPlayer = null;
        }
    }

    final class PlayerListener implements Listener {
        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void onCompletion(IMediaPlayer imp) {
            // Restarting on completion makes the video loop.
            vp_ijk.start();// 播放完成
        }

        @Override
        public void onPrepared(IMediaPlayer imp) {
            vp_ijk.start();
        }
    }
}
