/*
 * Binds the three check icons to the activity's fields and routes clicks on the google, yahoo and
 * bing rows to onViewClicked. The superclass binds the base views first, and an absent or wrongly
 * typed view fails at bind time. Each listener class only holds the activity and forwards the
 * clicked view. DebouncingOnClickListener drops repeat clicks until its posted re-enable has run.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1SearchEnginesActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public A1SearchEnginesActivity_ViewBinding(A1SearchEnginesActivity target, View source) {
        super(target, source);

        target.icGoogle = Utils.castView(Utils.findRequiredView(source, R.id.ic_google, "field 'icGoogle'"), R.id.ic_google, "field 'icGoogle'", ImageView.class);
        target.icYahoo = Utils.castView(Utils.findRequiredView(source, R.id.ic_yahoo, "field 'icYahoo'"), R.id.ic_yahoo, "field 'icYahoo'", ImageView.class);
        target.icBing = Utils.castView(Utils.findRequiredView(source, R.id.ic_bing, "field 'icBing'"), R.id.ic_bing, "field 'icBing'", ImageView.class);

        // These rows are only click sources; the icons above are the fields that updateIcons
        // toggles.
        Utils.findRequiredView(source, R.id.google, "method 'onViewClicked'")
                .setOnClickListener(new GoogleClickListener(
                        target));
        Utils.findRequiredView(source, R.id.yahoo, "method 'onViewClicked'")
                .setOnClickListener(new YahooClickListener(
                        target));
        Utils.findRequiredView(source, R.id.bing, "method 'onViewClicked'")
                .setOnClickListener(
                        new BingClickListener(target));
    }

    /**
     * Forwards to onViewClicked, which stores google for this row's id.
     */
    class GoogleClickListener extends DebouncingOnClickListener {
        final A1SearchEnginesActivity target;

        GoogleClickListener(A1SearchEnginesActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.onViewClicked(source);
        }
    }

    /**
     * Same forwarding; this row stores yahoo.
     */
    class YahooClickListener extends DebouncingOnClickListener {
        final A1SearchEnginesActivity target;

        YahooClickListener(A1SearchEnginesActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.onViewClicked(source);
        }
    }

    /**
     * Same forwarding; this row stores Bing.
     */
    class BingClickListener extends DebouncingOnClickListener {
        final A1SearchEnginesActivity target;

        BingClickListener(A1SearchEnginesActivity target) {
            super();
            this.target = target;
        }

        @Override
        public void doClick(View source) {
            target.onViewClicked(source);
        }
    }
}
