/*
 * Shows one diagnostic trouble code, chosen by the "line" intent extra, once a TROUBLE event
 * arrives from the diagnostic engine. The screen then reports the user's choice back through that
 * same event. initData stores the row index, and onDiagEvent resolves the event into a
 * CDispTroubleBeanEvent through DiagnosticViewModel and copies the item at that index into the
 * views. The back key and the frame button each write a back flag into the stored event and call
 * lockAndSignalAll on it, and the search button opens a web search built from the item's texts.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class A1DiagTroubleDetailActivity extends A1BaseActivity {

	@BindView(R.id.name) TextView name;
	@BindView(R.id.status) TextView status;
	@BindView(R.id.dec) TextView dec;
	@BindView(R.id.helpText) TextView help;
	@BindView(R.id.frame) LinearLayout frame;

	/**
	 * Latest trouble event; it stays null until a TROUBLE event arrives, so back presses before
	 * then do nothing.
	 */
	public CDispTroubleBeanEvent troubleEvent;
	public CDispTroubleBeanEvent.TroubleItem troubleItem;
	/**
	 * Index into the event's trouble item list; it is 0 when the intent carries no "line" extra.
	 */
	public int lineIndex;

	@Override
	public void initData() {
		setTitleText(R.string.trouble_title);
		lineIndex = getIntent().getIntExtra("line", 0);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_a1_diag_trouble_detail;
	}

	@Override
	public boolean useTitleBar() {
		return true;
	}

	@Override
	public void onDiagEvent(CdispEvent event) {
		super.onDiagEvent(event);
		if (event.type == CdispType.TROUBLE) {
			BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
			if (beanEvent instanceof CDispTroubleBeanEvent) {
				troubleEvent = (CDispTroubleBeanEvent) beanEvent;
				if (troubleEvent != null) {

					// An index past the end leaves every view as it was, e.g. lineIndex 3 with a
					// two-item list shows nothing and troubleItem stays unset.
					if (troubleEvent.getTroubleItemList().size() > lineIndex) {
						troubleItem = troubleEvent.getTroubleItemList().get(lineIndex);
						name.setText(ResUtils.getString(R.string.code) + troubleItem.code_text);
						status.setText(ResUtils.getString(R.string.state) + troubleItem.states_text);
						dec.setText(ResUtils.getString(R.string.describe) + troubleItem.desc_text);
						// An empty or null help text hides the help row instead of showing the
						// title and colon with nothing after them.
						if (TextUtils.isEmpty(troubleItem.help_text)) {
							help.setVisibility(View.GONE);
						} else {
							help.setVisibility(View.VISIBLE);
							help.setText(ResUtils.getString(R.string.cdisp_trouble_information_help_title)
									+ ResUtils.getString(R.string.char_colon) + troubleItem.help_text);
						}
						// Only iItemType 1 gets the red icon; any other value, including 0, gets
						// the yellow one.
						if (troubleItem.iItemType == 1) {
							name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_a1_trouble_red, 0);
						} else {
							name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_a1_trouble_yellow, 0);
						}

						// The frame row appears only when isDjzTrue is set, and tapping it sends
						// the item's freeBtnId.
						if (troubleItem.isDjzTrue) {
							frame.setVisibility(View.VISIBLE);
						} else {
							frame.setVisibility(View.GONE);
						}

					}
				}
			}
		}
	}

	/** As on the version page, back answers the engine, which returns to its menu. */
	@Override
	public void onBackPressed() {
		if (troubleEvent == null) {
			return;
		}
		troubleEvent.setBackFlag(0x030000FF);
		troubleEvent.lockAndSignalAll();
	}

	@OnClick public void frameClick(View view) {
		// Sends the item's own button id as the back flag, unlike the fixed flag that back uses.
		troubleEvent.setBackFlag(troubleItem.freeBtnId);
		troubleEvent.lockAndSignalAll();
	}

	@OnClick public void searchClick(View view) {
		if (troubleItem == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// The code, state and description are joined with spaces and URL-encoded before being
		// appended, so spaces become %20 in the search query.
		StringBuilder builder = new StringBuilder(UserUtils.getSearchUrl());
		builder.append(Uri.encode(troubleItem.code_text + " " + troubleItem.states_text
				+ " " + troubleItem.desc_text));
		intent.setData(Uri.parse(builder.toString()));
		startActivity(intent);
	}
}
