/*
 * Shows FAQ entries in an expandable list, loaded through the shared QuestionLoader. The activity
 * registers itself as the loader's FaqCallback and builds a PageStateController whose retry action
 * shows loading and reloads, then starts the first load. Loaded questions become FAQGroupBean rows
 * in faqGroups, and errors show the retry view. The listener is removed in onDestroy.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanap.bean.net.Question;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.pagemaneger.PageLayout;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import adapter.FaqAdapter;

import app.data2.QuestionLoader;

import pagestate.PageStateController;

import contract.FaqCallback;

public class QuestionActivity extends BaseActivity implements FaqCallback {

    /**
     * Rows are added on each load callback, and the adapter is rebuilt from the whole list.
     */
    public final ArrayList<FAQGroupBean> faqGroups = new ArrayList<>();
    public PageStateController pageManager;
    @BindView(R.id.faq_listview)
    ExpandableListView faqListview;

    @Override public int getLayoutId() {
        return R.layout.act_question;
    }

    @Override public void initViews() {
        initTitleBar(ResUtils.getString(R.string.apply_normal_question), false);
        // pageManager is assigned before loadQuestions because every callback reads it.
        QuestionLoader.getInstance().addListener(this);
        pageManager = PageStateController.create(faqListview, true, new Runnable() {
            @Override
            public void run() {
                QuestionActivity.this.pageManager.showLoading();
                QuestionLoader.getInstance().loadQuestions();
            }
        });
        QuestionLoader.getInstance().loadQuestions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QuestionLoader.getInstance().removeListener(this);
    }

    @Override
    public void onQuestionsLoaded(List<Question> questions) {
        for (Question question : questions) {
            faqGroups.add(new FAQGroupBean(R.drawable.question_iv, question.getQuestion(),
                    question.getSolution()));
        }
        // An empty result resets the page state instead of showing an empty list.
        if (faqGroups.size() == 0) {
            pageManager.reset();
        } else {
            FaqAdapter faqAdapter = new FaqAdapter(QuestionActivity.this, faqGroups);
            faqListview.setAdapter(faqAdapter);
            pageManager.showContent();
        }
    }

    @Override
    public void onLoadError() {
        String text = ResUtils.getString(R.string.loadError);
        // Both branches set the error text and show the retry view; they differ only in whether
        // the retry text view still has to be found.
        TextView retryText = pageManager.retryText;
        PageLayout pageLayout = pageManager.pageLayout;
        if (retryText != null) {
            retryText.setText(text);
            pageLayout.showRetry();
        } else {
            // the retry text view is looked up once from the retry layout
            (pageManager.retryText = (TextView) ((ViewGroup) pageLayout.getRetryView()).findViewById(R.id.error_btn_retry)).setText(text);
            pageLayout.showRetry();
        }
    }

    /**
     * Refresh only resets the page state and does not start a new load.
     */
    @Override
    public void onRefresh() {
        pageManager.reset();
    }
}
