/*
 * Lets the user choose Google, Yahoo or Bing as the search engine. The choice is stored under the
 * SPUtils key s_setting_search. updateIcons reads it back and shows the check icon only beside the
 * chosen row, and both setupViews and every click run it.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanobdpro.R;

public class A1SearchEnginesActivity extends A1BaseActivity {
    @BindView(R.id.ic_google)
    ImageView icGoogle;
    @BindView(R.id.ic_yahoo)
    ImageView icYahoo;
    @BindView(R.id.ic_bing)
    ImageView icBing;

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_search_engines;
    }

    @Override
    public final void setupViews() {
        setTitleRes(R.string.tabscan_setting_search);
        updateIcons();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Any other view id stores nothing but still refreshes the icons.
        switch (view.getId()) {
            case R.id.google:
                // Bing is stored capitalised and the others in lower case; updateIcons compares
                // ignoring case, so either spelling matches.
                SPUtils.getInstance().put("s_setting_search", "google");
                break;
            case R.id.yahoo:
                SPUtils.getInstance().put("s_setting_search", "yahoo");
                break;
            case R.id.bing:
                SPUtils.getInstance().put("s_setting_search", "Bing");
                break;
            default:
                break;

        }
        updateIcons();
    }

    public final void updateIcons() {
        // With nothing stored, google is assumed.
        String netS = SPUtils.getInstance().getString("s_setting_search", "google");
        if (netS.equalsIgnoreCase("Bing")) {
            icGoogle.setVisibility(View.INVISIBLE);
            icYahoo.setVisibility(View.INVISIBLE);
            icBing.setVisibility(View.VISIBLE);

        } else if (netS.equalsIgnoreCase("google")) {
            icGoogle.setVisibility(View.VISIBLE);
            icBing.setVisibility(View.INVISIBLE);
            icYahoo.setVisibility(View.INVISIBLE);

        } else if (netS.equalsIgnoreCase("yahoo")) {
            icGoogle.setVisibility(View.INVISIBLE);
            icBing.setVisibility(View.INVISIBLE);
            icYahoo.setVisibility(View.VISIBLE);

        } else {
            // Any other stored value hides all three icons.
            icGoogle.setVisibility(View.INVISIBLE);
            icBing.setVisibility(View.INVISIBLE);
            icYahoo.setVisibility(View.INVISIBLE);
        }
    }
}
