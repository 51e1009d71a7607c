package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Small replacement for ConvenientBanner (not served by the registry): the banner area of the normal
 * home tab, a plain container here.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
