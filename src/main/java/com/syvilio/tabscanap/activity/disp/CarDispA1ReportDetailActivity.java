/*
 * Shows one saved diagnostic report as a scrollable page and can export that page as a PNG to
 * share. initData fills the vehicle, faulty-system, healthy-system and device sections from the
 * report and hides the sections that have no entries. Saving runs saveReportImage on an IO thread.
 * That thread hands two view steps to the main thread as progress codes 1 and 4 and blocks on the
 * uiStep latch until each step is done, then writes the file and reports code 2 or 3. scrollHeight
 * and screenshot are the state passed between the two threads, and onDestroy releases the latch so
 * a blocked worker can stop.
 */
package com.syvilio.tabscanap.activity.disp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.syvilio.tabscanap.adapter.normal.CarReportDetailAdapter;
import com.syvilio.tabscanap.bean.net.FaultySystemBean;
import com.syvilio.tabscanap.bean.net.HealthySystemBean;
import com.syvilio.tabscanap.bean.net.InspectionResultsBean;
import com.syvilio.tabscanap.bean.net.ReportAdditional;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanap.util.ReportUploader;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.disposables.Disposable;

import app.callback.NonScrollableLayoutManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CarDispA1ReportDetailActivity extends BaseDispActivity {
    public static final int defaultIndex = 0;
    @BindView(R.id.detail_report_scroll)
    ScrollView detailReportScroll;
    @BindView(R.id.detail_report_no)
    TextView detailReportNo;
    @BindView(R.id.report0)
    TextView report0;
    @BindView(R.id.report1)
    TextView report1;
    @BindView(R.id.detail_report_msg2)
    LinearLayout detailReportMsg2;
    @BindView(R.id.report2)
    RecyclerView report2;

    @BindView(R.id.detail_report_msg3)
    LinearLayout detailReportMsg3;
    @BindView(R.id.report3)
    TextView report3;
    @BindView(R.id.detail_report_msg6)
    LinearLayout detailReportMsg6;
    @BindView(R.id.report4)
    TextView report4;
    @BindView(R.id.report_mark)
    ImageView reportMark;
    @BindView(R.id.full_ll)
    LinearLayout fullLl;
    @BindView(R.id.clearCodeBTN)
    TextView eraseCodeBTN;
    /**
     * Report loaded in initData; every section of the screen and the image file name are read from
     * it.
     */
    public ReportBean report;
    /**
     * Target file in the public DCIM folder, named from the serial number plus the diagnostic
     * time, so saving the same report again writes to the same path.
     */
    public String reportImagePath;
    /**
     * Total height of the scroll view's children, summed on the main thread for code 1 and read on
     * the worker thread to size the bitmap.
     */
    public int scrollHeight;
    /**
     * Bitmap created on the worker thread, drawn into on the main thread for code 4, then saved as
     * PNG and recycled once a final code arrives.
     */
    public Bitmap screenshot;
    /**
     * Handle of the running save, kept so onDestroy can cancel it.
     */
    private Disposable saveDisposable;
    /**
     * Latch the worker waits on for the current main-thread step, with a new one for each step;
     * volatile because the worker writes it and the main thread reads it.
     */
    private volatile CountDownLatch uiStep;

    @Override
    public final void initData() {
        setTitleBar(getString(R.string.report_detail_title), true);
        showRightMore();
        // Without inspection results there is nothing to show, so the screen closes before any
        // view is filled.
        report = ReportUploader.getReport(1, null);
        if (report.getInspection_results() == null) {
            finish();
            return;
        }
        reportImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + File.separator + report.getSN() + report.getDiagnostic_time() + ".png";
        // The erase button is shown only when the diagnose type is 5.
        eraseCodeBTN.setVisibility(JNIConstant.DiagnoseType == 5 ? View.VISIBLE : View.GONE);
        detailReportNo.setText(String.format("%s%s%s", getString(R.string.report_no), report.getSN(), report.getDiagnostic_time()));
        // Each vehicle line is added only when its value is non-empty and ends in a newline,
        // except the transmission line, which comes last; with no additional info, report0 keeps
        // its layout text.
        ReportAdditional additional = report.getAdditional();
        if (additional != null) {
            StringBuilder infos = new StringBuilder();
            if (!TextUtils.isEmpty(additional.getPlateCode())) {
                infos.append(getString(R.string.report_plate)).append(" ").append(additional.getPlateCode()).append("\n");
            }
            if (!TextUtils.isEmpty(report.getVehicle_vin())) {
                infos.append(getString(R.string.report_vin)).append(" ").append(report.getVehicle_vin()).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getYear())) {
                infos.append(getString(R.string.collect_year)).append(" ").append(additional.getYear()).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getBrand())) {
                infos.append(getString(R.string.collect_brand)).append(" ").append(additional.getBrand()).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getCarinfo())) {
                infos.append(getString(R.string.collect_data_car_info_title_text)).append(" ").append(additional.getCarinfo()).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getMileage())) {
                // Mileage is followed by the kilometre unit string.
                infos.append(getString(R.string.now_maintenance_mileage)).append(" ").append(additional.getMileage()).append(getString(R.string.kilometer)).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getDisplacement())) {
                infos.append(getString(R.string.Displacement)).append(" ").append(additional.getDisplacement()).append("\n");
            }
            if (!TextUtils.isEmpty(additional.getTransmission())) {
                infos.append(getString(R.string.transmission)).append(" ").append(additional.getTransmission());
            }
            report0.setText(infos.toString());
        }
        if (UserUtils.useFirstWatermark()) {
            reportMark.setImageResource(R.drawable.ic_watermark1);
        } else {
            reportMark.setImageResource(R.drawable.ic_watermark3);
        }
        InspectionResultsBean resultsBean = report.getInspection_results();
        // A null list and an empty list both count as having no entries.
        boolean isNoProblem = resultsBean.getFaulty_system() == null || resultsBean.getFaulty_system().size() <= 0;
        boolean isNoHealthy = resultsBean.getHealthy_system() == null || resultsBean.getHealthy_system().size() <= 0;
        if (isNoProblem) {
            detailReportMsg2.setVisibility(View.GONE);
        } else {
            detailReportMsg2.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.report_fault_appear)).append(report.getComment()).append(getString(R.string.report_no_problem)).append("\n");
            //lengh之前为标题颜色，之后为故障系统颜色
            int lengh = builder.length();
            // Each faulty system becomes a numbered line with its fault count in brackets, e.g.
            // the second system with 3 faults gives "2. <description> (3)".
            for (int i = 0; i < resultsBean.getFaulty_system().size(); i++) {
                FaultySystemBean s = resultsBean.getFaulty_system().get(i);
                builder.append((i + 1) + ". ").append(s.getSystem_description()).append(" (").append(s.getFaults().size()).append(")").append("\n");
            }
            // Cutting at the last newline drops the trailing line break, so the text ends on the
            // last system line.
            String finalStr = builder.substring(0, builder.lastIndexOf("\n"));
            SpannableString spanned = new SpannableString(finalStr);
            // Example: a 20-character header followed by system lines totalling 30 characters
            // gives black over 0 to 20 and red over 20 to 50.
            spanned.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_black3)), 0, lengh, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_red2)), lengh, finalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            report1.setText(spanned);
        }
        if (isNoHealthy) {
            detailReportMsg6.setVisibility(View.GONE);
        } else {
            detailReportMsg6.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Healthy systems are numbered the same way but have no count, and the trailing
            // newline is kept here.
            for (int i = 0; i < resultsBean.getHealthy_system().size(); i++) {
                HealthySystemBean s = resultsBean.getHealthy_system().get(i);
                builder.append((i + 1) + ". ").append(s.getSystem_description()).append("\n");
            }
            report4.setText(builder);
        }

        // The shared result section is hidden only when both lists are empty.
        if (isNoProblem && isNoHealthy) {
            detailReportMsg3.setVisibility(View.GONE);
        } else {
            detailReportMsg3.setVisibility(View.VISIBLE);
        }
        CarReportDetailAdapter RVAdapter = new CarReportDetailAdapter(resultsBean);
        NonScrollableLayoutManager manager = new NonScrollableLayoutManager(this);
        report2.setLayoutManager(manager);
        report2.setAdapter(RVAdapter);
        // Serial number, software version, account and formatted diagnostic time, one per line.
        report3.setText(getString(R.string.report_sncode) + report.getSN() + "\n"
                + getString(R.string.collect_data_software_version_title_text) + report.getVehicle_software_version() + "\n"
                + getString(R.string.report_account) + report.getRepair_shop_name() + "\n"
                + getString(R.string.report_time) + ResUtils.formatTime(report.getDiagnostic_time()));
        // Opens the page at the top.
        detailReportScroll.smoothScrollTo(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.a1fragment_report;
    }

    /**
     * Expand shows the full block and shrink hides it; other ids are ignored.
     */
    @OnClick({R.id.tv_expand, R.id.tv_shrink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:
                fullLl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shrink:
                fullLl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightMoreClick(View view) {
        // The dialog stays up until code 2 or 3 reaches the main thread.
        showLoadingDialog();
        Observable.create(this::saveReportImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> saveDisposable = d)
                .subscribe(new ResultObserver<Integer>() {
                    @Override
                    public final void onNext(Integer integer) {
                        int state = AppConstants.FLAG;
                        // Code 1: sum the child heights so the worker can size the bitmap, and
                        // give each child the report background before the draw at code 4;
                        // counting down then releases the waiting worker.
                        if (integer == 1) {
                            scrollHeight = 0;
                            for (int i = 0; i < detailReportScroll.getChildCount(); i++) {
                                int temp = detailReportScroll.getChildAt(i).getHeight();
                                scrollHeight += temp;
                                detailReportScroll.getChildAt(i).setBackgroundResource(R.drawable.ic_bg_detail_report);
                            }
                            uiStep.countDown();
                        } else if (integer == 4) {
                            Canvas canvas = new Canvas(screenshot);
                            detailReportScroll.draw(canvas);
                            uiStep.countDown();
                        } else {
                            int index = CarDispA1ReportDetailActivity.defaultIndex;
                            dismissLoadingDialog();
                            if (integer == 2) {
                                shareThirdLib();
                            }
                            if (screenshot != null) screenshot.recycle();
                        }
                    }
                });
    }

    @OnClick({R.id.clearCodeBTN})
    public void onClickClear(View view) {
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Disposing marks the emitter as disposed, and counting down wakes a worker blocked in
        // awaitUiStep so that it sees the disposal and returns without further steps.
        super.onDestroy();
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        CountDownLatch step = uiStep;
        if (step != null) {
            step.countDown();
        }
        // No final code will arrive after disposal to close the loading dialog, so it is closed
        // here.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void shareThirdLib() {
        Uri contentUri = FileUriUtils.getUri(reportImagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, ResUtils.getString(R.string.share_to)));
    }

    /**
     * 保存报告为图片，并逐步通知界面进度
     */
    private void saveReportImage(ObservableEmitter<Integer> imageWorkResult) {
        // The latch is stored before the code is emitted, so the main thread counts down the latch
        // that belongs to this step.
        CountDownLatch step = new CountDownLatch(1);
        uiStep = step;
        imageWorkResult.onNext(1);
        // Wait until the main thread has handled code 1 before scrollHeight is read to size the
        // bitmap.
        if (!awaitUiStep(step, imageWorkResult)) return;
        screenshot = ResUtils.createViewBitmap(detailReportScroll, scrollHeight);
        step = new CountDownLatch(1);
        uiStep = step;
        imageWorkResult.onNext(4);
        // Wait until the draw for code 4 has finished before the bitmap is compressed to PNG.
        if (!awaitUiStep(step, imageWorkResult)) return;
        // Code 2 is sent when the PNG was written and code 3 when it was not; both end the run on
        // the main thread.
        boolean flag = ImageUtils.save(screenshot, reportImagePath, Bitmap.CompressFormat.PNG);
        if (flag) {
            imageWorkResult.onNext(2);
        } else {
            imageWorkResult.onNext(3);
        }
        imageWorkResult.onComplete();

    }

    /**
     * Returns true only when the step finished and the subscription is still live; an interrupt
     * restores the thread's interrupt flag and returns false, so the caller stops without emitting
     * more codes.
     */
    private boolean awaitUiStep(CountDownLatch step, ObservableEmitter<Integer> emitter) {
        try {
            step.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return !emitter.isDisposed();
    }

    /** Saves the report image of the given screen, sending its progress codes to the emitter. */
    @SuppressWarnings("unchecked")
    public static void loadReportData(CarDispA1ReportDetailActivity activity, ObservableEmitter emitter) {
        // Blocks the calling thread until something counts down uiStep for codes 1 and 4, which in
        // this class happens only in the observer set up by onRightMoreClick.
        activity.saveReportImage(emitter);
    }
}
