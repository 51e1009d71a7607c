/*
 * Binds MainActivity's tab host, guide overlay and highlight view from the layout, casting each to
 * its expected type, and sends clicks on the two guide buttons to onViewClicked. unbind clears
 * nothing, so the activity keeps these references.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class MainActivity_ViewBinding implements Unbinder
{
	@UiThread public MainActivity_ViewBinding(MainActivity target, View source)
	{
		target.tabhost = Utils.castView(
			Utils.findRequiredView( source, R.id.tabhost, "field 'tabhost'" ),
			R.id.tabhost, "field 'tabhost'", FragmentTabHost.class );
		target.mNewmGuidemView1 = Utils.castView(
			Utils.findRequiredView( source, R.id.new_guide_view1, "field 'mNewmGuidemView1'" ),
			R.id.new_guide_view1, "field 'mNewmGuidemView1'", RelativeLayout.class );
		target.highLight = Utils.findRequiredView( source, R.id.high_light, "field 'highLight'" );
		// Both guide buttons share one handler, which uses the clicked view's id to choose its
		// action.
		Utils.findRequiredView( source, R.id.tv_go_home, "method 'onViewClicked'" ).setOnClickListener(
			v -> target.onViewClicked(v) );
		Utils.findRequiredView( source, R.id.tv_btn, "method 'onViewClicked'" ).setOnClickListener(
			v -> target.onViewClicked(v) );
	}

    @Override
    public void unbind() {
    }
}
