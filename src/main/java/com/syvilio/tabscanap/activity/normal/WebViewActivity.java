/*
 * Shows a web page inside the app. It builds one WebView with JavaScript enabled, loads the "url"
 * extra and uses the "title" extra when one is given. Back steps through the page history before
 * leaving the screen.
 */
package com.syvilio.tabscanap.activity.normal;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;

/**
 * Shows the web page of the extra "url" inside the app, titled by the extra "title" when given.
 */
public class WebViewActivity extends BaseWithLayoutActivity {
    public WebView webView;

    @Override
    public final View createView() {
        // The view is built only once, so later calls return the same WebView.
        if (webView == null) {
            webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
        }
        return webView;
    }

    @Override
    public final void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title keeps the default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        // With no url extra the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the previous page first and leaves the screen only when there is no history
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
