/*
 * A Paint that can take an xfermode in its constructor, ignores text locales, and clamps alpha to
 * 0–255 on every platform.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Keeps Paint's default flags and only installs the transfer mode.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode, int flags) {
        // Always anti-aliased; the flags argument is not used.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locales are ignored.
    @Override
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }

    @Override
    public final void setAlpha(int a) {
        // Below API 30 only the color's top byte changes: a=128 on 0xFFFF0000 gives 0x80FF0000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Older platforms: apply the clamped alpha through the color.
            setColor((getColor() & 0xFFFFFF) | (Math.max(0, Math.min(255, a)) << 24));
        } else {
            // Both branches clamp first: a=300 becomes 255 and a=-5 becomes 0.
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }
}
