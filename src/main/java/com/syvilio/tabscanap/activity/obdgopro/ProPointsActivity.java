package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.IntegralsTasksAdapter;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.databinding.ActObdgoProPointsBinding;
import com.syvilio.tabscanap.util.UserUtils;

import app.listener.ClickDispatcher;
import app.shop.IntegralsRepository;

/**
 * Points page: the balance, the sign-ins of the last 7 days and the tasks that earn points, with
 * links to the rules and the history. Everything comes from IntegralsRepository, which reloads
 * the balance and both lists after a task is reported.
 */
public class ProPointsActivity extends BaseWithLayoutActivity {
    public ActObdgoProPointsBinding binding;
    public IntegralsTasksAdapter adapter;

    @Override
    public final View createView() {
        if (binding == null) {
            binding = ActObdgoProPointsBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        binding.layoutHeader.pointBack.setOnClickListener(new NormalClickDispatcher(10, this));
        binding.layoutHeader.pointSchedule.setOnClickListener(new ClickActionDispatcher(8, this));
        binding.rule.setOnClickListener(new ClickDispatcher(4, this));
    }

    @Override
    public final void initData() {
        User user = UserUtils.getUser();
        binding.name.setText(user == null ? UserUtils.getUsername() : user.getNickName());
        adapter = new IntegralsTasksAdapter(this);
        binding.pointsSign.setLayoutManager(new LinearLayoutManager(this));
        binding.pointsSign.setAdapter(adapter);
        IntegralsRepository repository = IntegralsRepository.INSTANCE;
        repository.getSumIntegralValue().observe(this, sum ->
                binding.pointNum.setText(repository.getNumberFormat().format(sum)));
        // Both lists are shown once both replies are in (refreshLiveData then holds a time).
        repository.getRefreshLiveData().observe(this, loadedAt -> {
            if (loadedAt != null && loadedAt > 0) {
                adapter.setData(repository.getSigns(), repository.getTasks());
            }
        });
        repository.refreshIntegrals();
    }
}
