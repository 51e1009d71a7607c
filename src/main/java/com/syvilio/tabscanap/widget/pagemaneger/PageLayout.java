/*
 * Wraps a content view and stacks a progress bar, an empty view and an error view over it in one
 * FrameLayout; show makes one of the four visible and hides the rest. The constructor takes the
 * content's place in its old parent, at the same index and with the same layout params, so the
 * screen's layout stays as it was.
 */
package com.syvilio.tabscanap.widget.pagemaneger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Takes the place of a content view in its parent and shows one of four states over it:
 * content, loading, empty or retry (error).
 */
public class PageLayout extends FrameLayout {
    public View contentView;
    public View loadingView;
    public View emptyView;
    public View retryView;

    public PageLayout(Context context, View content) {
        super(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The content must leave its parent here, before it is added to this layout below,
            // since a view can have only one parent.
            parent.removeView(content);
            parent.addView(this, index, params);
        } else {
            // With no parent there is no place to take over, so the layout only gets match-parent
            // params for whoever adds it later.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        contentView = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Inflated with no root, the layout's own root params are dropped; addView then gives it
        // FrameLayout's default params, which fill the layout.
        emptyView = inflate(context, R.layout.pager_empty_a1, null);
        addView(emptyView);
        retryView = inflate(context, R.layout.pager_error_a1, null);
        addView(retryView);
        show(contentView);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getRetryView() {
        return retryView;
    }

    /** Shows the given state view and hides the others. */
    public void show(View state) {
        // A view that is none of the four hides all of them.
        for (View v : new View[]{contentView, loadingView, emptyView, retryView}) {
            if (v != null) {
                v.setVisibility(v == state ? VISIBLE : GONE);
            }
        }
    }

    public void showRetry() {
        show(retryView);
    }

    /** Sets the first text of a state view, where it has one. */
    public static void setText(View state, String text) {
        if (text == null) {
            return;
        }
        if (state instanceof TextView) {
            ((TextView) state).setText(text);
        } else if (state instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) state;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only direct children are checked, so a TextView nested deeper is not found.
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setText(text);
                    return;
                }
            }
        }
    }
}
