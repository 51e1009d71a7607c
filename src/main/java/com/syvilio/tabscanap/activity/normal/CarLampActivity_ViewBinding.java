/*
 * Looks up the lamp grid once and uses it twice: it is stored in the activity's carLamp field and
 * given an item click listener that forwards parent, view, position and id to gvClick. unbind does
 * nothing.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class CarLampActivity_ViewBinding implements Unbinder {

    @UiThread
    public CarLampActivity_ViewBinding(CarLampActivity carLampActivity, View view) {
        View gridView = Utils.findRequiredView(view, R.id.car_lamp, "field 'carLamp' and method 'gvClick'");
        carLampActivity.carLamp = (GridView) Utils.castView(gridView, R.id.car_lamp, "field 'carLamp'", GridView.class);
        ((AdapterView) gridView).setOnItemClickListener((parent, v, position, id) -> carLampActivity.gvClick(parent, v, position, id));
    }

    @Override
    public void unbind() {
    }
}
