/*
 * Holds a SurfaceView and an IjkMediaPlayer that is created anew on each load. A path may arrive
 * before or after the surface exists: setVideoPath loads at once when the surface is valid, and
 * surfaceCreated loads otherwise, so the player is bound to a live surface. Prepared and
 * completion events go to the listener, and start, pause and stop each ask the controller to
 * refresh its play button and position.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import video.Listener;

/**
 * A video view: plays the path given to setVideoPath on its surface and tells the listener when it
 * is prepared or completed. The controller, when set, shows the progress and takes play/pause.
 */
public class VideoPlayerIJK extends FrameLayout {
    public IMediaPlayer mediaPlayer;
    public Listener listener;
    public PlayerController controller;
    /** Set once the user asked for playback; screens then leave starting to the user. */
    public boolean playRequested;
    /** Whether the controller hides itself a while after showing. */
    public boolean closeAuto;
    private final SurfaceView surfaceView;
    private String path;

    public VideoPlayerIJK(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Each time the surface is created, including after it was destroyed, load runs again,
        // replacing the player and preparing the path from the beginning.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                load();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });
    }

    public IMediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setControll(PlayerController controller) {
        this.controller = controller;
        // attach wires the controller's buttons to this view; the controller is also kept here for
        // the refresh calls.
        controller.attach(this);
    }

    public void setScreenOn(boolean on) {
        setKeepScreenOn(on);
    }

    public void setCloseAuto(boolean closeAuto) {
        this.closeAuto = closeAuto;
        if (controller != null) {
            // show makes the bar visible and, with closeAuto true, schedules it to hide three
            // seconds later.
            controller.show();
        }
    }

    public void setVideoPath(String path) {
        this.path = path;
        // Without a valid surface, the path is only stored, and surfaceCreated picks it up.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            load();
        }
    }

    private void load() {
        // No path has been given yet, so there is nothing to load.
        if (path == null) {
            return;
        }
        if (mediaPlayer != null) {
            // The previous player is released before being replaced, so only one player holds the
            // surface.
            mediaPlayer.release();
        }
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setDisplay(surfaceView.getHolder());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        // Failures from setDataSource or prepareAsync are only printed: the player stays set, but
        // no prepared or completion callback follows.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (controller != null) {
            controller.update();
        }
    }

    public void pause() {
        // Pausing is skipped when nothing is playing; the controller is refreshed either way.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (controller != null) {
            controller.update();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // After stop the field is null, so start does nothing until a new load creates a
            // player.
            mediaPlayer = null;
        }
        if (controller != null) {
            controller.update();
        }
    }
}
