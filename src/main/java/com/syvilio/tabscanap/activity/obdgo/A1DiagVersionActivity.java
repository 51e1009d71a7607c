/*
 * Lists version information for the systems the diagnostic engine reports, and lets the user
 * switch between systems and export the list as an image or a PDF. Each version event from
 * DiagnosticViewModel replaces versionEvent, selects the first item's system name, and either
 * creates the adapter or feeds it the new list. headClick opens a popup over the event's title
 * set, and onTitleSelected filters the same adapter by the chosen title. onExportSelected shows
 * loading until the screenshot or the PDF is ready to share, and back writes a back flag into the
 * current event and signals it.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.click.ClickHandler;

import com.syvilio.tabscanap.adapter.obdgo.A1VersionAdapter;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispVersionBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.normal.PDFType;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.FileUtil;
import com.syvilio.tabscanap.util.LongScreenshot;
import com.syvilio.tabscanap.util.PdfHelper;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import export.ExportType;

import popup.ExportMenuPopup;
import popup.TitleSpinnerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class A1DiagVersionActivity extends A1BaseActivity implements TitleSpinnerPopup.OnTitleSelectedListener, ExportMenuPopup.OnExportSelectedListener {
	/**
	 * Scroll target after the list content changes, so a newly shown system starts at its top row.
	 */
	public static final int DEFAULT_POSITION = 0;
	@BindView(R.id.ver_list) RecyclerView recyclerView;
	@BindView(R.id.header_spinner_layout) RelativeLayout headLay;
	@BindView(R.id.header_spinner) TextView headerSpinner;

	public CDispVersionBeanEvent versionEvent;
	public A1VersionAdapter versionAdapter;
	public TitleSpinnerPopup titleSpinnerPopup;
	/**
	 * System name the adapter currently shows; it is also the title passed to the PDF export.
	 */
	public String selectedTitle;

	@Override
	public void initData() {
		setRightIcon(R.drawable.ic_a1_top_share, new ClickHandler(4, this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_a1_version;
	}

	@Override
	public boolean useTitleBar() {
		return true;
	}

	@Override
	public void onDiagEvent(CdispEvent event) {
		super.onDiagEvent(event);
		BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
		if (beanEvent instanceof CDispVersionBeanEvent) {
			versionEvent = (CDispVersionBeanEvent) beanEvent;
			// The first item's system sets the selection, replacing any title the user picked
			// before this event.
			selectedTitle = versionEvent.getItemList().get(0).getSystemName();
			// With more than one title, a spinner header replaces the plain title; with one, the
			// plain title shows the system name.
			if (versionEvent.getTitleSet().size() > 1) {
				headLay.setVisibility(View.VISIBLE);
				titleTv.setVisibility(View.GONE);
				headerSpinner.setText(selectedTitle);
			} else {
				titleTv.setVisibility(View.VISIBLE);
				headLay.setVisibility(View.GONE);
				titleTv.setText(selectedTitle);
			}
			// The adapter and layout manager are made on the first event only; later events reuse
			// the adapter and scroll back to the top.
			if (versionAdapter == null) {
				versionAdapter = new A1VersionAdapter(selectedTitle, versionEvent.getItemList());
				recyclerView.setLayoutManager(new LinearLayoutManager(this));
				recyclerView.setAdapter(versionAdapter);
			} else {
				versionAdapter.update(selectedTitle, versionEvent.getItemList());
				recyclerView.scrollToPosition(DEFAULT_POSITION);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (versionEvent == null) {
			return;
		}
		versionEvent.setBackFlag(0x030000FF);
		versionEvent.lockAndSignalAll();
	}

	@OnClick public void headClick(View view) {
		// The popup is built once, from the title set of the event that is current at the first
		// tap, and is reused on later taps.
		if (titleSpinnerPopup == null)
			titleSpinnerPopup = new TitleSpinnerPopup(this, versionEvent.getTitleSet(), this);
		titleSpinnerPopup.showAsDropDown(headLay, 0, 10, Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public void onTitleSelected(String title) {
		selectedTitle = title;
		headerSpinner.setText(title);
		// Before any event has built the adapter, only the header text changes.
		if (null != versionAdapter)
			versionAdapter.update(title, versionEvent.getItemList());
		recyclerView.scrollToPosition(DEFAULT_POSITION);
	}

	/**
	 * Static helper that takes the activity explicitly, anchors the menu to its headerR view and
	 * makes the activity receive the chosen entry.
	 */
	public static void showExportMenu(A1DiagVersionActivity activity) {
		List<ExportMenuPopup.ExportMenuItem> menuItems = new ArrayList<>();
		menuItems.add(new ExportMenuPopup.ExportMenuItem("PHOTO", ExportType.PHOTO.getValue()));
		menuItems.add(new ExportMenuPopup.ExportMenuItem("PDF", ExportType.PDF.getValue()));
		ExportMenuPopup exportMenuPopup = new ExportMenuPopup(activity, menuItems, activity);
		exportMenuPopup.showAsDropDown(activity.headerR);
	}

	@Override
	public void onExportSelected(String exportType) {
		showLoading();
		if (exportType.equals("PHOTO")) {
			// The image goes to the public DCIM folder under the current time in milliseconds,
			// e.g. <millis>.png.
			final String imageName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
					+ File.separator + System.currentTimeMillis() + ".png";
			LongScreenshot.ResultListener callback = new LongScreenshot.ResultListener() {
				@Override
				public void onOk(Bitmap result, @Nullable final String fileName) {
					hideLoading();
					// Shares the path computed before the capture, not the fileName the callback
					// passes back.
					FileUtil.shareImage(A1DiagVersionActivity.this, imageName);
				}

				@Override
				public void onError(Throwable t) {
					hideLoading();
				}
			};
			// Sharing waits for the callback to confirm the image was written.
			LongScreenshot.INSTANCE.saveGroupScreenshot(recyclerView, imageName, callback);
		} else if (exportType.equals("PDF")) {
			// Builds an INFO-type PDF of the selected system from the current event; onNext
			// receives the file path as a String and shares it.
			PdfHelper.getInstance().createPdf(PDFType.INFO, selectedTitle, versionEvent).subscribe(new ResultObserver() {
				@Override
				public void onNext(Object o) {
					String pdfPath = (String) o;
					hideLoading();
					FileUtil.sharePdf(A1DiagVersionActivity.this, pdfPath);
				}
			});
		}
	}

}
