/*
 * Drives the product page of one coding function. refreshViews reads the shared static state in
 * BackendApi (goods, goodsIntent, goodsDetail, goodsCar, goodsLanguage, goodsArea), fills the
 * bound layout and picks a codingState. onMainAction later dispatches on that state, so the one
 * main button leads the user through selecting a model, logging in, buying and starting coding,
 * each step handled by another screen or by a posted ChangeFragment event. Payments reported to
 * purchaseListener, RefreshGoods events and onResume all feed back into refreshViews. onCreateView
 * registers the fragment with ActivityManager2 and OrderManager, and onDestroyView removes both
 * and releases the video player's media player.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.normal.VideoPlayActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAppraiseListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProConfirmOrderActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProToAppraiseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter;
import com.syvilio.tabscanap.bean.event.ChangeFragment;
import com.syvilio.tabscanap.bean.event.RefreshGoods;
import com.syvilio.tabscanap.bean.net.GoodsArea;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.net.GoodsVideo;
import com.syvilio.tabscanap.bean.net.Intro;
import com.syvilio.tabscanap.bean.net.SumAppraise;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingAllBinding;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingAppraiseDialog;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ActivityManager2;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollManager;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import videocache.ProxyCache;

import purchase.OrderListener;

import app.data2.OrderManager;
import app.data2.ProGoodsManager;
import app.data2.VehicleSelector;

import app.click.SwitchCallbacks;
import app.listener.SortComparator;
import app.coding2.ActivityNavigator;
import app.coding2.CodingDiagHelper;

import toast.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import video.Listener;
import action.ActionListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements TickListener so ActivityManager2 can call onTick while the fragment is registered,
 * which is from onCreateView to onDestroyView.
 */
public class ProCodingAllFragment extends BaseBindingFragment implements ActivityManager2.TickListener {

    // 0: login, 1: start coding, 2: buy, 3: switch to the coding tab, 4: select a model
    public int codingState = DEFAULT_STATE;
    /**
     * Zero is the login state, so a new fragment sends a main-button click to login until
     * refreshViews has chosen another state.
     */
    public static final int DEFAULT_STATE = 0;
    public ProCodingAppraiseDialog appraiseDialog;
    public ProAppraiseAdapter appraiseAdapter;
    /**
     * Created once in createContentView and kept. The other methods read it without a null check,
     * so they rely on createContentView having run first.
     */
    public FragmentObdgoProCodingAllBinding binding;

    @Override
    public final View createContentView() {
        // Inflating only when binding is null keeps the same view tree and click listener if
        // createContentView runs more than once.
        if (binding == null) {
            binding = FragmentObdgoProCodingAllBinding.inflate(getLayoutInflater(),
                    null, false);
            // actionListener is an instance field, so it is already initialised by the time this
            // method runs, even though it is declared further down.
            binding.setClickListener(actionListener);
        }
        return binding.getRoot();
    }

    /**
     * Added to OrderManager in onCreateView and removed in onDestroyView, so a payment updates the
     * page only while its view exists.
     */
    public final OrderListener purchaseListener = new OrderListener() {
        @Override
        public final void onPurchased() {
            // Skipped while goodsIntent is unset, because refreshViews would return early at that
            // point anyway.
            if (BackendApi.goodsIntent != null) {
                // Marks the goods as purchased and drops the discount locally, so refreshViews
                // leaves the buy state without reloading. For example, a logged-in user whose
                // goods ProGoodsManager does not allow moves from state 2 to state 3.
                BackendApi.goods.setPurchased(true);
                BackendApi.goods.setHasDiscount(false);
                refreshViews();
            }
        }
    };

