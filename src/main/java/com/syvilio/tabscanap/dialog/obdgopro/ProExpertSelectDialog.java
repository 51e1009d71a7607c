/*
 * A dialog opened from the expert list activity. It inflates the expert-select binding and sizes
 * its window to a fixed width with wrapped height.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProDialogExpertSelectAdapter;
import com.syvilio.tabscanap.databinding.DialogObdgoProExpertSelectBinding;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public class ProExpertSelectDialog extends BaseNormalDialog {
    public ProDialogExpertSelectAdapter adapter;
    public DialogObdgoProExpertSelectBinding binding;

    /**
     * Accepts only a ProExpertListActivity as its context.
     */
    public ProExpertSelectDialog(@NonNull ProExpertListActivity context) {
        super(context);

        binding = DialogObdgoProExpertSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public final void applyWindowSize() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ResUtils.getDimensionPixelSize(R.dimen.dp_300);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public interface ProExpertSelectCallback {
    }
}
