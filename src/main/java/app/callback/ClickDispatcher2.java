/*
 * One click listener covers several unrelated buttons: kind chooses the branch, and target and
 * payload are cast to the types that branch expects, so a mismatched trio fails with
 * ClassCastException on click. Kind 0 asks for camera permission and dismisses a dialog, kind 1
 * opens a report detail screen, and kind 2 puts a coding data dialog into mode 2 for one row. Kind
 * 3 and any other value copy a chosen model into a brand selection, and the latter also rebuilds
 * the year list held by BrandData.
 */
package app.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.insure.InsureOBDReportDetailActivity;
import com.syvilio.tabscanap.activity.insure.InsureReportDetailActivity;
import com.syvilio.tabscanap.activity.normal.CarOBDDetailActivity;
import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity;
import com.syvilio.tabscanap.activity.obdgo.A1SelectActivity;
import com.syvilio.tabscanap.adapter.custom.A1MainReportAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProModelSelectAdapter;
import com.syvilio.tabscanap.adapter.tech.ModelSelectAdapter;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog.DataAdapterListener;
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;
import com.syvilio.tabscanobdpro.R;

import brand.BrandData;
import app.data2.VehicleSelector;
import listener.DataStreamItem;

import java.util.ArrayList;
import java.util.HashSet;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Values 0 to 3 select their own branch; every other value, not only 4, runs the model
     * selection branch that uses BrandData.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseActivity activity = (A1SelectActivity) target;
                Dialog dialog = (Dialog) payload;
                // Requests CAMERA with request code 0 and the scan permission text; the dialog is
                // dismissed as soon as that call returns.
                activity.requestPermissionsThen(R.string.scan_permission, 0, Manifest.permission.CAMERA);
                dialog.dismiss();
                break;
            }

            case 1: {
                A1MainReportAdapter adp1 = (A1MainReportAdapter) target;
                ReportBean reportBean = (ReportBean) payload;

                Intent intent = new Intent();
                // The target screen depends on two tests, giving four cases: whether the report
                // has additional data, and whether job_nb equals obd_flag ignoring case. For
                // example, no additional data with job_nb OBD_FLAG opens CarOBDDetailActivity,
                // while additional data with an empty job_nb opens InsureReportDetailActivity.
                if (reportBean.getAdditional() == null) {
                    if (!TextUtils.isEmpty(reportBean.getJob_nb()) && "obd_flag".equalsIgnoreCase(reportBean.getJob_nb())) {
                        intent.setClass(adp1.context, CarOBDDetailActivity.class);
                    } else {
                        intent.setClass(adp1.context, CarReportDetailActivity.class);
                    }
                } else {
                    if (!TextUtils.isEmpty(reportBean.getJob_nb()) && "obd_flag".equalsIgnoreCase(reportBean.getJob_nb())) {
                        intent.setClass(adp1.context, InsureOBDReportDetailActivity.class);
                    } else {
                        intent.setClass(adp1.context, InsureReportDetailActivity.class);
                    }
                }
                // The whole report travels as a Serializable extra under reportBean.
                Bundle bundle = new Bundle();
                bundle.putSerializable("reportBean", reportBean);
                intent.putExtras(bundle);
                adp1.context.startActivity(intent);
                break;
            }

            case 2: {
                ProCodingDataAdapter adp2 = (ProCodingDataAdapter) target;
                CodingData codingData = (CodingData) payload;
                // The row's popup menu, if one is open, is closed before the dialog changes.
                if (adp2.menuPopup != null) {
                    adp2.menuPopup.dismiss();
                }
                if (adp2.listener != null) {
                    // The listener is cast to DataAdapterListener; mode and codingData are set
                    // before refreshView so that the redraw sees both.
                    DataAdapterListener dataAdapterListener = (DataAdapterListener) adp2.listener;
                    dataAdapterListener.dialog.mode = 2;
                    dataAdapterListener.dialog.codingData = codingData;
                    dataAdapterListener.dialog.refreshView();
                }
                break;
            }

            case 3: {
                ProModelSelectAdapter adp3 = (ProModelSelectAdapter) target;
                ProBrandFun funBean2 = (ProBrandFun) payload;
                if (adp3.listener != null && funBean2 != null) {
                    ProBrandSelectDialog.ModelPage itemListener3 = (ProBrandSelectDialog.ModelPage) adp3.listener;
                    itemListener3.dialog.brand.setModel(funBean2.getModel());
                    itemListener3.dialog.brand.setModelId(funBean2.getModelId());
                    itemListener3.dialog.brand.setModelTypeId(funBean2.getModelTypeId());
                    // The model's row names the brand library and its version, which a brand
                    // found by VIN does not carry.
                    itemListener3.dialog.brand.setBrandIdent(funBean2.getBrandIdent());
                    itemListener3.dialog.brand.setVersionId(funBean2.getVersionId());
                    // Year and year ID are blanked so that no year from an earlier choice stays
                    // with the new model.
                    itemListener3.dialog.brand.setYear("");
                    itemListener3.dialog.brand.setYearId("");
                    // Without a VIN the dialog goes on to load years for this brand and model;
                    // with a VIN it returns through goBack without loading years.
                    if (TextUtils.isEmpty(itemListener3.dialog.vin)) {
                        VehicleSelector.INSTANCE.loadYearFunctions(funBean2.getBrandId(), funBean2.getModelId());
                    } else {
                        itemListener3.dialog.goBack();
                    }
                }
                break;
            }

            default: {
                ModelSelectAdapter adp4 = (ModelSelectAdapter) target;
                ProBrandFun funBean3 = (ProBrandFun) payload;
                if (adp4.listener != null && funBean3 != null) {
                    // This branch edits the dialog held by BrandData.instance, not one reached
                    // through the adapter; the adapter's listener is only checked for null.
                    BrandSelectDialog dialog4 = BrandData.instance.brandDialog;
                    dialog4.brand.setModel(funBean3.getModel());
                    dialog4.brand.setModelId(funBean3.getModelId());
                    dialog4.brand.setModelTypeId(funBean3.getModelTypeId());
                    dialog4.brand.setYear("");
                    dialog4.brand.setYearId("");
                    BrandData brandData = BrandData.instance;
                    String brandId = funBean3.getBrandId();
                    String modelId = funBean3.getModelId();
                    // An empty brand or model ID leaves the years as they were.
                    if (!TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(modelId)) {
                        final ArrayList<ProBrandFun> arrayList = brandData.brandFunctions;
                        // Years are rebuilt only when the cached brand functions are for this
                        // brand, judged by the first entry's brand ID; otherwise the list and its
                        // listeners are left untouched.
                        if (arrayList.size() > 0 && arrayList.get(0).getBrandId().equals(brandId)) {
                            // Cleared first, so a model with no matching rows leaves an empty year
                            // list, and listeners are still told about it.
                            brandData.years.clear();
                            // one entry per year of the selected model
                            HashSet<String> yearIdSet = new HashSet<String>();
                            for (final ProBrandFun proBrandFun : arrayList) {
                                // Keeps the first row for each year ID among rows of this brand
                                // and model. For example, rows with year IDs A, A, B give two
                                // years: the first A row and the B row.
                                if (modelId.equals(proBrandFun.getModelId()) && brandId.equals(proBrandFun.getBrandId()) && !yearIdSet.contains(proBrandFun.getYearId()) && !TextUtils.isEmpty(proBrandFun.getModelId())) {
                                    brandData.years.add(proBrandFun);
                                    yearIdSet.add(proBrandFun.getYearId());
                                }
                            }
                            // Listeners hear of the years only after the list is complete.
                            final ArrayList<DataStreamItem> items = brandData.snapshotListeners();
                            for (int i = 0, size = items.size(); i < size; ++i) {
                                items.get(i).onYearsLoaded();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
