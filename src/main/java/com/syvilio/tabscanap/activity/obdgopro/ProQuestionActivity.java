/*
 * Runs the help page. It loads FAQ entries through the QuestionLoader singleton and shows them in
 * a view pager with an optional hot tab and an all tab. onCreate creates the QuestionModel and
 * observes loadState. initData registers this activity as the loader's callback, builds a
 * page-state controller whose retry reloads, and starts a load. onQuestionsLoaded groups questions
 * by type, splits the hotspot group into hotQuestions, publishes both to the view model, builds
 * matching tabs and pages, and sets loadState to 0. Errors set it to -2 and empty results to -1.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.click.ObserverDispatcher;
import app.data2.QuestionLoader;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.BaseViewPageAdapter;
import com.syvilio.tabscanap.bean.enumeration.QuestionType;
import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanap.bean.net.Question;
import com.syvilio.tabscanap.databinding.ActObdgoProQuestionBinding;
import com.syvilio.tabscanap.fragment.obdgopro.ProQuestionAllFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProQuestionHotFragment;
import com.syvilio.tabscanap.model.module.viewmodel.QuestionModel;
import com.syvilio.tabscanobdpro.R;
import pagestate.PageStateController;
import contract.FaqCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 帮助页面
public class ProQuestionActivity extends BaseWithLayoutActivity implements FaqCallback {
    public static final int DEFAULT_CODE = 0;
public ActObdgoProQuestionBinding binding;

public QuestionModel viewModel;

/**
 * Maps a question type name to its list of FAQGroupBean.
 */
public HashMap groupedQuestions;
public ArrayList<FAQGroupBean> hotQuestions;
public ArrayList<ProQuestionActivity.TabHolder> tabItems;

public PageStateController loader;

    @Override
    public final View createView() {
        // Inflates on every call, with no check for an existing binding.
        binding = ActObdgoProQuestionBinding.inflate(getLayoutInflater());
        binding.setClickListener(new TypedBackCallback(this,1));

        return binding.getRoot();
    }

    @Override
    public final void initData() {
        QuestionLoader.getInstance().addListener(this);
        loader = PageStateController.create(binding.viewPager, true, () ->  QuestionLoader.getInstance().loadQuestions());
        QuestionLoader.getInstance().loadQuestions();
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(binding.titleBarView).init();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, QuestionModel.factory).get(QuestionModel.class);
        // loadState is observed with this activity as lifecycle owner; the values set in this
        // class are -2, -1 and 0.
        viewModel.loadState.observe(this, new ObserverDispatcher(2,this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        QuestionLoader.getInstance().removeListener(this);
    }

    @Override
    public final void onLoadError() {
        viewModel.loadState.setValue(-2);
    }

    @Override
    public final void onLoadEmpty() {
        viewModel.loadState.setValue(-1);
    }

    @Override
    public final void onQuestionsLoaded(List<Question> items) {
        // Created on the first load and kept, so each later call adds its questions to the lists
        // already there.
        if (groupedQuestions == null) {
            groupedQuestions = new HashMap<>();
        }
        for (Question q : items) {
            String type = q.getQuestionType();
            // Example: questions of types A, A and B give A with two entries and B with one.
            ArrayList<FAQGroupBean> files = (ArrayList<FAQGroupBean>) groupedQuestions.get(type);
            if (files == null) {
                files = new ArrayList<FAQGroupBean>();
            }
            files.add(new FAQGroupBean(type, q.getQuestionTypeName(), q.getQuestion(), q.getSolution()));
            groupedQuestions.put(type, files);
        }
        // Null when no hotspot questions came back. Removing the group afterwards keeps hot
        // entries out of questionGroups.
        hotQuestions = (ArrayList<FAQGroupBean>) groupedQuestions.get(QuestionType.HOTSPOT.name());
        viewModel.hotQuestions.setValue(hotQuestions);

        groupedQuestions.remove(QuestionType.HOTSPOT.name());
        viewModel.questionGroups.setValue(groupedQuestions);

        if (tabItems == null) {
            tabItems = new ArrayList<>();
        }
        // The hot tab is added only under the same BackendApi.isNullOrEmpty check that adds the hot fragment below,
        // so tab index i matches pager page i.
        if (!com.xiaomi.push.BackendApi.isNullOrEmpty(hotQuestions)) {
            // Inside this branch the list is not empty, so the hot tab's empty flag is always
            // false.
            tabItems.add(new ProQuestionActivity.TabHolder(binding.hotTab, com.xiaomi.push.BackendApi.isNullOrEmpty(hotQuestions)));
        }
        // The all tab is marked empty when no groups other than hotspot remain.
        tabItems.add(new ProQuestionActivity.TabHolder(binding.allTab, groupedQuestions == null || groupedQuestions.size() == 0));

        for (int i = 0; i < tabItems.size(); i++) {
            // Each tab gets its own index i, which matches its pager page.
            tabItems.get(i).tabView.setOnClickListener(new ProInputClickListener(i,0,ProQuestionActivity.this));
        }
        ArrayList dates = new ArrayList<>();
        // Without hot questions the hot tab is hidden and the pager has only the all page.
        if (com.xiaomi.push.BackendApi.isNullOrEmpty(hotQuestions)) {
            binding.hotTab.setVisibility(View.GONE);
        } else {
            dates.add(new ProQuestionHotFragment());
        }
        dates.add(new ProQuestionAllFragment());

        BaseViewPageAdapter adapter = new BaseViewPageAdapter(this, dates);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new QuestionPageChangeListener(this));

        viewModel.loadState.setValue(0);
    }

    /**
     * Pairs a tab's text view with whether its page had no data when it was built.
     */
    public static final class TabHolder {
        public final TextView tabView;
        public final boolean empty;

        public TabHolder( TextView view, boolean empty) {
            this.tabView = view;
            this.empty = empty;
        }
    }
}
