/*
 * Shows a web page inside a WebView, taken from the "webUrls" intent extra or else from a default
 * site whose path depends on whether the user's language is Chinese. A thin horizontal progress
 * bar added inside the WebView tracks loading through WebProgressClient. Back presses walk the
 * WebView history before closing the activity, and the app locale is applied again to the
 * application resources when the activity is destroyed.
 */
package com.syvilio.tabscanap.activity.normal;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.SyvilioApplication;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.LocaleConfig;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    public String url;
    public ProgressBar progressBar;

    @Override
    public final int getLayoutId() {
        return R.layout.act_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.syvilio), false);

        String stringExtra = getIntent().getStringExtra("webUrls");
        WebSettings mWebSettings = webView.getSettings();
        //支持javascript
        mWebSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        mWebSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        //设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        mWebSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        mWebSettings.setDisplayZoomControls(false);

        // The default address is always set, even when the extra is the page that gets loaded.
        if (UserUtils.isChinese()) {
            url = "http://www.vendor.example";
        } else {
            url = "http://www.vendor.example/English";
        }

        // An extra that is null or empty falls back to the language default.
        if (stringExtra != null && !TextUtils.isEmpty(stringExtra))
            webView.loadUrl(stringExtra);
        else
            webView.loadUrl(url);

        webView.getUrl();
        int value = AppConstants.VALUE;

        //初始化progressBar
        progressBar = new ProgressBar(currentActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResUtils.dp2px(3)));
        progressBar.setBackgroundColor(ResUtils.getColor(R.color.white));
        progressBar.setProgressDrawable(ResUtils.getDrawable(R.color.color_blue7));
        webView.addView(progressBar);

        //加载web资源
        webView.setWebViewClient(new WebLinkClient());
        //显示进度条
        webView.setWebChromeClient(new WebProgressClient());
    }

    @Override
    public final void onBackPressed() {
        // Back first steps through pages visited in the WebView; only when no history is left does
        // the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }

    public final class WebProgressClient extends WebChromeClient {

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden rather than removed, and the first value under 100 of a
            // later load shows it again; e.g. 40 sets the bar to 40 and makes it visible if it was
            // hidden.
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        int value = SyvilioApplication.INITIAL_VALUE;
        // Reapplies the app's locale settings to the application-wide resources after this
        // activity goes away.
        LocaleConfig.apply(Utils.getApp().getResources());
    }
}
