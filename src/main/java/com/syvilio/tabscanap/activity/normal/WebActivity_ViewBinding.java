/*
 * ButterKnife binding for WebActivity that finds web_view in the source view and casts it into the
 * activity's webView field; unbind releases nothing.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class WebActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view,
                "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
