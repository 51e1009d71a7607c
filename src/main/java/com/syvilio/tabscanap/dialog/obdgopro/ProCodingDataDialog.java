/*
 * A two-mode dialog over saved coding data. The restore mode lists the repository's records in a
 * paging recycler view, and a tap on a row switches to the detail mode for that record.
 * refreshView redraws the whole dialog from the current mode and codingData, so callers set those
 * fields first and then call it, as DataAdapterListener does. List rows come from the shared
 * CodingDataRepository, whose page counter the load-more callback advances. Any mode value other
 * than the two known ones closes the dialog and reports the mode and record to the
 * CodingResultListener.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSON;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataDetailAdapter;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.syvilio.tabscanobdpro.R;

import app.listener.ClickDispatcher;
import app.data2.CodingDataRepository;
import config.DateFormats;

import java.util.List;

public class ProCodingDataDialog extends BaseNormalDialog {
    public ImageView headerLeft;
    public TextView headerTitle;
    public AutoLoadRecyclerView recycleView;
    public LinearLayout detailLayout;
    public TextView detailDate;
    public TextView detailStatus;
    public RecyclerView detailRecycle;
    public LinearLayout detailOperate;
    public LinearLayout operate;
    /**
     * Mode values read by refreshView. mode starts at MODE_RESTORE, so the constructor's
     * refreshView call shows the list first.
     */
    private static final int MODE_RESTORE = 0;
    private static final int MODE_DETAIL = 1;
    /**
     * Passed unchanged to both adapters, so the list and the detail view render against the same
     * selection items.
     */
    public final List<CDispSelectBeanEvent.SelectItem> selectItems;
    public int mode = MODE_RESTORE;

    public ProCodingDataAdapter dataAdapter;
    public ProCodingDataDetailAdapter detailAdapter;
    /**
     * Created once per dialog and handed to the list adapter. It holds the dialog so that a row
     * tap can change the mode.
     */
    public final ProCodingDataAdapter.ItemListener adapterListener = new DataAdapterListener(this);
    /**
     * The record shown in detail mode. A row tap sets it before refreshView reads it, and it stays
     * null until then.
     */
    public CodingData codingData;
    /**
     * May be null; refreshView checks it before reporting a result.
     */
    public final CodingResultListener listener;

    public ProCodingDataDialog(@NonNull Context context, List<CDispSelectBeanEvent.SelectItem> selectItems, CodingResultListener listener) {
        super(context);
        this.selectItems = selectItems;
        this.listener = listener;

        // Views are looked up by id once and kept in fields, because refreshView shows and hides
        // them on every mode change.
        View view = View.inflate(getContext(), R.layout.dialog_obdgo_pro_coding_data, null);
        setContentView(view);
        headerLeft = view.findViewById(R.id.header_left);
        headerTitle = view.findViewById(R.id.tv_header_title);
        recycleView = view.findViewById(R.id.recycle);
        detailLayout = view.findViewById(R.id.detail_layout);
        detailDate = view.findViewById(R.id.detail_date);
        detailStatus = view.findViewById(R.id.detail_status);
        detailRecycle = view.findViewById(R.id.detail_recycle);
        detailOperate = view.findViewById(R.id.detail_operate);
        operate = view.findViewById(R.id.operate);
        // Each clickable view gets a dispatcher built from a numeric code and this dialog. The
        // dispatcher class decides what that code triggers.
        operate.setOnClickListener(new ClickDispatcher(12, this));
        view.findViewById(R.id.delete).setOnClickListener(new NormalClickDispatcher(14, this));
        headerLeft.setOnClickListener(new ClickActionDispatcher(14, this));
        recycleView.setLoadMoreListener(() -> {
            // The next page of the repository's list.
            CodingDataRepository.INSTANCE.page++;
            CodingDataRepository.INSTANCE.loadPage();
        });
        // Draws the initial restore mode. This call must come after every view field above is
        // assigned.
        refreshView();
    }

    public final void refreshView() {
        switch (this.mode) {
            case MODE_RESTORE:
                headerLeft.setImageResource(R.drawable.ic_a1_top_close);
                headerTitle.setText(ResUtils.getString(R.string.data_recover));
                recycleView.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                detailOperate.setVisibility(View.GONE);
                // The list adapter is built on the first restore draw around the repository's
                // items list. Later draws only ask it to rebind, so rows loaded by loadPage appear
                // through notifyDataSetChanged.
                if (dataAdapter == null) {
                    dataAdapter = new ProCodingDataAdapter(CodingDataRepository.INSTANCE.items, selectItems, adapterListener);
                    recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycleView.setAdapter(dataAdapter);
                } else {
                    dataAdapter.notifyDataSetChanged();
                }
                // The recycler's loadMoreEnabled flag is the inverse of the repository's loading
                // flag at the moment of this draw. It is not updated again until the next
                // refreshView.
                if (CodingDataRepository.INSTANCE.loading) {
                    recycleView.loadMoreEnabled = false;
                } else {
                    recycleView.loadMoreEnabled = true;
                }
                break;

            case MODE_DETAIL:
                headerLeft.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.program_detail));
                recycleView.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                // The detail adapter is built for the first record shown and reused afterwards. On
                // reuse, its data is replaced by parsing the record's set-data JSON into a
                // two-dimensional Integer array.
                if (detailAdapter == null) {
                    detailAdapter = new ProCodingDataDetailAdapter(codingData, selectItems);
                    detailRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
                    detailRecycle.setAdapter(detailAdapter);
                } else {
                    detailAdapter.selectItems = selectItems;
                    detailAdapter.data = JSON.parseObject(codingData.getSetData(), Integer[][].class);
                    detailAdapter.notifyDataSetChanged();
                }

                String desc;
                // the operate button is shown only for a successful query or setting
                boolean isShowOperate;
                // Status 0 picks a failure text, status 1 a success text and any other status a
                // plain action name, each chosen by type 0, 1 or 2; an unknown type gives an empty
                // text. For example, status 1 with type 0 shows the query-success text with the
                // operate button, while status 1 with type 2 shows recovery success without it.
                switch (codingData.getStatus()) {
                    case 0:
                        isShowOperate = false;
                        if (codingData.getType() == 0) {
                            desc = ResUtils.getString(R.string.query_fail);
                        } else if (codingData.getType() == 1) {
                            desc = ResUtils.getString(R.string.seting_fail);
                        } else if (codingData.getType() == 2) {
                            desc = ResUtils.getString(R.string.recovery_fail);
                        } else {
                            desc = "";
                        }
                        break;
                    case 1:
                        if (codingData.getType() == 0) {
                            desc = ResUtils.getString(R.string.query_success);
                            isShowOperate = true;
                        } else if (codingData.getType() == 1) {
                            desc = ResUtils.getString(R.string.setting_success);
                            isShowOperate = true;
                        } else if (codingData.getType() == 2) {
                            desc = ResUtils.getString(R.string.recovery_success);
                            isShowOperate = false;
                        } else {
                            desc = "";
                            isShowOperate = false;
                        }
                        break;
                    default:
                        isShowOperate = false;
                        if (codingData.getType() == 0) {
                            desc = ResUtils.getString(R.string.query);
                        } else if (codingData.getType() == 1) {
                            desc = ResUtils.getString(R.string.setting);
                        } else if (codingData.getType() == 2) {
                            desc = ResUtils.getString(R.string.recovery);
                        } else {
                            desc = "";
                        }
                        break;
                }
                // The detail operate area is always made visible in detail mode, while the operate
                // view alone follows isShowOperate. Restore mode hides the whole area.
                detailOperate.setVisibility(View.VISIBLE);
                if (isShowOperate) {
                    operate.setVisibility(View.VISIBLE);
                } else {
                    operate.setVisibility(View.GONE);
                }
                detailStatus.setText(desc);
                // Detail dates use the date-time format with seconds.
                detailDate.setText(ResUtils.formatDate(codingData.getCreatedDate(), DateFormats.dotDateTimeSecFormat));
                break;
            default:
                // Reached only for a mode other than MODE_RESTORE or MODE_DETAIL. The dialog
                // closes first, and then the listener receives the mode and the current record,
                // which is null if no row was tapped.
                dismiss();
                if (listener != null)
                    listener.onResult(this.mode, codingData);
                break;
        }
    }

    /**
     * Receives the final mode and record when refreshView meets a mode it does not draw.
     */
    public interface CodingResultListener {
        void onResult(int mode, CodingData data);
    }

    /** The list's rows reach the dialog through this: a tap shows that data set in detail. */
    public static final class DataAdapterListener implements ProCodingDataAdapter.ItemListener {
        public final ProCodingDataDialog dialog;

        public DataAdapterListener(ProCodingDataDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(CodingData data) {
            // Both fields are set before refreshView, which reads them. The redraw turns the
            // header icon into a back arrow and shows this record's details.
            dialog.mode = MODE_DETAIL;
            dialog.codingData = data;
            dialog.refreshView();
        }
    }
}
