/*
 * Binds QuestionActivity's expandable FAQ list to its field and fails if the view is missing;
 * unbind releases nothing.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        target.faqListview = Utils.castView(Utils.findRequiredView(source, R.id.faq_listview, "field 'faqListview'"), R.id.faq_listview, "field 'faqListview'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
    }
}
