/*
 * Shows one diagnostic report that arrives in the intent as a ReportBean. initViews builds every
 * section from it once: a vehicle summary, the faulty and healthy system lists, an adapter list
 * and a footer. When there is a VIN and the user is logged in and bound, it also asks
 * VehicleInfoManager for vehicle data, and the reply arrives through the ReportCallback methods,
 * where showVehicleInfo fills the configuration, fluid, extra-item and cycle sections. Clicking a
 * link view in those sections sends TagLogger.requestPartDiagram, and onGetImage stores the URLs
 * from the EventBus reply as view tags. The share action draws the scroll content into a PNG on a
 * background thread, which takes turns with the main thread through uiStep.
 */
package com.syvilio.tabscanap.activity.normal;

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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.manager.TagLogger;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.adapter.normal.CarReportDetailAdapter;
import com.syvilio.tabscanap.bean.net.FaultySystemBean;
import com.syvilio.tabscanap.bean.net.HealthySystemBean;
import com.syvilio.tabscanap.bean.net.InspectionResultsBean;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.RunChusLinkBean;
import com.syvilio.tabscanap.bean.net.VehicleAllBean;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import listener.ReportCallback;
import config.AppState;
import app.data2.VehicleInfoManager;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.callback.NonScrollableLayoutManager;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtils2;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as a VehicleInfoManager listener from initViews until onDestroy, so the vehicle query
 * it starts reports back through showVehicleInfo, hideOilResult and onRequestError.
 */
public class CarReportDetailActivity extends BaseActivity implements ReportCallback {
    public static final int NONE = 0;
    @BindView(R.id.detail_report_no)
    TextView detailReportNo;
    @BindView(R.id.report0)
    TextView report0;
    @BindView(R.id.detail_report_msg1)
    LinearLayout detailReportMsg1;
    @BindView(R.id.report1)
    TextView report1;
    @BindView(R.id.detail_report_msg6)
    LinearLayout detailReportMsg6;
    @BindView(R.id.report4)
    TextView report4;
    @BindView(R.id.detail_report_msg2)
    LinearLayout detailReportMsg2;
    @BindView(R.id.report2)
    RecyclerView report2;
    @BindView(R.id.detail_report_msg3)
    LinearLayout detailReportMsg3;
    @BindView(R.id.report3)
    TextView report3;
    @BindView(R.id.detail_report_msg4)
    LinearLayout detailReportMsg4;
    @BindView(R.id.detail_report_msg5)
    LinearLayout detailReportMsg5;
    @BindView(R.id.report_mark)
    ImageView reportMark;
    @BindView(R.id.report_mark1)
    ImageView reportMark1;

    @BindView(R.id.first_title)
    TextView firstTitle;
    @BindView(R.id.second_title)
    TextView secondTitle;
    @BindView(R.id.detail_report_scroll)
    ScrollView detailReportScroll;
    /**
     * Report read from the intent extra "reportBean"; initViews finishes the activity when it or
     * its inspection results are missing, so the rest of initViews relies on both being non-null.
     */
    public ReportBean report;
    /**
     * Sum of the heights in pixels of the scroll view's children, computed on the main thread for
     * value 1 and used as the bitmap height; for example, one child of 2400 px gives a 2400 px
     * tall bitmap even when the screen shows less.
     */
    public int scrollHeight;
    /**
     * Created in saveReportImage, drawn into for value 4 and recycled after value 2 or 3, so each
     * share run works on its own bitmap.
     */
    public Bitmap reportBitmap;
    /** Counted down by the main thread once it has handled value 1 or 4, which saveReportImage waits for. */
    public volatile CountDownLatch uiStep;
    /**
     * PNG path under the public DCIM directory, set at the end of initViews from the serial number
     * and diagnostic time, so sharing the same report again writes to the same file.
     */
    public String reportImagePath;

