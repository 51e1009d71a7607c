/*
 * Shows one saved OBD inspection report and lets the user share it as an image. initViews reads
 * the ReportBean from the launching intent and closes the activity if the bean or its inspection
 * results are missing. It then fills the header, MIL status, verdict and one list per data
 * section, hiding each section that has no data. fillVehicleInfo builds the vehicle summary;
 * initViews calls it once, and again when the VIN lookup is skipped. Sharing spans two threads:
 * captureReportImage emits integer codes, and the observer in onRightMoreClick handles those same
 * codes on the main thread, with uiStep latches passing the measured height and the drawn bitmap
 * back and forth.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.adapter.normal.EcuinforAdapter;
import com.syvilio.tabscanap.adapter.normal.IuprAdapter;
import com.syvilio.tabscanap.adapter.normal.LiveDataAdapter;
import com.syvilio.tabscanap.adapter.normal.OBDReportDtcAdapter;
import com.syvilio.tabscanap.adapter.normal.ReadinessAdapter;
import com.syvilio.tabscanap.bean.net.Information;
import com.syvilio.tabscanap.bean.net.InspectionObdresultsBean;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportDtc;
import com.syvilio.tabscanap.bean.net.VehicleAllBean;
import com.syvilio.tabscanap.bean.net.VehicleSystem;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.simplecustom.MeasureListView;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.callback.VehicleDetailCallback;
import app.fenvitec.dialog.ReadinessHelpDialog;
import app.events.EventDispatcher;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CarOBDDetailActivity extends BaseActivity {
    @BindView(R.id.detail_report_scroll)
    ScrollView detailReportScroll;
    @BindView(R.id.report_mark)
    ImageView reportMark;
    @BindView(R.id.report_mark1)
    ImageView reportMark1;
    @BindView(R.id.detail_report_no)
    TextView detailReportNo;
    @BindView(R.id.second_title)
    TextView secondTitle;
    @BindView(R.id.report_0)
    TextView report0;
    @BindView(R.id.report_3)
    TextView report3;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.report_obd)
    LinearLayout reportObd;
    @BindView(R.id.view_more)
    TextView viewMore;
    @BindView(R.id.rd1)
    RadioButton rd1;
    @BindView(R.id.rd2)
    RadioButton rd2;
    @BindView(R.id.report_result_lay)
    LinearLayout reportResultLay;
    @BindView(R.id.readiness_help)
    ImageView readinessHelp;
    @BindView(R.id.readiness_list)
    MeasureListView readinessList;
    @BindView(R.id.report_readiness_lay)
    LinearLayout reportReadinessLay;
    @BindView(R.id.iupr_list)
    MeasureListView iuprList;
    @BindView(R.id.report_iupr_lay)
    LinearLayout reportIuprLay;
    @BindView(R.id.livedata_list)
    MeasureListView livedataList;
    @BindView(R.id.report_livedata_lay)
    LinearLayout reportLivedataLay;
    @BindView(R.id.history_list)
    MeasureListView historyList;
    @BindView(R.id.report_his_lay)
    LinearLayout reportHisLay;
    @BindView(R.id.current_list)
    MeasureListView currentList;
    @BindView(R.id.report_curr_lay)
    LinearLayout reportCurrLay;
    @BindView(R.id.ecuinfor_list)
    MeasureListView ecuinforList;
    @BindView(R.id.report_ecuinfor_lay)
    LinearLayout reportEcuinforLay;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in captureReportImage, drawn for code 4, saved by captureReportImage, then recycled
     * for codes 2 and 3.
     */
    public Bitmap screenshotBitmap;
    /** Counted down by the main thread once it has handled code 1 or 4, which captureReportImage waits for. */
    public volatile CountDownLatch uiStep;
    /**
     * Set at the end of initViews to the public DCIM directory plus SN, diagnostic time and .png.
     * For example, SN A1 with time 60 gives DCIM/A160.png.
     */
    public String screenshotPath;

    public ReportBean reportBean;
    public ReadinessHelpDialog helpDialog;
    /**
     * Sum of the scroll view's child heights. It is written for code 1 and read by
     * captureReportImage after the latch releases, as the bitmap height.
     */
    public int scrollHeight;

    /**
     * true while reportObd has not been revealed. onViewMore and code 0 both set it to false when
     * they show reportObd.
     */
    public boolean detailExpanded = true;

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdreport_detail;
    }


    @Override
    public final void initViews() {
        // The report arrives as a Serializable extra under the key reportBean. Without it, or
        // without its inspection results, nothing can be shown, so the activity closes before
        // touching any view.
        reportBean = (ReportBean) getIntent().getSerializableExtra("reportBean");
        if (null == reportBean || null == reportBean.getInspection_obdresults()) {
            finish();
            return;
        }
        // The report number is the SN followed directly by the diagnostic time; SN A1 with time 60
        // gives No.A160.
        detailReportNo.setText(String.format("No.%s%s", reportBean.getSN(), reportBean.getDiagnostic_time()));
        fillVehicleInfo();

        reportMark.setVisibility(View.GONE);
        reportMark1.setVisibility(View.GONE);
        detailReportNo.setVisibility(View.INVISIBLE);
        secondTitle.setVisibility(View.INVISIBLE);
        // Diagnostic time is in seconds and is multiplied by 1000 for Date, so 60 becomes 60000
        // ms. Style 2 is DateFormat.MEDIUM for both the date and the time.
        report3.setText(getString(R.string.report_sncode) + " " + reportBean.getSN() + "\n" +
                getString(R.string.collect_data_software_version_title_text) + " " + reportBean.getVehicle_software_version() + "\n" +
                getString(R.string.report_account) + " " + reportBean.getRepair_shop_name() + "\n" +
                getString(R.string.report_time) + " " + java.text.DateFormat.getDateTimeInstance(2, 2).format(new Date(Long.valueOf(reportBean.getDiagnostic_time()) * 1000)));
        detailReportScroll.smoothScrollTo(0, 0);
        InspectionObdresultsBean inspectionObdresultsBean =
                reportBean.getInspection_obdresults();
        //状态
        if (inspectionObdresultsBean.getMil_status_key_on_int() == 1) {
            tv11.setTextColor(Color.BLACK);
            tv11.setText(ResUtils.getString(R.string.mil_status_on));
        } else {
            tv11.setTextColor(Color.RED);
            tv11.setText(ResUtils.getString(R.string.mil_status_off));
        }
        //运转
        if (inspectionObdresultsBean.getMil_status_engine_start_int() == 0) {
            tv12.setTextColor(Color.BLACK);
            tv12.setText(ResUtils.getString(R.string.mil_status_off));
        } else {
            tv12.setTextColor(Color.RED);
            tv12.setText(ResUtils.getString(R.string.mil_status_on));
        }
        // A non-empty MIL text from the report is shown as it is. Only when it is empty does
        // getMil_status_int choose the string: 0 gives off, anything else gives on.
        if (!TextUtils.isEmpty(inspectionObdresultsBean.getMil_status())) {
            tv8.setText(inspectionObdresultsBean.getMil_status());
        } else {
            if (inspectionObdresultsBean.getMil_status_int() == 0) {
                tv8.setText(ResUtils.getString(R.string.mil_status_off));
            } else {
                tv8.setText(ResUtils.getString(R.string.mil_status_on));
            }
        }
        // The colour always follows the integer, even when the text came from the report: 0 is
        // black, anything else red.
        if (inspectionObdresultsBean.getMil_status_int() == 0) {
            tv8.setTextColor(Color.BLACK);
        } else {
            tv8.setTextColor(Color.RED);
        }

        tv9.setText(inspectionObdresultsBean.getMil_on_mileage());
        tv10.setText(String.valueOf(inspectionObdresultsBean.getFaults_total()));
        if (inspectionObdresultsBean.getFaults_total() > 0) {
            tv10.setTextColor(Color.RED);
        } else {
            tv10.setTextColor(Color.BLACK);
        }
        // Qualify 1 selects the ok background and checks rd1. Any other value selects the no
        // background and checks rd2, so exactly one button ends up checked.
        if (inspectionObdresultsBean.getQualify() == 1) {
            reportResultLay.setBackgroundResource(R.drawable.obdresult_ok_shape);
            rd1.setChecked(true);
            rd2.setChecked(false);
        } else {
            reportResultLay.setBackgroundResource(R.drawable.obdresult_no_shape);
            rd1.setChecked(false);
            rd2.setChecked(true);
        }
        // Each data section below is shown only when its list is non-null and non-empty; otherwise
        // its whole layout is hidden.
        if (null != inspectionObdresultsBean.getReadiness() && inspectionObdresultsBean.getReadiness().size() != 0) {
            reportReadinessLay.setVisibility(View.VISIBLE);
            ReadinessAdapter readinessAdapter = new ReadinessAdapter(inspectionObdresultsBean.getReadiness());
            readinessList.setAdapter(readinessAdapter);

            if(UserUtils.isChinese()){
                readinessHelp.setBackgroundResource(R.drawable.help_cn);
            }else{
                readinessHelp.setBackgroundResource(R.drawable.help_en);
            }
        } else {
            reportReadinessLay.setVisibility(View.GONE);
        }
        if (null != inspectionObdresultsBean.getIupr() && inspectionObdresultsBean.getIupr().size() != 0) {
            reportIuprLay.setVisibility(View.VISIBLE);
            IuprAdapter iuprAdapter = new IuprAdapter(inspectionObdresultsBean.getIupr());
            iuprList.setAdapter(iuprAdapter);
        } else {
            reportIuprLay.setVisibility(View.GONE);
        }
        if (null != inspectionObdresultsBean.getLivedata() && inspectionObdresultsBean.getLivedata().size() != 0) {
            reportLivedataLay.setVisibility(View.VISIBLE);
            LiveDataAdapter liveDataAdapter = new LiveDataAdapter(inspectionObdresultsBean.getLivedata());
            livedataList.setAdapter(liveDataAdapter);
        } else {
            reportLivedataLay.setVisibility(View.GONE);
        }
        // One pass over the systems collects ECU information rows and counts history and current
        // faults. The counts only decide visibility; both DTC adapters get the whole system list,
        // with 0 for the history list and 1 for the current list.
        if (null != inspectionObdresultsBean.getSystem() && inspectionObdresultsBean.getSystem().size() != 0) {
            List<ReportDtc> ecuirforList = new ArrayList<>();
            int historyDtcnum = 0;
            int currentDtcnum = 0;
            for (VehicleSystem sys : inspectionObdresultsBean.getSystem()) {
                if (null != sys.getInformation() && sys.getInformation().size() > 0) {
                    for (Information inf : sys.getInformation()) {
                        // Each information entry becomes one row: its name as the code, its value
                        // as the description and the system description as the system name. Two
                        // systems with three entries each give six rows.
                        ReportDtc reportDtc = new ReportDtc();
                        reportDtc.setCode(inf.getInformation_name());
                        reportDtc.setDescription(inf.getInformation_value());
                        reportDtc.setSysName(sys.getSystem_description());
                        ecuirforList.add(reportDtc);
                    }
                }
                if (null != sys.getFaults_historyBean() && sys.getFaults_historyBean().size() > 0) {
                    historyDtcnum += sys.getFaults_historyBean().size();
                }
                if (null != sys.getFaults_current() && sys.getFaults_current().size() > 0) {
                    currentDtcnum += sys.getFaults_current().size();
                }
            }
            if (historyDtcnum == 0) {
                reportHisLay.setVisibility(View.GONE);
            } else {
                reportHisLay.setVisibility(View.VISIBLE);
                OBDReportDtcAdapter reportDtcAdapter = new OBDReportDtcAdapter(0, inspectionObdresultsBean.getSystem());
                historyList.setAdapter(reportDtcAdapter);
            }
            if (currentDtcnum == 0) {
                reportCurrLay.setVisibility(View.GONE);
            } else {
                reportCurrLay.setVisibility(View.VISIBLE);
                OBDReportDtcAdapter reportDtcAdapter = new OBDReportDtcAdapter(1, inspectionObdresultsBean.getSystem());
                currentList.setAdapter(reportDtcAdapter);
            }
            if (ecuirforList.size() == 0) {
                reportEcuinforLay.setVisibility(View.GONE);
            } else {
                reportEcuinforLay.setVisibility(View.VISIBLE);
                EcuinforAdapter ecuinforAdapter = new EcuinforAdapter(ecuirforList);
                ecuinforList.setAdapter(ecuinforAdapter);
            }
        } else {
            reportHisLay.setVisibility(View.GONE);
            reportCurrLay.setVisibility(View.GONE);
            reportEcuinforLay.setVisibility(View.GONE);
        }

        //猜vin品牌
        boolean chinese = UserUtils.isChinese();
        if (null != reportBean) {
            String vin = reportBean.getVehicle_vin();
            // The VIN lookup runs only with a non-empty VIN. The remote request needs the Chinese
            // language and network access; otherwise the summary is simply refilled from the
            // report.
            if (!TextUtils.isEmpty(reportBean.getVehicle_vin())) {
                if (chinese && ResUtils.isNetworkAvailable()){
                    BackendApi.get("api/vin/vehicle/all",
                            androidx.appcompat.widget.ParamAndSqlHelpers.paramMap("vin", vin),
                            VehicleAllBean.class,
                            new VehicleDetailCallback(this))
                            .b();
                } else {
                    fillVehicleInfo();
                }
            }
        }

        initTitleBar(getString(R.string.report_detail_title), true);
        setShareIcon();
        screenshotPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + reportBean.getSN() + reportBean.getDiagnostic_time() + ".png";
    }


    @OnClick(R.id.readiness_help)
    public void helpClick() {
        // Built once with the current language and reused; onDestroy dismisses it.
        if (null == helpDialog) {
            helpDialog = new ReadinessHelpDialog(currentActivity, UserUtils.getLanguage());
        }
        helpDialog.show();
    }

    /**
     * 请求接口的品牌信息赋值
     */
    public final void fillVehicleInfo() {
        // Returns early once the activity is destroyed, so a late call touches no views.
        if (isDestroyed()) return;

        InspectionObdresultsBean inspectionObdresultsBean = reportBean.getInspection_obdresults();
        String now = "";
        // The odometer is split on '-'. Only a second part that is not the text null and parses
        // above zero adds the current mileage line. For example, 12000-35000 adds a line with
        // 35000 and the kilometer unit, while 12000-null or 12000-0 add nothing.
        String odometer = reportBean.getVehicle_odometer();
        if (!TextUtils.isEmpty(odometer)) {
            String[] odos = odometer.split("-");
            if (odos.length == 2 && !"null".equalsIgnoreCase(odos[1]) &&
                    Integer.valueOf(odos[1]) > 0) {
                now = getString(R.string.now_maintenance_mileage) + " " + odos[1] + getString(R.string.kilometer) + "\n";
            }
        }

        // An empty protocol reports the vehicle as not OBD. A non-empty protocol gives YES and
        // also adds a protocol line at the end.
        String isObd;
        if (TextUtils.isEmpty(inspectionObdresultsBean.getProtocol())) {
            isObd = getString(R.string.NO);
        } else {
            isObd = getString(R.string.YES);
        }
        // Each optional field adds a labelled line only when it is non-empty. The OBD line is
        // always present, preceded by the mileage line when one was built.
        StringBuilder reportString = new StringBuilder();
        if (!TextUtils.isEmpty(reportBean.getVehicle_vin())) {
            reportString.append(getString(R.string.report_vin)).append(" ").append(reportBean.getVehicle_vin()).append("\n");
        }
        if (!TextUtils.isEmpty(reportBean.getVehicle_manufactured_year())) {
            reportString.append(getString(R.string.collect_year)).append(" ").append(reportBean.getVehicle_manufactured_year()).append("\n");
        }
        if (!TextUtils.isEmpty(reportBean.getVehicle_make())) {
            reportString.append(getString(R.string.collect_brand)).append(" ").append(reportBean.getVehicle_make()).append("\n");
        }
        if (!TextUtils.isEmpty(reportBean.getPostcode())) {
            reportString.append(getString(R.string.report_plate)).append(" ").append(reportBean.getPostcode()).append("\n");
        }
        if (!TextUtils.isEmpty(reportBean.getVehicle_info())) {
            reportString.append(getString(R.string.collect_data_car_info_title_text)).append(" ").append(reportBean.getVehicle_info()).append("\n");
        }
        reportString.append(now).append(getString(R.string.isobd)).append(" ").append(isObd);
        if (!TextUtils.isEmpty(inspectionObdresultsBean.getProtocol())) {
            reportString.append("\n").append(getString(R.string.report_protocol)).append(" ").append(inspectionObdresultsBean.getProtocol());
        }
        report0.setText(reportString.toString());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != helpDialog) {
            helpDialog.dismiss();
        }
    }

    @Override
    public void onRightMoreClick(View v) {
        super.onRightMoreClick(v);
        // The dialog stays up until a code other than 0, 1 or 4 arrives.
        showDialog();
        // Work is subscribed on the io scheduler and observed on the main thread, so every branch
        // below touches views on the UI thread. The codes handled are the ones captureReportImage
        // emits.
        Observable.create(new EventDispatcher(1, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public final void onNext(Object o) {
                        // Code 0 expands the report section so it becomes part of the capture,
                        // setting the same state as the revealing branch of onViewMore.
                        if ((Integer) o == 0) {
                            detailExpanded = false;
                            viewMore.setText(getString(R.string.click_to_close));
                            reportObd.setVisibility(View.VISIBLE);
                        } else if ((Integer) o == 1) {
                            // Code 1 measures the full content height; one child 3200 px tall
                            // gives 3200. It also sets the report background on each child so the
                            // background appears in the image. The worker is waiting on uiStep for
                            // this value.
                            int total = 0;
                            for (int i = 0; i < detailReportScroll.getChildCount(); i++) {
                                total += detailReportScroll.getChildAt(i).getHeight();
                                detailReportScroll.getChildAt(i).setBackgroundResource(R.drawable.ic_bg_detail_report);
                            }
                            scrollHeight = total;
                            uiStep.countDown();
                        } else if ((Integer) o == 4) {
                            // Code 4 draws the scroll view into the bitmap the worker created,
                            // then releases the worker so it can save it.
                            Canvas c = new Canvas(screenshotBitmap);
                            detailReportScroll.draw(c);
                            uiStep.countDown();
                        } else {
                            // Codes 2 and 3 both end the flow: the dialog closes and the bitmap is
                            // recycled. Only code 2 shares the saved file.
                            dismissDialog();
                            if ((Integer) o == 2) {
                                // The saved PNG path becomes the Uri in the chooser's
                                // EXTRA_STREAM, typed as any image.
                                Uri imageUri = FileUriUtils.getUri(screenshotPath);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.setType("image/*");
                                startActivity(Intent.createChooser(shareIntent, ResUtils.getString(R.string.share_to)));
                            }
                            if (null != screenshotBitmap) {
                                screenshotBitmap.recycle();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.view_more)
    public void onViewMore() {
        // Toggles the extra report section. True means the section is not revealed yet, so this
        // click shows it and switches the label to close.
        if (detailExpanded) {
            detailExpanded = false;
            viewMore.setText(getString(R.string.click_to_close));
            reportObd.setVisibility(View.VISIBLE);
        } else {
            detailExpanded = true;
            viewMore.setText(getString(R.string.see_more));
            reportObd.setVisibility(View.GONE);
        }
    }

    /**
     * 在子线程, 可以进行IO拷贝.
     * 绘制界面 | 截图 | 保存图片
     */
    public static void captureReportImage(CarOBDDetailActivity activity, ObservableEmitter emitter) throws InterruptedException {
        //绘制界面
        emitter.onNext(0);
        // 1000 ms here lets the expanded section lay out; codes 1 and 4 are then awaited until the
        // main thread has handled them, before this thread relies on their result.
        SystemClock.sleep(1000);

        //截图
        activity.uiStep = new CountDownLatch(1);
        // The latch is created before the code is sent, so the main thread's countDown always
        // reaches this new latch. Because uiStep is volatile, the main thread sees the new
        // reference.
        emitter.onNext(1);
        // Blocks until code 1 has stored scrollHeight; CountDownLatch makes that write visible
        // here. An interrupt ends the method with InterruptedException.
        activity.uiStep.await();
        // ResUtils builds the bitmap from the scroll view and the height measured for code 1.
        activity.screenshotBitmap = ResUtils.createViewBitmap(activity.detailReportScroll, activity.scrollHeight);
        // A fresh latch for code 4, again created before the code is sent.
        activity.uiStep = new CountDownLatch(1);
        emitter.onNext(4);

        activity.uiStep.await();
        // Saving waits until code 4 has drawn; a true result leads to code 2 (share), false to
        // code 3.
        if (ImageUtils.save(activity.screenshotBitmap, activity.screenshotPath, Bitmap.CompressFormat.PNG)) {
            emitter.onNext(2);
        } else {
            emitter.onNext(3);
        }
        // Completion always follows code 2 or 3, and after it the observer receives no more codes.
        emitter.onComplete();
    }
}
