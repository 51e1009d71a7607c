/*
 * Offers two outbound links, a website button and a Play Store rating button; for custom builds
 * the website button fetches a video link through VideoManager instead. The activity adds itself
 * to VideoManager's shared listener list in initData and removes itself in onDestroy, so
 * onVideosEmpty and onVideosLoaded reach only a live screen. With a custom build set, the website
 * button calls loadVideos, and the outcome arrives through those callbacks.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.google.android.gms.internal.measurement.GlobalSettings;

import java.util.List;

import config.AppState;

import app.data2.VideoManager;

import toast.ToastUtils2;

public class A1SuggestionsActivity extends A1BaseActivity implements VideoManager.VideoListener {

    @BindView(R.id.to_google_layout)
    LinearLayout toGoogleLayout;


    @Override
    public int getLayoutId() {
        return R.layout.act_a1_suggestions;
    }

    @Override
    public void initData() {
        VideoManager videoManager = VideoManager.getInstance();
        List<VideoManager.VideoListener> listeners = videoManager.listeners;
        // Checked first, so a repeated initData does not register the same activity twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        setAppTitle(R.string.title_star);
        // The Google Play section starts hidden on this screen.
        toGoogleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager videoManager = VideoManager.getInstance();
        videoManager.listeners.remove(this);
    }

    @OnClick({R.id.to_amazon})
    public final void onToAmazonClicked() {
        // A non-empty custom build value sends this button into the video flow and skips the
        // direct website link.
        if (!TextUtils.isEmpty(GlobalSettings.getCustomBuild())) {
            VideoManager.getInstance().loadVideos();
            return;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String appKey = AppState.appKey;
        intent.setData(Uri.parse("https://www.obdgo.com"));
        startActivity(intent);
    }

    @OnClick({R.id.to_google})
    public final void onToGoogleClicked() {
        // Check if Google Play is installed
        if (!AppUtils.isAppInstalled("com.android.vending")) {
            ToastUtils2.show(ResUtils.getString(R.string.feed_title_function));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appKey = AppState.appKey;
        intent.setData(Uri.parse("market://details?id=com.syvilio.tabscanobdpro"));
        // Check if Google Play exists
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The package is set only after the link has resolved, so the Play Store app itself
            // handles the market link.
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return;
        }
        // Open a web page on Google Play
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syvilio.tabscanobdpro"));
        // If the web link does not resolve either, the click does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public final void onVideosEmpty() {
        // Falls back to the same website link when the manager reports no videos.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String appKey = AppState.appKey;
        intent.setData(Uri.parse("https://www.obdgo.com"));
        startActivity(intent);
    }

    @Override
    public final void onVideosLoaded(List<ExplainVideoBean.DataResultBean> videoBean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Opens only the first entry; the list must hold at least one item, or get(0) throws.
        Uri url = Uri.parse(videoBean.get(0).getUrl());
        intent.setData(url);
        startActivity(intent);
    }
}
