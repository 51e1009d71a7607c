package video;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where a video is played from: a copy kept in the app's video cache when there is one, else its
 * address.
 */
public final class VideoLinkResolver {
    public static final class Holder {
        public static final VideoLinkResolver INSTANCE = new VideoLinkResolver();
    }

    public String resolve(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File cached = new File(new File(Utils.getApp().getCacheDir(), "video"), Integer.toHexString(url.hashCode()));
        return cached.isFile() ? cached.getAbsolutePath() : url;
    }
}
