/*
 * Shows the privacy policy as one coloured text built from two string arrays. createContentView
 * inflates the view binding and takes its header binding, which setupViews and bindHeader then
 * use, so it must run before them.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.databinding.ActA1PrivacyPolicyBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;

import app.listener.BackPressAction;

public class A1PrivacyPolicyActivity extends BaseWithLayoutActivity {

    public ActA1PrivacyPolicyBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;

    @Override
    public final View createContentView() {
        // Inflates only once; later calls return the same root and bindings.
        if (null == binding) {
            binding = ActA1PrivacyPolicyBinding.inflate(getLayoutInflater());
            headerBinding = binding.header;
        }
        return binding.getRoot();
    }

    @Override
    public final void setupViews() {
        headerBinding.titleTv.setText(R.string.privacy_policy_title);
        headerBinding.setOnBackClick(new BackPressAction(0, A1PrivacyPolicyActivity.this));
        String[] titles = getResources().getStringArray(R.array.privacy_policy_title);
        String[] contents = getResources().getStringArray(R.array.privacy_policy_content);

        SpanUtils spannableBuilder = new SpanUtils();
        // titles and contents are interleaved, each entry in its own colour
        for (int i = 0, j = 0; i < titles.length || j < contents.length; i++, j++) {
            // The bounds checks let the arrays differ in length. With 3 titles and 2 contents the
            // order is t0 c0 t1 c1 t2, with titles in white and contents in grey.
            if (i < titles.length)
                spannableBuilder.append(VersionUtils.formatText(titles[i])).setForegroundColor(ResUtils.getColor(R.color.white));
            if (j < contents.length)
                spannableBuilder.append(VersionUtils.formatText(contents[j])).setForegroundColor(ResUtils.getColor(R.color.color_grey6));
        }
        // create() builds the appended spans; each colour applies to the text appended just before
        // it.
        binding.contentTv.setText(spannableBuilder.create());
    }

    @Override
    public final void bindHeader() {
        setHeaderView(headerBinding.headerLayout);
    }
}
