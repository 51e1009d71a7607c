/*
 * Binds the FAQ RecyclerView after the superclass binds the base views; findRequiredView fails if
 * faq_listview is absent from the layout.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1QuestionActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public A1QuestionActivity_ViewBinding(A1QuestionActivity target, View source) {
        super(target, source);

        target.faqListview = Utils.castView(Utils.findRequiredView(source, R.id.faq_listview, "field 'faqListview'"), R.id.faq_listview, "field 'faqListview'", RecyclerView.class);
    }
}
