/*
 * Shows the grouped FAQ list held by a QuestionModel that is scoped to the hosting activity, so
 * other fragments of the same activity share that model instance. initData must run before
 * onResume, because onResume reads viewModel. The adapter is built once, from the value
 * questionGroups holds at that moment, and is passed faqListener as its click listener. Later
 * resumes reuse that adapter and only redraw it.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.SwitchCallbacks;

import com.syvilio.tabscanap.adapter.obdgopro.ProFaqTypeAdapter;
import com.syvilio.tabscanap.databinding.FragmentObdgoProQuestionAllBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.model.module.viewmodel.QuestionModel;

public class ProQuestionAllFragment extends BaseBindingFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentObdgoProQuestionAllBinding binding;

    public QuestionModel viewModel;

    public ProFaqTypeAdapter adapter;

    public final SwitchCallbacks faqListener = new SwitchCallbacks(15, this);

    @Override
    public final View createContentView() {
        binding = FragmentObdgoProQuestionAllBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(getActivity(), QuestionModel.FACTORY).get(QuestionModel.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keep the first adapter across resumes so the list it was given on the first resume stays
        // bound.
        if (adapter == null) {
            adapter = new ProFaqTypeAdapter(viewModel.questionGroups.getValue(), faqListener);
        }
        // Attach the layout manager and adapter only when the RecyclerView isn't yet showing this
        // adapter, such as on the first resume. Otherwise just redraw the items.
        if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