    /**
     * Each handler reads the BackendApi fields at click time, so it sees the state as it is then,
     * not as it was when the views were filled.
     */
    public final ActionListener actionListener = new ActionListener() {
        @Override
        public final void onAppraiseWriteClick() {
            // A review needs a purchase only for a free BackendApi.goodsIntent. In every other case the review
            // screen opens, but only when BackendApi.goodsLanguage is present.
            boolean showTip = !BackendApi.goods.isPurchased()
                    && BackendApi.goodsIntent.isFree();
            if (showTip) {
                ToastUtils2.show(ResUtils.getString(R.string.review_after_purchase));
            } else {
                if (BackendApi.goodsLanguage != null) {
                    Intent intent = new Intent(getContext(), ProToAppraiseActivity.class);
                    intent.putExtra("goodsLanguage", BackendApi.goodsLanguage);
                    intent.putExtra("goodsId", BackendApi.goods.getGoodsId());
                    startActivity(intent);
                }
            }
        }

        @Override
        public final void onMainAction() {
            // Only refreshViews assigns codingState. A click before the first refresh therefore
            // runs case 0.
            switch (codingState) {
                case 0:
                    BackendApi.goodsLoginPending = true;
                    ProCodingAllFragment.this.startActivityInNewTask(ProLoginActivity.class, false);
                    break;
                case 1:
                    // A VciStatus of 0 sends the user to connect the adapter first. Any other
                    // value goes on to coding.
                    if (JNIConstant.VciStatus == 0) {
                        ProCodingAllFragment.this.startActivityInNewTask(A1OBDConnectActivity.class, false);
                    } else {
                        // Stops here when navigateToLoginIfNeeded returns true, so no coding
                        // request is built.
                        if (ActivityNavigator.navigateToLoginIfNeeded()) return;
                        // Builds the request from the selected car and goods and marks it as a
                        // coding operation with entry type 121 that starts diagnosis.
                        // downloadOrStartCoding then takes over.
                        CodingDiagBean bean = CodingDiagHelper.createCodingBean(BackendApi.goodsCar, BackendApi.goods);
                        bean.setEnterType(121);
                        bean.setCodingOp(true);
                        bean.setStartDiag(true);
                        CodingDiagHelper.downloadOrStartCoding(bean);
                    }
                    break;
                case 2:
                    // Stores the goods id as OrderManager's pending key before the order screen
                    // opens. That screen receives the whole goodsIntent.
                    OrderManager.getInstance().setPendingKey(BackendApi.goodsIntent.getGoods().getGoodsId());
                    Intent intent = new Intent(getContext(), ProConfirmOrderActivity.class);
                    intent.putExtra("ProGoodsIntent", BackendApi.goodsIntent);
                    startActivity(intent);
                    break;
                case 3:
                    // Switching tabs is left to whoever subscribes to ChangeFragment. This
                    // fragment only posts index 1.
                    EventBus.getDefault().post(new ChangeFragment(1));

                    break;
                case 4:
                    // Reached only when refreshViews found no model info on goodsCar. Loading the
                    // brands starts the model selection.
                    VehicleSelector.INSTANCE.loadBrands();
                    break;
            }
        }

        @Override
        public final void onIntroTabSelected() {
            EventBus.getDefault().post(new ChangeFragment(2));
        }

        @Override
        public final void onAppraiseListClick() {
            Intent intent = new Intent(getContext(), ProAppraiseListActivity.class);
            // The review list is keyed by the goodsDetail id. The write-review path above uses the
            // goods id instead.
            intent.putExtra("goodsId", BackendApi.goodsDetail.getGoodsId());
            startActivity(intent);
        }

    };

