/*
 * Inflates the title layout into itself and keeps references to its parts. TitleBar groups the
 * back and collection views for direct access, while the title text, VCI icon and more button stay
 * private and change only through the setters. Screens set the title, attach click listeners and
 * switch the VCI icon between its connected and disconnected image.
 */
package com.syvilio.tabscanap.widget.hardcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Title bar of the screens: back, collection and more buttons, the title, and the VCI connection
 * icon.
 */
public class MyAppTitle extends FrameLayout {
    public final View rootView;
    public final TitleBar titleBar;
    private final TextView titleView;
    private final ImageView vciView;
    private final ImageView moreView;

    public MyAppTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this FrameLayout itself, so rootView is this
        // view and later lookups search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_my_app_title, this, true);
        // TitleBar finds its views in the same root, so it has to be built after inflation.
        titleBar = new TitleBar(rootView);
        titleView = rootView.findViewById(R.id.title_text);
        vciView = rootView.findViewById(R.id.title_vci);
        moreView = rootView.findViewById(R.id.title_more);
    }

    /**
     * Holds the views that screens reach directly; rightCollectionView comes from the topRight id
     * and has no setter of its own.
     */
    public static final class TitleBar {
        public final View leftBackView;
        public final View leftCollectionView;
        public final View rightCollectionView;

        /**
         * Package-private, so title bars are created only from within this package.
         */
        TitleBar(View root) {
            leftBackView = root.findViewById(R.id.title_back);
            leftCollectionView = root.findViewById(R.id.title_collection);
            rightCollectionView = root.findViewById(R.id.topRight);
        }
    }

    public void setAppTitle(String title) {
        titleView.setText(title);
    }

    public void setOnLeftBackClickListener(OnClickListener listener) {
        // Replaces any earlier listener on the back view.
        titleBar.leftBackView.setOnClickListener(listener);
    }

    public void setOnLeftCollectionClickListener(OnClickListener listener) {
        titleBar.leftCollectionView.setOnClickListener(listener);
    }

    public void setOnRightMoreClickListener(OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }

    public void setVciStatus(boolean connected) {
        // True shows ic_vci_ok, false shows ic_vci_no.
        vciView.setImageResource(connected ? R.drawable.ic_vci_ok : R.drawable.ic_vci_no);
    }

    public void setMoreImgDrawable(int resId) {
        // Swaps the more button's image for any drawable resource.
        moreView.setImageResource(resId);
    }

    /** The title's listener type that ResultMapper serves. */
    public interface ActionListener {
    }

    public interface OnLeftClickListener {
        void onLeftClick(View view);
    }
}
