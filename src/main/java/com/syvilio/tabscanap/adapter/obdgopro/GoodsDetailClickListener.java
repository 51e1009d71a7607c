/*
 * Opens the goods detail screen for a tapped product. It packs the current vehicle from
 * VehicleSelector, the goods and both prices into a ProGoodsIntent, then passes it to
 * ProGoodsDetailActivity as the "ProGoodsIntent" extra.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data2.VehicleSelector;

import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProGoods;

public final class GoodsDetailClickListener implements View.OnClickListener {
    public final ProGoods goods;
    public final double wasPrice;
    public final double currPrice;
    public final Context context;

    public GoodsDetailClickListener(ProGoods goods, double wasPrice, double currPrice, Context context) {
        this.goods = goods;
        this.wasPrice = wasPrice;
        this.currPrice = currPrice;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The vehicle is read when the tap happens, so a car chosen after the row was bound is the
        // one sent.
        CarInfo carInfo = VehicleSelector.INSTANCE.carInfoStore.current;
        ProGoodsIntent intent = new ProGoodsIntent();
        intent.setCarInfo(carInfo);
        intent.setGoods(goods);
        intent.setWasPrice(wasPrice);
        intent.setCurrPrice(currPrice);
        Intent proGoodsDetailIntent = new Intent();
        proGoodsDetailIntent.setClass(context, ProGoodsDetailActivity.class);
        // The receiving activity must read the extra under this same key.
        proGoodsDetailIntent.putExtra("ProGoodsIntent", intent);
        context.startActivity(proGoodsDetailIntent);
    }
}
