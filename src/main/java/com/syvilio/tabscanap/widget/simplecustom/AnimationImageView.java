/*
 * Starts its drawable's animation when play is called; a drawable that is not Animatable, or no
 * drawable, is left as it is, and nothing here stops it.
 */
package com.syvilio.tabscanap.widget.simplecustom;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that plays its drawable when that is an animation.
 */
public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