    @BindView(R.id.ll_engineoil)
    LinearLayout ll_engineoil;
    @BindView(R.id.simple_config)
    TextView simpleConfig;
    @BindView(R.id.simple_ll)
    LinearLayout simpleLl;
    @BindView(R.id.brandtv)
    TextView brandTv;
    @BindView(R.id.manufacturerstv)
    TextView manufacturersTv;
    @BindView(R.id.caermodelstv)
    TextView carModelsTv;
    @BindView(R.id.yeartv)
    TextView yearTv;
    @BindView(R.id.displacementtv)
    TextView displacementTv;
    @BindView(R.id.emissionStandard)
    TextView emissionStandard;
    @BindView(R.id.vehicletype)
    TextView vehicletype;
    @BindView(R.id.chassiscode)
    TextView chassiscode;
    @BindView(R.id.vehicleattributes)
    TextView vehicleattributes;
    @BindView(R.id.enginemodel)
    TextView enginemodel;
    @BindView(R.id.induction)
    TextView induction;
    @BindView(R.id.fueltype)
    TextView fueltype;
    @BindView(R.id.combinedfuelconsumption)
    TextView combinedfuelconsumption;
    @BindView(R.id.transmissiontype)
    TextView transmissiontype;
    @BindView(R.id.drivemode)
    TextView drivemode;
    @BindView(R.id.fullll)
    LinearLayout fullLl;
    @BindView(R.id.config_ll)
    LinearLayout configLL;
    @BindView(R.id.oil_result)
    LinearLayout oilResult;
    @BindView(R.id.oil_progress)
    ProgressBar oilProgress;
    @BindView(R.id.llv)
    LinearLayout llv;
    @BindView(R.id.cycle_view)
    LinearLayout cycle_view;
    @BindView(R.id.oil_result_engineoil_view)
    LinearLayout oil_result_engineoil_view;
    /**
     * LevelId from the last vehicle result, passed as the third argument of each
     * requestPartDiagram call in onClick; it is null until showVehicleInfo has run with a result.
     */
    public String levelId;
    /**
     * Suffix appended to the displacement in the simple configuration line: T, L or empty, chosen
     * in showVehicleInfo from result.Induction.
     */
    public String inductionCode = "L";
    /**
     * Link views created by showVehicleInfo, keyed 0 to 8 in the order these fields are declared;
     * each gets its diagram URL as its tag from onGetImage. The first six stay null until their
     * engine or transfer-box rows are built.
     */
    public TextView machineLinkTv;
    public TextView atfLinkTv;
    public TextView xunhjFileLinkTv;
    public TextView frontLockLinkTv;
    public TextView lastLockLinkTv;
    public TextView boxOilLinkTv;
    public TextView airfilterLinkTv;
    public TextView timingBeltLinkTv;
    public TextView attachBeltLinkTv;
    /**
     * Overlay shown when a diagram request is sent and hidden again when onGetImage receives the
     * reply.
     */
    @BindView(R.id.shape_full_dialog_ll)
    LinearLayout shapeDialogLl;

    // Runs in the background: emits 1 and 4 so the UI thread can prepare and draw the report,
    // then saves the captured image and emits 2 on success or 3 on failure.
    public static void saveReportImage(CarReportDetailActivity activity, ObservableEmitter emitter) throws InterruptedException {
        // Value 1 makes the main thread sum the child heights into scrollHeight and set the report
        // background. The emitter does not wait for the observer, so this thread waits on uiStep
        // until that handler has finished before scrollHeight is read.
        activity.uiStep = new CountDownLatch(1);
        emitter.onNext(1);
        activity.uiStep.await();
        // The bitmap is only allocated here, at scrollHeight. Its pixels are filled by the
        // observer when value 4 arrives, which is awaited the same way.
        activity.reportBitmap = ResUtils.createViewBitmap(activity.detailReportScroll, activity.scrollHeight);
        // A fresh latch is needed because the first one is already at zero, and awaiting it would
        // return at once, before value 4 is drawn.
        activity.uiStep = new CountDownLatch(1);
        emitter.onNext(4);
        activity.uiStep.await();
        // Saves what was drawn for value 4. Both 2 and 3 make the observer dismiss
        // the dialog and recycle the bitmap; only 2 starts the share chooser.
        if (ImageUtils.save(activity.reportBitmap, activity.reportImagePath, Bitmap.CompressFormat.PNG)) {
            emitter.onNext(2);
        } else {
            emitter.onNext(3);
        }
        emitter.onComplete();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_report_detail;
    }

