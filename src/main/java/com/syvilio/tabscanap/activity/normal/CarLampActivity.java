/*
 * Shows a grid of instrument warning lamps and, on a tap, a detail dialog for the lamp tapped.
 * initViews loads lamp titles and texts from string arrays and builds the grid from the titles,
 * with 6 columns on tablets and 3 otherwise. gvClick uses the tapped position to index the titles,
 * the texts and lampIcons together. One CarLampDialog is created on the first tap and reused after
 * that.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import adapter.LampAdapter;
import app.dialog.CarLampDialog;

public class CarLampActivity extends BaseActivity {
    @BindView(R.id.car_lamp)
    GridView carLamp;
    public CarLampDialog lampDialog;

    /**
     * Filled in initViews. Both arrays and lampIcons are indexed by the same grid position, so
     * lamp_content and lampIcons need at least as many entries as lamp_name, in the same order.
     */
    public String[] lampNames, lampContents;//标题 内容
    //图标
    public final int[] lampIcons = {R.drawable.icon_lamp_tag1,
            R.drawable.icon_lamp_tag2,
            R.drawable.icon_lamp_tag3,
            R.drawable.icon_lamp_tag4,
            R.drawable.icon_lamp_tag5,
            R.drawable.icon_lamp_tag6,
            R.drawable.icon_lamp_tag7,
            R.drawable.icon_lamp_tag8,
            R.drawable.icon_lamp_tag9,
            R.drawable.icon_lamp_tag10,
            R.drawable.icon_lamp_tag11,
            R.drawable.icon_lamp_tag12,
            R.drawable.icon_lamp_tag13,
            R.drawable.icon_lamp_tag14,
            R.drawable.icon_lamp_tag15,
            R.drawable.icon_lamp_tag16,
            R.drawable.icon_lamp_tag17,
            R.drawable.icon_lamp_tag18,
            R.drawable.icon_lamp_tag19};

    @Override
    public final int getLayoutId() {
        return R.layout.layout_car_lamp;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.instrument_lamp), false);
        lampNames = getResources().getStringArray(R.array.lamp_name);
        lampContents = getResources().getStringArray(R.array.lamp_content);

        LampAdapter adapter = new LampAdapter(lampNames);
        carLamp.setAdapter(adapter);
        if (ResUtils.isTablet()) {
            carLamp.setNumColumns(6);
        } else {
            carLamp.setNumColumns(3);
        }
    }

    @OnItemClick(R.id.car_lamp)
    public void gvClick(AdapterView<?> parent, View view, int position, long id) {
        if (null == lampDialog) {
            lampDialog = new CarLampDialog(CarLampActivity.this);
        }
        lampDialog.titleText.setText(lampNames[position]);
        lampDialog.contentText.setText(lampContents[position]);
        // Glide loads the drawable resource for this position into the dialog's image view;
        // position 0, for example, shows icon_lamp_tag1.
        Glide.with(lampDialog.getContext()).load(lampIcons[position]).into(lampDialog.imageView);
        lampDialog.show();
    }
}
