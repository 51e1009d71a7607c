/*
 * Runs a nickname editing screen. createView inflates the layout once and sets a header back
 * action, and bindListeners wires the clear and confirm buttons and a text watcher that copies
 * each edit into nickName. initData sets the title and observes the view model's state. The back
 * action from createView is replaced by the one set in bindListeners, so bindListeners must run
 * after createView, which also supplies bindingt.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.Editable;
import android.view.View;

import app.listener.ActivityBackAction;
import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.databinding.ActObdgoProNicknameChangeBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanobdpro.R;
import viewmodel.UserNickNameState;
import app.text.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;

// 用户昵称更改页面
public class ProNickNameChangeActivity extends HiltNickNameActivityBase {
public static final int DEFAULT_CODE = 0;
public ActObdgoProNicknameChangeBinding binding;
public LayoutHeaderNormalObdgoBinding bindingt;


public UserNickNameState viewModel;

public String nickName;
    @Override
    public final View createView() {
        // Inflates only on the first call; later calls return the same root view.
        if(binding == null) {
            binding = ActObdgoProNicknameChangeBinding.inflate(getLayoutInflater());
            bindingt = binding.headerView;
            bindingt.setBackClick(new ActivityBackAction(this,2));
                }
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        binding.clearButton.setOnClickListener(new ClickDispatcher(7,this));
        binding.confirmButton.setOnClickListener(new app.listener.ClickDispatcher(3,
                this));
        binding.nickNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // nickName always matches the input after each edit; an empty input makes it "".
                // Example: typing "a" shows the clear button and enables confirm, and deleting it
                // hides the button again (INVISIBLE keeps its space) and disables confirm.
                nickName = s.toString();
                binding.clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.confirmButton.setEnabled(s.length() > 0);
            }
        });
        // Replaces the back action set in createView and needs bindingt from it.
        bindingt.setBackClick(new BackPressListener(this,1));
    }

    @Override
    public final void initData() {
        bindingt.titleText.setText(R.string.support_account_nick_name);

        // viewModel must already be non-null here, since this class never assigns it.
        viewModel.state.observe(this, new ProMultiObserver(0,this));


    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(binding.titleBarView).init();
    }

}
