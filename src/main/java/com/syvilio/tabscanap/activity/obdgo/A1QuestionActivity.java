/*
 * Lists FAQ entries served by the shared QuestionLoader. setupViews registers this screen as a
 * FaqCallback, wraps the list in a PageStateController whose retry reloads, and starts a load. The
 * loaded and failed callbacks then switch the page to content, empty or error. onDestroy
 * unregisters the listener.
 */
package com.syvilio.tabscanap.activity.obdgo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvilio.tabscanap.adapter.obdgo.A1FaqAdapter;
import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanap.bean.net.Question;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

import app.data2.QuestionLoader;

import pagestate.PageStateController;

import contract.FaqCallback;

public class A1QuestionActivity extends A1BaseActivity implements FaqCallback {

    @BindView(R.id.faq_listview)
    RecyclerView faqListview;
    public PageStateController pageState;
    /**
     * Only ever appended to, so each loaded result adds onto the entries already held.
     */
    public final ArrayList<FAQGroupBean> faqGroups = new ArrayList<>();


    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_question;
    }

    @Override
    public final void setupViews() {
        setTitleText(ResUtils.getString(R.string.apply_normal_question));
        // Registered before the load starts so that its result has a listener.
        QuestionLoader.getInstance().addListener(this);

        pageState = PageStateController.attach(faqListview, true, new Runnable() {
            @Override
            public final void run() {
                QuestionLoader.getInstance().loadQuestions();
            }
        });
        QuestionLoader.getInstance().loadQuestions();
    }

    @Override
    public final void onRefresh() {
        pageState.showEmpty();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        QuestionLoader.getInstance().removeListener(this);
    }


    @Override
    public final void onQuestionsLoaded(List<Question> questions) {

        for (Question question : questions) {
            faqGroups.add(new FAQGroupBean(R.drawable.question_iv, question.getQuestion(), question.getSolution()));
        }

        // The check runs on the accumulated list, so the empty state shows only when no entries
        // have been loaded.
        if (faqGroups.size() == 0) {
            pageState.showEmpty();
            return;
        }

        // A fresh adapter and layout manager are set on each load that yields entries.
        final A1FaqAdapter faqAdapter = new A1FaqAdapter(faqGroups);

        faqListview.setLayoutManager(new LinearLayoutManager(A1QuestionActivity.this));
        faqListview.setAdapter(faqAdapter);

        pageState.showContent();
    }

    @Override
    public final void onQuestionsFailed() {
        pageState.showError();
    }
}
