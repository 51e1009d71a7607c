package com.syvilio.tabscanap.activity.zc;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.FileIOUtils;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.RefreshFooterCreator;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ThreadUtils;
import com.syvilio.tabscanap.util.VinValidator;
import com.syvilio.tabscanobdpro.R;

import config.StoragePaths;

import io.reactivex.rxjava3.disposables.Disposable;

public class ZCReadVinActivity extends BaseActivity {
    @BindView(R.id.autovin_input)
    EditText autovinInput;
    @BindView(R.id.layout_autovin)
    LinearLayout layoutAutovin;
    @BindView(R.id.layout_inputvin)
    LinearLayout layoutInputvin;
    @BindView(R.id.readprogress)
    ProgressBar readprogress;
    @BindView(R.id.readvin)
    TextView readvin;
    @BindView(R.id.vin_hint)
    TextView vinHint;

    public Disposable disposable;
    public String vin;

    @Override
    public final int getLayoutId() {
        return R.layout.act_zc_read_vin;
    }

    @Override
    public final void initViews() {
        // Reads a vehicle's VIN. initViews shows the automatic-read layout with a progress bar
        // capped at 27 and hands a VinReadObserver to ThreadUtils. That observer reports progress
        // and, when done, fills the input field. Text in the field is checked once it reaches 17
        // characters. A valid VIN is written to the VIN file and announced with a broadcast, and
        // the hint shows whether the VIN is valid.
        initTitleBar("\u8bc6\u522b\u8f66\u67b6\u53f7", false);
        // Removes the title bar's default back click handling.
        appTitle.titleBar.leftBackView.setOnClickListener(null);
        layoutInputvin.setVisibility(View.GONE);
        layoutAutovin.setVisibility(View.VISIBLE);
        // The same maximum feeds the progress text, so the label starts formatted with 0 and 27.
        readprogress.setMax(27);
        readprogress.setProgress(0);
        readvin.setText(String.format(getString(R.string.readvin), 0, readprogress.getMax()));

        ThreadUtils.execute(new VinReadObserver(this));
    }

    @OnClick
    public void onBackZC() {
        RefreshFooterCreator.goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // disposable is set only when onSubscribe runs, so it can still be null if the activity is
        // destroyed first.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnTextChanged
    public void onVinChange(Editable s) {
        // Under 17 characters the hint is hidden and vin keeps its old value. A 16-character entry
        // hides the hint, while the 17th character, or any longer text, triggers validation of the
        // whole string.
        if (s.length() < 17) {
            vinHint.setVisibility(View.GONE);
        } else {
            vin = s.toString();
            vinHint.setVisibility(View.VISIBLE);

            boolean isValidVin = VinValidator.isValid(vin);
            if (isValidVin) {
                // The broadcast is sent only if the write succeeds, but the hint still says valid
                // when the write fails.
                if (FileIOUtils.writeFileFromString(StoragePaths.vinJsonPath, vin)) {
                    sendBroadcast(new Intent("syvilio.action.READ_VIN"));
                }
                vinHint.setText(ResUtils.getString(R.string.valid_vin));
                vinHint.setTextColor(ResUtils.getColor(R.color.color_green5));
            } else {
                vinHint.setTextColor(ResUtils.getColor(R.color.color_red3));
                vinHint.setText(ResUtils.getString(R.string.unuse_vin));
            }
        }
    }
}
