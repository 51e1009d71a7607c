package video;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** What a video player tells its screen; each screen overrides what it needs. */
public interface Listener {
    default void onPrepared(IMediaPlayer mp) {
    }

    default void onCompletion(IMediaPlayer mp) {
    }

    /** Playback was stopped with the player's close button. */
    default void onStop() {
    }

    /** The player asks its screen to close. */
    default void onClose() {
    }

    /** The video was tapped. */
    default void onVideoClick() {
    }
}