    /**
     * Builds every report section from the intent data in one pass: header, vehicle summary,
     * faulty and healthy lists, the adapter list and the footer, then the optional vehicle query
     * and the share image path.
     */
    @Override
    public final void initViews() {
        // Added before the null check, so the removeListener in onDestroy has a matching add even
        // when the activity finishes right away.
        VehicleInfoManager.instance.addListener(this);
        report = (ReportBean) getIntent().getSerializableExtra("reportBean");
        if (report == null || report.getInspection_results() == null) {
            finish();
            return;
        }
        // The serial number is followed directly by the diagnostic time, the same pair that names
        // the share PNG.
        detailReportNo.setText(getString(R.string.report_no) + report.getSN() + report.getDiagnostic_time());
        String collectDataCarInfoTitleText;
        // The odometer field is split on '-'. The second part is shown as maintenance mileage only
        // when there are exactly two parts, it is not the text "null" and it is a positive number.
        // For example, "52000-5000" gives the mileage label, 5000 and the kilometer unit, while
        // "52000-0" or "52000" gives nothing.
        String extraInfo = report.getVehicle_odometer();
        if (!TextUtils.isEmpty(extraInfo)) {
            String[] collectInfos = extraInfo.split("-");
            if (collectInfos.length == 2 && !"null".equalsIgnoreCase(collectInfos[1]) && Integer.valueOf(collectInfos[1]) > 0) {
                collectDataCarInfoTitleText = getString(R.string.now_maintenance_mileage)
                        + " " + collectInfos[1]
                        + getString(R.string.kilometer);
            } else {
                collectDataCarInfoTitleText = "";
            }
        } else {
            collectDataCarInfoTitleText = "";
        }
        // A summary line is added only for a non-empty field; every line after the VIN line starts
        // with a newline.
        StringBuilder configBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(report.getVehicle_vin())) {
            configBuilder.append(getString(R.string.report_vin)).append(" ").append(report.getVehicle_vin());
        }
        if (!TextUtils.isEmpty(report.getVehicle_manufactured_year())) {
            configBuilder.append("\n").append(getString(R.string.collect_year)).append(" ").append(report.getVehicle_manufactured_year());
        }
        if (!TextUtils.isEmpty(report.getVehicle_make())) {
            configBuilder.append("\n").append(getString(R.string.collect_brand)).append(" ").append(report.getVehicle_make());
        }
        if (!TextUtils.isEmpty(report.getPostcode())) {
            configBuilder.append("\n").append(getString(R.string.report_plate)).append(" ").append(report.getPostcode());
        }
        if (!TextUtils.isEmpty(report.getVehicle_info())) {
            configBuilder.append("\n").append(getString(R.string.collect_data_car_info_title_text)).append(" ").append(report.getVehicle_info());
        }
        if (!TextUtils.isEmpty(collectDataCarInfoTitleText)) {
            configBuilder.append("\n").append(collectDataCarInfoTitleText);
        }
        report0.setText(configBuilder.toString());
        String state = AppState.current;
        reportMark.setVisibility(View.GONE);
        reportMark1.setVisibility(View.GONE);
        detailReportNo.setVisibility(View.INVISIBLE);
        secondTitle.setVisibility(View.INVISIBLE);
        firstTitle.setText(ResUtils.getStr(R.string.dis_report));
        InspectionResultsBean inspectionResultsBean = report.getInspection_results();
        // flag1 is true when there are no faulty systems, which hides the fault block.
        boolean flag1 = inspectionResultsBean.getFaulty_system() == null || inspectionResultsBean.getFaulty_system().size() <= 0;
        if (flag1) {
            detailReportMsg2.setVisibility(View.GONE);
        } else {
            detailReportMsg2.setVisibility(View.VISIBLE);
            // partOneLength marks where the intro ends, so the spans below colour the intro black3
            // and the numbered list red2. With two faulty systems holding 3 and 1 faults, the list
            // reads "1. A (3)" and "2. B (1)".
            int partOneLength = 0;
            StringBuilder builder1 = new StringBuilder();
            builder1.append(getString(R.string.report_fault_appear)).append(report.getComment());
            builder1.append(getString(R.string.report_no_problem)).append("\n");
            partOneLength = builder1.length();
            for (int i = 0; i < inspectionResultsBean.getFaulty_system().size(); i++) {
                FaultySystemBean faulty_system = inspectionResultsBean.getFaulty_system().get(i);
                builder1.append((i + 1) + ". ").append(faulty_system.getSystem_description()).append(" (").append(faulty_system.getFaults().size()).append(")").append("\n");
            }
            // Cut at the last newline so the text does not end with an empty line; the intro
            // already ends with a newline, so lastIndexOf cannot return -1 here.
            String str = builder1.substring(0, builder1.lastIndexOf("\n"));
            SpannableString spannedString = new SpannableString(str);
            spannedString.setSpan(new ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_black3)), 0, partOneLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_red2)), partOneLength, str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            report1.setText(spannedString);
        }
        //正常系统
        boolean isHealthy = inspectionResultsBean.getHealthy_system() == null || inspectionResultsBean.getHealthy_system().size() <= 0;
        // isHealthy is true when the healthy list is null or empty, and that hides the healthy
        // block; it says nothing about the car's state.
        if (isHealthy) {
            detailReportMsg6.setVisibility(View.GONE);
        } else {
            detailReportMsg6.setVisibility(View.VISIBLE);
            StringBuilder builder1 = new StringBuilder();
            for (int i = 0; i < inspectionResultsBean.getHealthy_system().size(); i++) {
                HealthySystemBean healthySystemBean = inspectionResultsBean.getHealthy_system().get(i);
                // Unlike the fault list, this text keeps its trailing newline.
                builder1.append((i + 1) + ". ").append(healthySystemBean.getSystem_description()).append("\n");
            }
            report4.setText(builder1);
        }
        // 故障码
        if (flag1 && isHealthy) {
            // Reached only when both lists are empty; the section stays visible if either list has
            // entries.
            detailReportMsg3.setVisibility(View.GONE);
        } else {
            detailReportMsg3.setVisibility(View.VISIBLE);
        }
        CarReportDetailAdapter carReportDetailAdapter = new CarReportDetailAdapter(inspectionResultsBean);
        // The list sits inside detailReportScroll, whose drawn content later becomes the share
        // image, and it uses NonScrollableLayoutManager.
        NonScrollableLayoutManager linearLayoutManager = new NonScrollableLayoutManager(this);
        report2.setLayoutManager(linearLayoutManager);
        report2.setAdapter(carReportDetailAdapter);
        // sn码
        String s = getString(R.string.report_sncode) + report.getSN()
                + "\n" + getString(R.string.collect_data_software_version_title_text)
                + report.getVehicle_software_version()
                + "\n" + getString(R.string.report_account)
                + report.getRepair_shop_name() + "\n" +
                getString(R.string.report_time) + ResUtils.formatTime(report.getDiagnostic_time());
        report3.setText(s);
        detailReportScroll.smoothScrollTo(0, 0);

        // The vehicle query runs only with a VIN, a logged-in user and a bound account; otherwise
        // the oil section is hidden.
        String vin = report.getVehicle_vin();
        if (!TextUtils.isEmpty(vin) && UserUtils.isLogin() && UserUtils.isBound()) {
            String odometer = "";
            String mil = "";
            String extra = report.getVehicle_odometer();
            if (!TextUtils.isEmpty(extra)) {
                String[] extras = extra.split("-");
                // Same two-part parse as above: odometer and mil stay empty unless the second part
                // is a positive number. For example, "52000-5000" sends odometer 52000 and mil
                // 5000.
                if (extras.length == 2 && !"null".equalsIgnoreCase(extras[1]) && Integer.valueOf(extras[1]) > 0) {
                    odometer = extras[0];
                    mil = extras[1];
                }
            }
            // The progress bar stays visible until showVehicleInfo hides it; onRequestError and
            // hideOilResult hide the whole section instead.
            oilResult.setVisibility(View.VISIBLE);
            oilProgress.setVisibility(View.VISIBLE);
            VehicleInfoManager.instance.queryVehicleAll(vin, odometer, mil);
        } else {
            oilResult.setVisibility(View.GONE);
        }
        initTitleBar(getString(R.string.report_detail_title), true);
        setShareIcon();
        // The share intent later gets a Uri for this file; the name joins SN and diagnostic time
        // with no separator and adds .png.
        reportImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getPath() + File.separator + report.getSN() + report.getDiagnostic_time() + ".png";
    }

    /**
     * Hides the oil section and shows the message as a toast, unless it contains "Exception"; in
     * that case a generic retry string is shown instead of the raw text.
     */
    @Override
    public final void onRequestError(String message) {
        oilResult.setVisibility(View.GONE);

        if (!message.contains("Exception")) {
            ToastUtils2.show(message);
        } else {
            ResUtils.showToast(R.string.dialog_handup_retry);
        }
    }

    /**
     * Shared handler for the six engine and transfer-box link views. A view whose tag holds a URL
     * opens ZoomViewActivity with it. Otherwise the overlay is shown and a request is sent;
     * onGetImage then stores the returned URL as the tag, so the next click opens it directly.
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // TextUtils.isEmpty treats a null tag as empty, so a view with no stored URL goes on to
        // the request.
        if (!TextUtils.isEmpty((String) object)) {
            Intent intent = new Intent(currentActivity,
                    ZoomViewActivity.class);
            intent.putExtra("linkurl_extra", (String) v.getTag());
            startActivity(intent);
            return;
        }

        shapeDialogLl.setVisibility(View.VISIBLE) ;
        switch (v.getId()){
            // The second argument is the key onGetImage uses to find this view again; engine-row
            // links pass 1 as the first argument and transfer-box links pass 2.
            case R.id.machine_xunhuan_jiekou: //发动机
                TagLogger.requestPartDiagram(1,0,levelId);
                break;
            case R.id.atf_replace_url: //变速箱
                TagLogger.requestPartDiagram(1,1,levelId);
                break;
            case R.id.xunhj_zd_file: //底盘
                TagLogger.requestPartDiagram(1,2,levelId);
                break;
            case R.id.front_lock_oil_img: //前侧传动
                TagLogger.requestPartDiagram(2,3,levelId);
                break;
            case R.id.last_lock_oil_img: // 后侧传动
                TagLogger.requestPartDiagram(2,4,levelId);
                break;
            case R.id.box_oil_img: // 分动箱
                TagLogger.requestPartDiagram(2,5,levelId);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        VehicleInfoManager.instance.removeListener(this);
    }

    /**
     * EventBus delivers this on the main thread. It hides the overlay, opens the returned URL or
     * shows a no-data toast, then stores every returned link on the matching view's tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImage(RunChusLinkBean runChusLinkBean) {
        shapeDialogLl.setVisibility(View.GONE) ;
        if (!TextUtils.isEmpty(runChusLinkBean.getUrl())) {
            Intent intent = new Intent(currentActivity,
                    ZoomViewActivity.class);
            intent.putExtra("linkurl_extra", runChusLinkBean.getUrl());
            startActivity(intent);
        } else {
            ResUtils.showToast(R.string.no_data_prompt);
        }

        //存储url
        Map<Integer, String> linksMap = runChusLinkBean.getLinks();
        // Without links nothing is stored, so the next click on the same view sends a new request.
        if (linksMap == null || linksMap.size() == 0) {
            return;
        }

        // Each key selects a link view and its value becomes that view's tag. For example, entry 3
        // with a URL sets the tag of frontLockLinkTv, and its next click opens that URL without a
        // request.
        Iterator iterator = linksMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            String value = linksMap.get(key);
            // Keys match the second argument given to TagLogger.requestPartDiagram for the same view. Keys outside 0 to 8,
            // and keys of engine or transfer box rows this car has not built, are ignored.
            switch (key) {
                case 0: //  发动机
                    if (machineLinkTv != null) machineLinkTv.setTag(value);
                    break;
                case 1: // 变 速 箱
                    if (atfLinkTv != null) atfLinkTv.setTag(value);
                    break;
                case 2: //底盘
                    if (xunhjFileLinkTv != null) xunhjFileLinkTv.setTag(value);
                    break;
                case 3: // 前侧传动
                    if (frontLockLinkTv != null) frontLockLinkTv.setTag(value);
                    break;
                case 4: //后侧传动
                    if (lastLockLinkTv != null) lastLockLinkTv.setTag(value);
                    break;
                case 5: // 分动箱
                    if (boxOilLinkTv != null) boxOilLinkTv.setTag(value);
                    break;
                case 6: // 空气滤清器
                    airfilterLinkTv.setTag(value);
                    break;
                case 7: // 正时皮带
                    timingBeltLinkTv.setTag(value);
                    break;
                case 8: // 附加皮带
                    attachBeltLinkTv.setTag(value);
                    break;
            }
        }
    }

    @Override
    public void onRightMoreClick(View view) {
        super.onRightMoreClick(view);
        showDialog();
        // saveReportImage waits until values 1 and 4 are handled here before it reads scrollHeight
        // or saves the bitmap.
        Observable.create(new androidx.core.view.ScreenWorkDispatcher(5, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public final void onNext(Object o) {
                        Integer integer = (Integer) o;
                        int flag = AppConstants.flag;
                        // Value 1: the heights are read here on the main thread, and every child
                        // gets the report background before value 4 draws it into the image.
                        if (integer == 1) {
                            scrollHeight = 0;
                            for (int i = 0; i < detailReportScroll.getChildCount(); i++) {
                                int height = detailReportScroll.getChildAt(i).getHeight();
                                scrollHeight += height;
                                detailReportScroll.getChildAt(i).setBackgroundResource(R.drawable.ic_bg_detail_report);
                            }
                            uiStep.countDown();
                        } else if (integer == 4) {
                            Canvas canvas = new Canvas(reportBitmap);
                            detailReportScroll.draw(canvas);
                            uiStep.countDown();
                        } else {
                            // Any other value ends the run: 2 follows a successful save and 3 a
                            // failed one.
                            int none = NONE;
                            dismissDialog();
                            if (integer == 2) {
                                Uri uri = FileUriUtils.getUri(reportImagePath);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.setType("image/*");
                                startActivity(Intent.createChooser(shareIntent, ResUtils.getStr(R.string.share_to)));
                            }
                            // Recycled in both outcomes once saving is over; the next share
                            // creates a new bitmap.
                            if (reportBitmap != null) {
                                reportBitmap.recycle();
                            }
                        }
                    }
                });
    }

    /**
     * Toggles between the one-line configuration in simpleLl and the full table in fullLl, so only
     * one of them is visible at a time.
     */
    @OnClick({R.id.tv_expand, R.id.tv_shrink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:
                simpleLl.setVisibility(View.GONE);
                fullLl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shrink:
                simpleLl.setVisibility(View.VISIBLE);
                fullLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the vehicle-data section from the query result. It hides the progress bar, shows the
     * simple config and rebuilds all rows in ll_engineoil, then the cycle list in llv; both
     * containers are cleared first, so a repeated callback replaces rows instead of duplicating
     * them.
     */
    @Override
    public final void showVehicleInfo(VehicleAllBean vehicleBean) {
        oilProgress.setVisibility(View.GONE);
        simpleLl.setVisibility(View.VISIBLE);
        fullLl.setVisibility(View.GONE);
        ll_engineoil.removeAllViews();

        final VehicleAllBean.ResultBean result = vehicleBean.Result;

        if (result != null) {
            // Stored for onClick; the three extra-item listeners below read result.LevelId
            // directly.
            levelId = result.LevelId;
            configLL.setVisibility(View.VISIBLE); // 车辆配置信息

            // Induction text picks the displacement suffix: the first literal gives T, the second
            // gives L and anything else gives nothing. For example, Displacement 2.0 with the
            // first literal shows as 2.0T.
            if (result.Induction.equals("涡轮增压")) //进气
                inductionCode = "T";
            else if (result.Induction.equalsIgnoreCase("自然吸气"))
                inductionCode = "L";
            else
                inductionCode = "";

            // Format: Models - Brand - Year - displacement with suffix - TransmissionType.
            simpleConfig.setText(result.Models + " - " + result.Brand +
                    " - " + result.Year + " - " + result.Displacement
                    + inductionCode + " - " + result.TransmissionType);

            brandTv.setText(result.Brand);
            manufacturersTv.setText(result.Manufacturers);
            // 车型
            if (result.Series.equals(result.Models)) {
                // Series alone when it equals Models, otherwise Series/Models, for example A/B.
                carModelsTv.setText(result.Series);
            } else {
                carModelsTv.setText(result.Series + "/" + result.Models);
            }
            yearTv.setText(result.Year);
            displacementTv.setText(result.Displacement);
            emissionStandard.setText(result.EmissionStandard);
            vehicletype.setText(result.VehicleType);
            chassiscode.setText(result.ChassisCode);
            vehicleattributes.setText(result.VehicleAttributes);
            enginemodel.setText(result.EngineModel);
            induction.setText(result.Induction);
            fueltype.setText(result.FuelType);
            // Consumption is shown with a fixed L/100KM suffix.
            combinedfuelconsumption.setText(result.CombinedFuelConsumption + "L/100KM");
            transmissiontype.setText(result.TransmissionType);
            drivemode.setText(result.DriveMode);
        }

        final List<VehicleAllBean.ResultBean.FluidBean> fluid = result.fluid;
        if (fluid == null || fluid.size() == 0) {
            oil_result_engineoil_view.setVisibility(View.GONE);
        } else {
            oil_result_engineoil_view.setVisibility(View.VISIBLE);
            // Sorted in place by FluidBean's own ordering before rows are built.
            Collections.sort(fluid);
            for (int j = 0, size = fluid.size(); j < size; j++) {
                // 行
                View view_engineoil_item = View.inflate(currentActivity, R.layout.oil_result_engineoil_item_view1, null);
                LinearLayout root_views = (LinearLayout) view_engineoil_item.findViewById(R.id.root_views);
                // 类型
                TextView productCategoryName = (TextView) view_engineoil_item.findViewById(R.id.productCategoryName);

                // 等级
                LinearLayout rl_grade = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_grade);
                TextView grade = (TextView) view_engineoil_item.findViewById(R.id.grade);
                // 初次灌装
                LinearLayout rl_initialFill = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_initialFill);
                TextView initialFill = (TextView) view_engineoil_item.findViewById(R.id.initialFill);
                LinearLayout rl_ranges = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_ranges);
                TextView ranges = (TextView) view_engineoil_item.findViewById(R.id.ranges);
                // 灌装量
                LinearLayout rl_refilled = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_refilled);
                TextView refilled = (TextView) view_engineoil_item.findViewById(R.id.refilled);
                // 规格
                LinearLayout rl_specification = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_specification);
                TextView specification = (TextView) view_engineoil_item.findViewById(R.id.specification);

                // 灌装量
                LinearLayout rl_fillingVolume = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_fillingVolume);
                TextView fillingVolume = (TextView) view_engineoil_item.findViewById(R.id.fillingVolume);
                // 循环灌装
                LinearLayout rl_cyclicFilling = (LinearLayout) view_engineoil_item.findViewById(R.id.rl_cyclicFilling);
                TextView cyclicFilling = (TextView) view_engineoil_item.findViewById(R.id.cyclicFilling);

                VehicleAllBean.ResultBean.FluidBean fluidBean = fluid.get(j);
                // A row view is inflated for every entry, but an entry whose six main fields are
                // all blank is skipped before it is added; CyclicFilling is not part of this
                // check.
                if (ResUtils.isBlank(fluidBean.Grade) && ResUtils.isBlank(fluidBean.InitialFill) && ResUtils.isBlank(fluidBean.Ranges)
                        && ResUtils.isBlank(fluidBean.Refilled) && ResUtils.isBlank(fluidBean.Specification) &&
                        ResUtils.isBlank(fluidBean.FillingVolume)) {
                    continue;
                }
                int productCategoryNameType = fluidBean.getProductCategoryNameType();
                // Category type 1 reveals the three link rows in its item and stores their views
                // in the fields. If several type-1 entries exist, the fields point at the last one
                // added.
                if (productCategoryNameType == 1) { // 发动机
                    view_engineoil_item.findViewById(R.id.rl_machine_xunhuan_jiekou).setVisibility(View.VISIBLE); // 循环接口
                    view_engineoil_item.findViewById(R.id.rl_atf_replace_url).setVisibility(View.VISIBLE);
                    view_engineoil_item.findViewById(R.id.rl_xunhj_zd_file).setVisibility(View.VISIBLE);
                    machineLinkTv = (TextView) view_engineoil_item.findViewById(R.id.machine_xunhuan_jiekou);
                    machineLinkTv.setOnClickListener(this);
                    atfLinkTv = (TextView) view_engineoil_item.findViewById(R.id.atf_replace_url);
                    atfLinkTv.setOnClickListener(this);
                    xunhjFileLinkTv = (TextView) view_engineoil_item.findViewById(R.id.xunhj_zd_file);
                    xunhjFileLinkTv.setOnClickListener(this);
                }
                productCategoryName.setText(fluidBean.ProductCategoryName);
                ResUtils.setTextOrHide(fluidBean.Grade, grade, rl_grade);
                ResUtils.setTextOrHide(fluidBean.InitialFill, initialFill, rl_initialFill);
                ResUtils.setTextOrHide(fluidBean.Ranges, ranges, rl_ranges);
                ResUtils.setTextOrHide(fluidBean.Refilled, refilled, rl_refilled);
                ResUtils.setTextOrHide(fluidBean.Specification, specification, rl_specification);
                ResUtils.setTextOrHide(fluidBean.FillingVolume, fillingVolume, rl_fillingVolume);
                ResUtils.setTextOrHide(fluidBean.CyclicFilling, cyclicFilling, rl_cyclicFilling);

                ll_engineoil.addView(view_engineoil_item);
            }
        }

        // The transfer-box row with three link views is added unless DriveMode equals the literal
        // here; a null DriveMode also adds it.
        if (!"前轮驱动".equals(result.DriveMode)) {
            View transfer_box_view = View.inflate(currentActivity, R.layout.oil_result_transferbox_item_view1, null);
            LinearLayout root_views = (LinearLayout) transfer_box_view.findViewById(R.id.root_views);
            frontLockLinkTv = (TextView) transfer_box_view.findViewById(R.id.front_lock_oil_img);
            frontLockLinkTv.setOnClickListener(this);
            lastLockLinkTv = (TextView) transfer_box_view.findViewById(R.id.last_lock_oil_img);
            lastLockLinkTv.setOnClickListener(this);
            boxOilLinkTv = (TextView) transfer_box_view.findViewById(R.id.box_oil_img);
            boxOilLinkTv.setOnClickListener(this);

            ll_engineoil.addView(transfer_box_view);
        }

        //空气滤清器
        View air_fiter_view = View.inflate(currentActivity, R.layout.oil_result_additional_item_view1, null);
        // The air filter, timing belt and attach belt rows are always added, each from the same
        // layout with its own title string.
        LinearLayout air_fiter_rl = (LinearLayout) air_fiter_view.findViewById(R.id.root_views);
        TextView airtitleTV = (TextView) air_fiter_view.findViewById(R.id.additional_title);
        String air_fiter = ResUtils.getStr(R.string.oil_airfilter);
        ResUtils.setTextOrHide(air_fiter, airtitleTV, air_fiter_rl);
        airfilterLinkTv = (TextView) air_fiter_view.findViewById(R.id.additional_link);
        // These listeners check the tag only for null. With no tag, the overlay is shown and a
        // request goes out with 3 and key 6; key 6 in the reply then becomes the tag of
        // airfilterLinkTv.
        airfilterLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                if (object != null) {
                    Intent intent = new Intent(currentActivity,
                            ZoomViewActivity.class);
                    intent.putExtra("linkurl_extra", (String) view.getTag());
                    startActivity(intent);
                    return;
                } else {
                    shapeDialogLl.setVisibility(View.VISIBLE) ;
                    TagLogger.requestPartDiagram(3,6,result.LevelId);
                }
            }
        });
        ll_engineoil.addView(air_fiter_view);

        // 正时皮带
        View timing_belt_view = View.inflate(currentActivity, R.layout.oil_result_additional_item_view1, null);
        LinearLayout timing_belt_rl = (LinearLayout) timing_belt_view.findViewById(R.id.root_views);
        TextView timingbelttitleTV = (TextView) timing_belt_view.findViewById(R.id.additional_title);
        String timing_belt = ResUtils.getStr(R.string.oil_timingbelt);
        ResUtils.setTextOrHide(timing_belt, timingbelttitleTV, timing_belt_rl);
        timingBeltLinkTv = (TextView) timing_belt_view.findViewById(R.id.additional_link);
        // Same pattern as the air filter row, with 4 and key 7.
        timingBeltLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                if (object != null) {
                    Intent intent = new Intent(currentActivity,
                            ZoomViewActivity.class);
                    intent.putExtra("linkurl_extra", (String) view.getTag());
                    startActivity(intent);
                    return;
                } else {
                    shapeDialogLl.setVisibility(View.VISIBLE) ;
                    TagLogger.requestPartDiagram(4,7,result.LevelId);
                }
            }
        });
        ll_engineoil.addView(timing_belt_view);

        // 附加皮带
        View attach_belt_view = View.inflate(currentActivity, R.layout.oil_result_additional_item_view1, null);
        LinearLayout attach_belt_rl = (LinearLayout) attach_belt_view.findViewById(R.id.root_views);
        TextView attachbelttitleTV = (TextView) attach_belt_view.findViewById(R.id.additional_title);
        String attach_belt = ResUtils.getStr(R.string.oil_attachbelt);
        ResUtils.setTextOrHide(attach_belt, attachbelttitleTV, attach_belt_rl);
        attachBeltLinkTv = (TextView) attach_belt_view.findViewById(R.id.additional_link);
        // Same pattern again, with 5 and key 8.
        attachBeltLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                if (object != null) {
                    Intent intent = new Intent(currentActivity,
                            ZoomViewActivity.class);
                    intent.putExtra("linkurl_extra", (String) view.getTag());
                    startActivity(intent);
                    return;
                } else {
                    shapeDialogLl.setVisibility(View.VISIBLE) ;
                    TagLogger.requestPartDiagram(5,8,result.LevelId);
                }
            }
        });
        ll_engineoil.addView(attach_belt_view);

        final List<VehicleAllBean.ResultBean.CycleBean> cycle = result.cycle;
        // With no cycle entries the cycle section is hidden and the method returns, after all the
        // rows above have already been added.
        if (cycle == null || cycle.size() == 0) {
            cycle_view.setVisibility(View.GONE);
            return;
        }
        View engine_view = cycle_view;
        engine_view.setVisibility(View.VISIBLE);
        llv.removeAllViews();
        for (int i = 0; i < cycle.size(); i++) {
            View view_item = View.inflate(currentActivity, R.layout.oil_result_item_view1, null);
            TextView result_item1 = (TextView) view_item.findViewById(R.id.result_item1);
            TextView result_item2 = (TextView) view_item.findViewById(R.id.result_item2);
            TextView result_item3 = (TextView) view_item.findViewById(R.id.result_item3);
            TextView result_item4 = (TextView) view_item.findViewById(R.id.result_item4);

            VehicleAllBean.ResultBean.CycleBean cycleBean = cycle.get(i);
            // Title and value both come from ScreenMetrics for the item code; type and remark are
            // shown as given.
            result_item1.setText( ScreenMetrics.getCycleTitle(cycleBean.byxmdm));
            result_item1.getPaint().setFakeBoldText(true);
            result_item2.setText(ScreenMetrics.getCycleValue(cycleBean.byxmdm));
            result_item3.setText(cycleBean.bylx);
            result_item4.setText(cycleBean.remake);
            llv.addView(view_item);
        }
    }

    /**
     * Hides oilResult, the section initViews made visible when it started the query.
     */
    @Override
    public final void hideOilResult() {
        oilResult.setVisibility(View.GONE);
    }
}