    /**
     * Does nothing until both BackendApi.goodsIntent and BackendApi.goodsDetail are set. It is called again from onResume, after
     * payment and on RefreshGoods, so each step must tolerate repeated calls.
     */
    public final void refreshViews() {
        if (BackendApi.goodsIntent == null) return;
        if (BackendApi.goodsDetail == null) return;
        // The discount text is built only when a discount exists. The visibility line below hides
        // the hint otherwise.
        if (BackendApi.goods.hasDiscount()) {
            String str = ResUtils.getString(R.string.discount_hint);
            // The discount goes through its decimal string, so moving the point is exact and
            // binary rounding cannot change it. For example, a discount of 0.85 gives 85, and dp
            // becomes 100 - 85 = 15.
            int dp = 100 - new BigDecimal(String.valueOf(BackendApi.goods.getDiscount())).movePointRight(2).intValue();
            // The arguments are the old price, dp and the description, in that order. They must
            // match the placeholders of discount_hint.
            String discountHint = String.format(str,
                    BackendApi.goodsIntent.getWasPriceString(), dp, BackendApi.goods.getDescription());
            binding.discountHint.setText(discountHint);
        }
        // Set on every call even when the text is not, so a discount that disappears also hides
        // the text left from before.
        binding.discountHint.setVisibility(BackendApi.goods.hasDiscount() ? View.VISIBLE : View.GONE);
        // Checks run in a fixed order. Missing model info comes first, so even a logged-out user
        // sees state 4. Login comes next, and only then coding rights and purchase.
        if (TextUtils.isEmpty(BackendApi.goodsCar.getInfo())) {
            codingState = 4;
            binding.purchasedLayout.setVisibility(View.GONE);
            binding.actionButton.setText(ResUtils.getString(R.string.sel_model));
        } else if (UserUtils.isLoggedIn()) {
            // State 1 needs both a brand-identified car and goods that ProGoodsManager allows. A
            // purchase alone does not reach it.
            if ((BackendApi.goodsCar.isBrandIdent()
                    && ProGoodsManager.INSTANCE.isAllowed(BackendApi.goods.getGoodsId()))) {
                // In this branch purchasedLayout keeps whatever visibility an earlier call gave
                // it.
                codingState = 1;
                binding.actionButton.setText(ResUtils.getString(R.string.define_fun));
            } else {
                if (!BackendApi.goods.isPurchased()) {
                    binding.purchasedLayout.setVisibility(View.GONE);
                    // Free goods that are not purchased get state 3 and the coding label. Priced
                    // goods get state 2, with the current price as the button text.
                    codingState = BackendApi.goodsIntent.isFree() ? 3 : 2;
                    binding.actionButton.setText(BackendApi.goodsIntent.isFree()
                            ? ResUtils.getString(R.string.coding_program)
                            : BackendApi.goodsIntent.getCurrPriceString());

                } else {
                    codingState = 3;
                    binding.purchasedLayout.setVisibility(View.VISIBLE);
                    binding.actionButton.setText(ResUtils.getString(R.string.coding_program));
                }
            }
        } else {
            codingState = 0;
            binding.purchasedLayout.setVisibility(View.GONE);
            binding.actionButton.setText(ResUtils.getString(R.string.login));
        }

        // Buckets the count into 1 to 5 stars, and numStars matches the rating so every shown star
        // is filled. For example, 55 falls in 40 to 69 and shows 3. Any other value, 100 and above
        // or negative, shows 5.
        int number = BackendApi.goodsDetail.getNumber();
        if (number >= 0 && number <= 9) {
            binding.numberRating.setRating(1);
            binding.numberRating.setNumStars(1);
        } else if (number >= 10 && number <= 39) {
            binding.numberRating.setRating(2);
            binding.numberRating.setNumStars(2);
        } else if (number >= 40 && number <= 69) {
            binding.numberRating.setRating(3);
            binding.numberRating.setNumStars(3);
        } else if (number >= 70 && number <= 99) {
            binding.numberRating.setRating(4);
            binding.numberRating.setNumStars(4);
        } else {
            binding.numberRating.setRating(5);
            binding.numberRating.setNumStars(5);
        }

        GoodsLanguage goodsLanguage = BackendApi.goodsLanguage;
        if (goodsLanguage != null) {
            binding.goodsName.setText(goodsLanguage.getGoodsName());
            Glide.with(this)
                    .load(BackendApi.goodsLanguage.getImage())
                    .into(binding.goodsImage);
            // An empty or null intro list leaves the intro text and image exactly as they were.
            List<Intro> intro = BackendApi.goodsLanguage.getIntro();
            if (intro != null && intro.size() > 0) {
                String intro_content = null;
                String intro_image = null;
                // Searches for the first non-empty text and the first non-empty image separately,
                // and they may come from different entries. With entries [text only, image only],
                // the text comes from the first and the image from the second. The loop stops once
                // both are found.
                for (int i = 0; i < intro.size(); i++) {
                    Intro intro1 = intro.get(i);
                    if (TextUtils.isEmpty(intro_content) && !TextUtils.isEmpty(intro1.getContext())) {
                        intro_content = intro1.getContext();
                    }
                    if (TextUtils.isEmpty(intro_image) && !TextUtils.isEmpty(intro1.getImage())) {
                        intro_image = intro1.getImage();
                    }
                    if (!TextUtils.isEmpty(intro_content) && !TextUtils.isEmpty(intro_image)) {
                        break;
                    }
                }
                // With no text found, introText keeps its earlier content.
                if (!TextUtils.isEmpty(intro_content)) {
                    binding.introText.setText(intro_content);
                }
                if (!TextUtils.isEmpty(intro_image)) {
                    binding.introImage.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(intro_image)
                            .into(binding.introImage);
                } else {
                    binding.introImage.setVisibility(View.GONE);
                }
            }

            GoodsVideo goodsVideo = BackendApi.goodsLanguage.getGoodsVideo();
            if (goodsVideo != null) {
                binding.videoLayout.setVisibility(View.VISIBLE);
                binding.videoPlayer.setListener(videoListener);
                binding.videoPlayer.setControll(binding.videoController);
                // Plays through the URL returned by ProxyCache instead of the raw video URL.
                binding.videoPlayer.setVideoPath(ProxyCache.Holder.INSTANCE.getProxyUrl(goodsVideo.getVideoUrl()));
                int videoWidth = 0;
                // The width is the screen width less 220dp on tablets or 30dp on phones. The
                // height keeps the video's aspect ratio. For example, 1080px minus 90px gives 990.
                // A 1920x1080 video then gets 1080 * 990 / 1920 = 556.875, truncated to 556. The
                // float cast keeps the division from truncating early.
                if (ResUtils.isTablet()) {
                    videoWidth = ScreenMetrics.widthPixels - ResUtils.dimenPx(R.dimen.dp_220);
                } else {
                    videoWidth = ScreenMetrics.widthPixels - ResUtils.dimenPx(R.dimen.dp_30);
                }
                int videoHeight = (int) (goodsVideo.getHeight() * (float) videoWidth / goodsVideo.getWidth());
                ViewGroup.LayoutParams layoutParams = binding.videoPlayer.getLayoutParams();
                layoutParams.height = videoHeight;
                layoutParams.width = videoWidth;
                binding.videoPlayer.setLayoutParams(layoutParams);
                // The controller gets the same LayoutParams, so it covers exactly the player's
                // area.
                binding.videoController.setLayoutParams(layoutParams);
                binding.videoPlayer.requestFocus();

            } else {
                binding.videoLayout.setVisibility(View.GONE);
            }

        }
        GoodsArea goodsArea = BackendApi.goodsArea;
        if (goodsArea != null) {
            SumAppraise sumAppraise = goodsArea.getSumAppraise();
            List goodsAppraise = BackendApi.goodsArea.getGoodsAppraise();
            if (goodsAppraise != null && goodsAppraise.size() > 0) {
                // Sorts the list held by BackendApi.goodsArea in place.
                Collections.sort(goodsAppraise, new SortComparator(3));
                binding.appraiseList.setVisibility(View.VISIBLE);
                // The adapter is created on the first non-empty list. Later calls give it the new
                // list and notify it, so the click callback and layout manager are set up only
                // once.
                if (appraiseAdapter == null) {
                    appraiseAdapter = new ProAppraiseAdapter(goodsAppraise);
                    appraiseAdapter.clickCallback = new SwitchCallbacks(14, this);
                    binding.appraiseList.setLayoutManager(new NoScrollManager(getContext()));
                    binding.appraiseList.setAdapter(appraiseAdapter);
                } else {
                    appraiseAdapter.data = goodsAppraise;
                    appraiseAdapter.notifyDataSetChanged();
                }
            } else {
                binding.appraiseList.setVisibility(View.GONE);
            }
            // Without a summary, the no-review view replaces the score text, the score bar and the
            // summary block.
            if (sumAppraise != null) {
                binding.scoreText.setVisibility(View.VISIBLE);
                binding.scoreRating.setVisibility(View.VISIBLE);
                binding.noAppraiseView.setVisibility(View.GONE);
                binding.appraiseSummaryLayout.setVisibility(View.VISIBLE);
                binding.scoreText.setText(sumAppraise.getAverageScore());
                binding.appraiseScoreText.setText(sumAppraise.getAverageScore());
                // The same average score fills both text views and both rating bars, parsed with
                // Float.valueOf for the bars.
                binding.scoreRating.setRating(Float.valueOf(sumAppraise.getAverageScore()));
                binding.appraiseRatingBar.setRating(Float.valueOf(sumAppraise.getAverageScore()));
            } else {
                binding.noAppraiseView.setVisibility(View.VISIBLE);
                binding.appraiseSummaryLayout.setVisibility(View.GONE);
                binding.scoreText.setVisibility(View.GONE);
                binding.scoreRating.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityReady() {
        // A tap starts playback when playRequested is set and pauses it otherwise.
        binding.videoPlayer.setOnClickListener((v) -> {
            if (binding.videoPlayer.playRequested) {
                binding.videoPlayer.start();
            } else {
                binding.videoPlayer.pause();
            }
        });
        // The first fill happens only after the tap handler is installed. Later fills come from
        // onResume, purchases and RefreshGoods.
        refreshViews();
    }

    /**
     * Attached to the player in refreshViews, but only when goodsLanguage has a video.
     */
    public final Listener videoListener = new Listener() {
        @Override
        public final void onVideoClick() {
            // Reads the video from BackendApi again, then opens it full screen, passing its width
            // and height so the player screen can size it.
            GoodsVideo video = BackendApi.goodsLanguage.getGoodsVideo();
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            intent.putExtra("LINK_VIDEO", video.getVideoUrl());
            intent.putExtra("LINK_VIDEO_W", video.getWidth());
            intent.putExtra("LINK_VIDEO_H", video.getHeight());
            startActivity(intent);
        }

        @Override
        public final void onCompletion(IMediaPlayer iMediaPlayer) {
            // With playRequested unset, the video restarts each time it ends and so loops.
            if (!binding.videoPlayer.playRequested) {
                binding.videoPlayer.start();
            }
        }

        @Override
        public final void onPrepared(IMediaPlayer iMediaPlayer) {
            // With playRequested unset, playback starts as soon as the player is prepared.
            if (!binding.videoPlayer.playRequested) {
                binding.videoPlayer.start();
            }
        }
    };


    @Override
    public final void prepareView() {
        binding.videoPlayer.post(() -> {
        });
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the removals in onDestroyView. Without them, ActivityManager2 and
        // OrderManager would keep calling a fragment whose views are gone.
        ActivityManager2.getInstance().register(this);
        OrderManager.getInstance().addListener(purchaseListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ActivityManager2.getInstance().unregister(this);
        OrderManager.getInstance().removeListener(purchaseListener);
        // The media player is reset and released, and its field cleared, so the player no longer
        // holds the released instance.
        if (binding != null) {
            VideoPlayerIJK player = binding.videoPlayer;
            if (player.mediaPlayer != null) {
                player.mediaPlayer.reset();
                player.mediaPlayer.release();
                player.mediaPlayer = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume restarts playback only when playRequested is set.
        binding.videoPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login, order or review screens shows the new
        // login, purchase and review state.
        refreshViews();
        if (binding.videoPlayer.playRequested) {
            binding.videoPlayer.start();
        }
    }

    @Subscribe
    public void refreshGoods(RefreshGoods event) {
        // Events that arrive while userVisible is false are dropped. The next onResume calls
        // refreshViews anyway.
        if (userVisible) {
            refreshViews();
        }
    }

    /** Registered for the second ticks; the overview has nothing timed to redraw. */
    @Override
    public final void onTick() {
    }
}
