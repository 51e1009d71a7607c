/*
 * Data binding for the product detail tab: the constructor resolves the product header, the video
 * player and its controls, the intro, the review summary and list, and the purchase controls into
 * final fields. Both inflate and bind wrap a root in the expression-free implementation. Clicks
 * are wired in code: setClickListener stores an action listener and routes the main button, the
 * write-review link, the all-reviews link and the intro's more link to its methods, or clears
 * those handlers when given null.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvilio.tabscanap.widget.hardcustom.PlayerController;
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_coding_all.
 */
public abstract class FragmentObdgoProCodingAllBinding extends ViewDataBinding {
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView discountHint;
    @NonNull
    public final RatingBar numberRating;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final RatingBar scoreRating;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    public final VideoPlayerIJK videoPlayer;
    @NonNull
    public final PlayerController videoController;
    @NonNull
    public final PlayerController playController;
    @NonNull
    public final TextView introText;
    @NonNull
    public final ImageView introImage;
    @NonNull
    public final TextView introMore;
    @NonNull
    public final LinearLayout appraiseSummaryLayout;
    @NonNull
    public final TextView appraiseScoreText;
    @NonNull
    public final RatingBar appraiseRatingBar;
    @NonNull
    public final TextView appraiseAll;
    @NonNull
    public final TextView noAppraiseView;
    @NonNull
    public final RecyclerView appraiseList;
    @NonNull
    public final TextView writeAppraise;
    @NonNull
    public final LinearLayout purchasedLayout;
    @NonNull
    public final TextView actionButton;

    protected FragmentObdgoProCodingAllBinding(@Nullable Object component, @NonNull View root) {
        // Zero observable local fields; the only dynamic wiring is the click listener set below.
        super(component, root, 0);
        goodsName = root.findViewById(R.id.goods_name);
        goodsImage = root.findViewById(R.id.goods_image);
        discountHint = root.findViewById(R.id.discount_hint);
        numberRating = root.findViewById(R.id.number_rating);
        scoreText = root.findViewById(R.id.score_text);
        scoreRating = root.findViewById(R.id.score_rating);
        videoLayout = root.findViewById(R.id.video_layout);
        videoPlayer = root.findViewById(R.id.video_player);
        videoController = root.findViewById(R.id.play_controller);
        playController = root.findViewById(R.id.play_controller);
        introText = root.findViewById(R.id.intro_text);
        introImage = root.findViewById(R.id.intro_image);
        introMore = root.findViewById(R.id.intro_more);
        appraiseSummaryLayout = root.findViewById(R.id.appraise_summary_layout);
        appraiseScoreText = root.findViewById(R.id.appraise_score_text);
        appraiseRatingBar = root.findViewById(R.id.appraise_rating_bar);
        appraiseAll = root.findViewById(R.id.appraise_all);
        noAppraiseView = root.findViewById(R.id.no_appraise_view);
        appraiseList = root.findViewById(R.id.appraise_list);
        writeAppraise = root.findViewById(R.id.write_appraise);
        purchasedLayout = root.findViewById(R.id.purchased_layout);
        actionButton = root.findViewById(R.id.action_button);
    }

    @NonNull
    public static FragmentObdgoProCodingAllBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProCodingAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding is done next, and a true flag needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_coding_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProCodingAllBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProCodingAllBinding bind(@NonNull View root) {
        // Wraps an existing root without inflating; the ids looked up above must be under it.
        return new FragmentObdgoProCodingAllBindingImpl(null, root);
    }

    /**
     * The last listener passed to setClickListener; it is null until one is set and again after it
     * is cleared.
     */
    @Nullable
    public action.ActionListener clickListener;

    /** The main button, write-a-review, all reviews and the intro's "more" go to the listener. */
    public void setClickListener(@Nullable action.ActionListener listener) {
        // Kept in the public field; the four view listeners below are set anew on every call, so
        // only the latest listener is invoked.
        clickListener = listener;
        // A null listener clears the click handler instead of leaving the old one in place. With a
        // listener, the lambda captures it, so later writes to clickListener do not change which
        // object the button calls.
        actionButton.setOnClickListener(listener == null ? null : v -> listener.onMainAction());
        writeAppraise.setOnClickListener(listener == null ? null : v -> listener.onAppraiseWriteClick());
        appraiseAll.setOnClickListener(listener == null ? null : v -> listener.onAppraiseListClick());
        // The intro's more link reports through onIntroTabSelected, not through a separate
        // more-click method.
        introMore.setOnClickListener(listener == null ? null : v -> listener.onIntroTabSelected());
    }
}
