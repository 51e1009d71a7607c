package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.syvilio.tabscanobdpro.R;

/**
 * The bar under a video: play/pause, the position, and a button that opens the video full screen or,
 * with the icon the full-screen page sets, closes the player. It refreshes the position once a second
 * while the video plays.
 */
public class PlayerController extends LinearLayout {
    private VideoPlayerIJK player;
    private final ImageView playButton;
    private final SeekBar seekBar;
    private final ImageView fullScreen;
    private final Runnable tick = this::update;
    private final Runnable hide = () -> setVisibility(GONE);

    public PlayerController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_player_controller, this);
        playButton = findViewById(R.id.controller_play);
        seekBar = findViewById(R.id.controller_seek);
        fullScreen = findViewById(R.id.controller_full);
    }

    void attach(VideoPlayerIJK player) {
        this.player = player;
        playButton.setOnClickListener(v -> {
            if (player.getPlayer() != null && player.getPlayer().isPlaying()) {
                player.pause();
            } else {
                player.playRequested = true;
                player.start();
            }
        });
        fullScreen.setOnClickListener(v -> {
            if (player.listener != null) {
                // Full screen on a page's video; on the full-screen page (its own icon) it closes.
                player.listener.onVideoClick();
                player.listener.onClose();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player.getPlayer() != null) {
                    player.getPlayer().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setFullScreenIcon(int resId) {
        fullScreen.setImageResource(resId);
    }

    void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (player != null && player.closeAuto) {
            postDelayed(hide, 3000);
        }
    }

    void update() {
        removeCallbacks(tick);
        boolean playing = player != null && player.getPlayer() != null && player.getPlayer().isPlaying();
        playButton.setImageResource(playing ? R.drawable.ic_player_pause : R.drawable.ic_player_play);
        if (player != null && player.getPlayer() != null) {
            seekBar.setMax((int) player.getPlayer().getDuration());
            seekBar.setProgress((int) player.getPlayer().getCurrentPosition());
        }
        if (playing) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        removeCallbacks(hide);
    }

    /** Whether the bar is shown; the screens' taps on the video turn it on and off. */
    public boolean controlsVisible = true;
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** The bar was shown again: it shows the current position, and hides itself later when set to. */
    public void toggleControls() {
        update();
        show();
    }

    /** Plays the video the user asked for. */
    public void startPlayback() {
        if (player != null) {
            player.playRequested = true;
            player.start();
        }
    }
}
