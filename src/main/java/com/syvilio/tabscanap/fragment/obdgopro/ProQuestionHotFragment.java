/*
 * Shows the list of hot FAQ entries from a QuestionModel scoped to the hosting activity, so it
 * shares the model instance with the activity's other fragments. initData has to run before
 * onResume, which reads viewModel. The adapter is created on the first resume from the current
 * hotQuestions value and is reused afterwards.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.adapter.obdgo.A1FaqAdapter;
import com.syvilio.tabscanap.databinding.FragmentObdgoProQuestionHotBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.model.module.viewmodel.QuestionModel;

public class ProQuestionHotFragment extends BaseBindingFragment {

    public FragmentObdgoProQuestionHotBinding binding;

    public QuestionModel viewModel;

    public A1FaqAdapter adapter;

    @Override
    public final View createContentView() {
        binding = FragmentObdgoProQuestionHotBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(getActivity(), QuestionModel.FACTORY).get(QuestionModel.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Build the adapter only once, so later resumes keep the list it was first given.
        if (adapter == null) {
            adapter = new A1FaqAdapter(viewModel.hotQuestions.getValue());
        }
        // Wire up the RecyclerView the first time. On later resumes the same adapter is already
        // attached, so a redraw is enough.
        if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
