/*
 * A non-cancelable dialog that shows a message box's title and its free buttons as a selectable
 * list, at a fixed width. The constructor stores the message box, inflates the binding and calls
 * showMessageBox. That method fills the title and the list, attaches the confirm click handler and
 * shows the dialog itself. It can be called again after the message box field is replaced, and the
 * existing adapter is then reused with the new button texts.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProDialogExpertSelectAdapter;
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent;
import com.syvilio.tabscanap.databinding.DialogObdgoProExpertSelectBinding;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import app.click.ClickHandler;

import java.util.List;

public class ProCodingSelectDialog extends BaseNormalDialog {
    public DialogObdgoProExpertSelectBinding binding;
    public CDispMsgBoxBeanEvent msgBox;
    public ProDialogExpertSelectAdapter adapter;

    public ProCodingSelectDialog(@NonNull BaseWithLayoutActivity context,
                                 CDispMsgBoxBeanEvent msgBox) {
        super(context);
        this.msgBox = msgBox;
        // Back presses and outside taps do not close this dialog.
        this.setCancelable(false);
        binding = DialogObdgoProExpertSelectBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        showMessageBox();
    }

    @Override
    public final void applyWindowSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ResUtils.getDimensionPixelSize(R.dimen.dp_300);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public final void showMessageBox() {
        // A null message box leaves the dialog unshown, because show() is only reached at the end
        // of this method.
        if (this.msgBox == null)
            return;
        String msgText = this.msgBox.getStrTitle();
        if (binding != null) {
            binding.title.setText(msgText);
        }
        List<CDispMsgBoxBeanEvent.MsgBoxFreeBtn> msgBoxFreeBtnList = this.msgBox.getMsgBoxFreeBtnList();
        // Button texts are copied in list order, so adapter position i corresponds to entry i of
        // the free-button list.
        final String[] btns = new String[msgBoxFreeBtnList.size()];
        for (int i = 0; i < msgBoxFreeBtnList.size(); i++) {
            btns[i] = msgBoxFreeBtnList.get(i).btn_text;
        }
        if (binding != null) {
            if (adapter == null) {
                // A new adapter gets the empty default text directly. On later calls, the loop
                // below recomputes the selection against that same default.
                adapter = new ProDialogExpertSelectAdapter("", btns);
                binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recycler.setAdapter(adapter);
            } else {
                adapter.items = btns;
                // preselect the first button whose text matches the empty default
                adapter.selectedPosition = -1;
                for (int i = 0; i < btns.length; i++) {
                    if (TextUtils.equals("", btns[i])) {
                        adapter.selectedPosition = i;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        // The listener is set again on every call, replacing the previous one, before the dialog
        // is shown.
        binding.confirm.setOnClickListener(new ClickHandler(12, this));
        show();
    }
}
