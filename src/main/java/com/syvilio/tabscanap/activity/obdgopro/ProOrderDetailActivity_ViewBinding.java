/*
 * Binds every view of the order detail screen onto ProOrderDetailActivity fields. It routes the
 * refund and the two action buttons to the activity's single onClick, and the points, copy and
 * coding-detail views to their own handlers. The coding-detail handler builds a ProGoodsIntent
 * from the activity's goods and starts either the expert page or the goods detail page. Every
 * lookup is required, so the layout must contain each id or binding fails immediately.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanobdpro.R;

public class ProOrderDetailActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public ProOrderDetailActivity_ViewBinding(final ProOrderDetailActivity target, View source) {
    // The base binding runs first, so views it binds are already set before this class adds the
    // order-detail ones.
    super(target, source);

    View view;
    target.swipe = Utils.castView(Utils.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.statusImage = Utils.castView(Utils.findRequiredView(source, R.id.order_status_image, "field 'statusImage'"), R.id.order_status_image, "field 'statusImage'", ImageView.class);
    target.statusOut = Utils.castView(Utils.findRequiredView(source, R.id.status_out, "field 'statusOut'"), R.id.status_out, "field 'statusOut'", TextView.class);
    target.orderHint = Utils.castView(Utils.findRequiredView(source, R.id.order_hint, "field 'orderHint'"), R.id.order_hint, "field 'orderHint'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.brand = Utils.castView(Utils.findRequiredView(source, R.id.brand, "field 'brand'"), R.id.brand, "field 'brand'", TextView.class);
    target.wasPrice = Utils.castView(Utils.findRequiredView(source, R.id.was_price, "field 'wasPrice'"), R.id.was_price, "field 'wasPrice'", TextView.class);
    TextView statusInner = Utils.castView(Utils.findRequiredView(source, R.id.status_inner, "field 'statusInner'"), R.id.status_inner, "field 'statusInner'", TextView.class);
    // toRefund, btn1 and btn2 all call the same target.onClick with the clicked view, so the
    // activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.to_refund, "field 'toRefund' and method 'onClick'");
    target.toRefund = Utils.castView(view, R.id.to_refund, "field 'toRefund'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusLayout = Utils.castView(Utils.findRequiredView(source, R.id.status_layout, "field 'statusLayout'"), R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wasPrice1 = Utils.castView(Utils.findRequiredView(source, R.id.was_price1, "field 'wasPrice1'"), R.id.was_price1, "field 'wasPrice1'", TextView.class);
    // The points view is kept as a field and also calls its own handler, toPoint.
    view = Utils.findRequiredView(source, R.id.get_points, "field 'getPoints' and method 'toPoint'");
    target.getPoints = Utils.castView(view, R.id.get_points, "field 'getPoints'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPoint(p0);
      }
    });
    target.payWayHint = Utils.castView(Utils.findRequiredView(source, R.id.pay_way_hint, "field 'payWayHint'"), R.id.pay_way_hint, "field 'payWayHint'", TextView.class);
    target.payDealHint = Utils.castView(Utils.findRequiredView(source, R.id.pay_deal_hint, "field 'payDealHint'"), R.id.pay_deal_hint, "field 'payDealHint'", TextView.class);
    LinearLayout noLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_layout, "field 'noLayout'"), R.id.no_layout, "field 'noLayout'", LinearLayout.class);
    target.orderNo = Utils.castView(Utils.findRequiredView(source, R.id.order_no, "field 'orderNo'"), R.id.order_no, "field 'orderNo'", TextView.class);
    target.createDate = Utils.castView(Utils.findRequiredView(source, R.id.create_date, "field 'createDate'"), R.id.create_date, "field 'createDate'", TextView.class);
    target.payWay = Utils.castView(Utils.findRequiredView(source, R.id.pay_way, "field 'payWay'"), R.id.pay_way, "field 'payWay'", TextView.class);
    target.dealDate = Utils.castView(Utils.findRequiredView(source, R.id.deal_date, "field 'dealDate'"), R.id.deal_date, "field 'dealDate'", TextView.class);
    LinearLayout timeLayout = Utils.castView(Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout'"), R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.activeHint = Utils.castView(Utils.findRequiredView(source, R.id.active_hint, "field 'activeHint'"), R.id.active_hint, "field 'activeHint'", TextView.class);
    target.activePrice = Utils.castView(Utils.findRequiredView(source, R.id.active_price, "field 'activePrice'"), R.id.active_price, "field 'activePrice'", TextView.class);
    target.activeLayout = Utils.castView(Utils.findRequiredView(source, R.id.active_layout, "field 'activeLayout'"), R.id.active_layout, "field 'activeLayout'", LinearLayout.class);
    target.pointsHint = Utils.castView(Utils.findRequiredView(source, R.id.points_hint, "field 'pointsHint'"), R.id.points_hint, "field 'pointsHint'", TextView.class);
    target.pointsPrice = Utils.castView(Utils.findRequiredView(source, R.id.points_price, "field 'pointsPrice'"), R.id.points_price, "field 'pointsPrice'", TextView.class);
    target.pointsLayout = Utils.castView(Utils.findRequiredView(source, R.id.points_layout, "field 'pointsLayout'"), R.id.points_layout, "field 'pointsLayout'", LinearLayout.class);
    target.taxPrice = Utils.castView(Utils.findRequiredView(source, R.id.tax_price, "field 'taxPrice'"), R.id.tax_price, "field 'taxPrice'", TextView.class);
    target.taxLayout = Utils.castView(Utils.findRequiredView(source, R.id.tax_layout, "field 'taxLayout'"), R.id.tax_layout, "field 'taxLayout'", LinearLayout.class);
    target.actualPrice = Utils.castView(Utils.findRequiredView(source, R.id.actual_price, "field 'actualPrice'"), R.id.actual_price, "field 'actualPrice'", TextView.class);
    LinearLayout actualLayout = Utils.castView(Utils.findRequiredView(source, R.id.actual_layout, "field 'actualLayout'"), R.id.actual_layout, "field 'actualLayout'", LinearLayout.class);
    // The copy view is not stored as a field; its click only forwards to copyOrderNo.
    view = Utils.findRequiredView(source, R.id.copy, "method 'copyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderNo(p0);
      }
    });
    // This handler reads target.goods at click time, so goods and its vehicle functions must
    // already be loaded by then or the dereference throws.
    view = Utils.findRequiredView(source, R.id.to_coding_detail, "method 'toCodingDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ProGoodsIntent goodsIntent = new ProGoodsIntent();
        ProBrandFun vehicleFunctions = target.goods.getVehicleFunctions();
        // The car info is assembled from two sources: brand, model and year come from the goods'
        // vehicle functions, while brand ident, version, software and VIN come from the goods
        // itself.
        CarInfo info = new CarInfo();
        info.setAppId(1);
        info.setBrand(vehicleFunctions.getBrand());
        info.setBrandId(vehicleFunctions.getBrandId());
        info.setCarModeId(vehicleFunctions.getModelId());
        info.setCarMode(vehicleFunctions.getModel());
        info.setYearId(vehicleFunctions.getYearId());
        info.setYear(vehicleFunctions.getYear());
        info.setBrandIdent(target.goods.getBrandIdent());
        info.setVersionId(target.goods.getVersionId());
        info.setSoftwareId(target.goods.getSoftwareId());
        info.setNewVersionId(target.goods.getNewVersionId());
        info.setFrameNumber(target.goods.getVin());
        goodsIntent.setCarInfo(info);
        goodsIntent.setGoods(target.goods);
        // The was-price is always the original price.
        goodsIntent.setWasPrice(target.goods.getOriginalPrice());
        // The current price is the activity price when the goods has a discount, otherwise the
        // original price. For example, an original price of 100 with an activity price of 80 gives
        // wasPrice 100 and currPrice 80 when discounted, and both 100 when not.
        goodsIntent.setCurrPrice(target.goods.hasDiscount() ? target.goods.getActivityPrice()
            : target.goods.getOriginalPrice());
        Intent intent = new Intent();
        // function type "04" opens the expert page
        if ("04".equals(target.goods.getFunctionTypeId())) {
          intent.setClass(target, ProExpertActivity.class);
        } else {
          intent.setClass(target, ProGoodsDetailActivity.class);
        }
        // The whole goods intent travels as one extra under this key; putExtra accepts it only as
        // a Parcelable or Serializable object.
        intent.putExtra("ProGoodsIntent", goodsIntent);
        // The target activity serves as the context for the intent, so the new page opens on top
        // of the order detail.
        target.startActivity(intent);
      }
    });
  }
}
