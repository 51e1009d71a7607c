/*
 * Loads the purchasable goods for the selected vehicle and notifies DataLoadCallback listeners
 * once the list is sorted. Items with function type 01, 03, 04 or 05 are moved into their own
 * fields, and the rest stay in goodsList. Brand metadata filters are restored from SPUtils in the
 * constructor; they add a flag to the request and decide which remaining goods are kept. The
 * loading flag prevents overlapping requests and also blocks sortAndNotify, so every response
 * callback clears it before calling sortAndNotify.
 */
package app.data2;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;
import comparator.GoodsComparator;
import ui.DataLoadCallback;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProGoodsManager extends ScreenInfo<DataLoadCallback> {
  /**
   * Holds one item per function type. Each field is null when the last response had no item of
   * that type, and a later item of the same type replaces an earlier one.
   */
  public ProGoods goods01;
  public ProGoods goods03;
  public ProGoods goods04;
  public ProGoods goods05;
  public boolean loading = false;
  public volatile boolean sorting = false;
  public static final ProGoodsManager INSTANCE = new ProGoodsManager();
  public List<ProGoods> goodsList = new ArrayList<>();

  /**
   * IDs read from the "MyBrandMetaFun" preference as a JSON string array. clearBrandMeta empties
   * both this list and that preference.
   */
  public ArrayList<String> brandMetaFilters = new ArrayList<>();
  public boolean loadingFlag;

  public ProGoodsManager() {
    String brandMeta = SPUtils.getInstance().getString("MyBrandMetaFun", "");
    if (!TextUtils.isEmpty(brandMeta)) {
      brandMetaFilters.addAll(com.alibaba.fastjson2.JSON.parseArray(brandMeta, String.class));
    }
  }

  public void sortAndNotify() {
    // Skipped while a load or another sort is running, so listeners are notified only once results
    // are in place.
    if (loading || sorting) {
      return;
    }
    sorting = true;
    Collections.sort(goodsList, new GoodsComparator(1));
    sorting = false;
    ArrayList<DataLoadCallback> callbacks = getListeners();
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).onGoodsLoaded();
    }
  }

  public void clearBrandMeta() {
    brandMetaFilters.clear();
    SPUtils.getInstance().put("MyBrandMetaFun", "");
  }

  public boolean isAllowed(String id) {
    if (TextUtils.isEmpty(id)) {
      return true;
    }
    // Only IDs of exactly 14 characters are checked against the filters; empty IDs and IDs of any
    // other length are always allowed.
    if (id.length() != 14) {
      return true;
    }
    // Compares the first four and the last four characters. For the ID ABCD123456WXYZ, any filter
    // that starts with ABCD and ends with WXYZ makes isAllowed return false.
    String l = id.substring(0, 4);
    String r = id.substring(10);
    for (String filter : brandMetaFilters) {
      if (filter.startsWith(l) && filter.endsWith(r)) {
        return false;
      }
    }
    return true;
  }

  public void loadGoods() {
    if (loading) {
      return;
    }
    loadingFlag = true;
    loading = true;
    String goodsKey = VehicleSelector.INSTANCE.getVehicleKey();
    Map<String, Object> param = new HashMap<>();
    param.put("language", UserUtils.getLanguage());
    // Without a vehicle key the server is asked for recommended goods; with one, it is sent as
    // goodsId.
    if (TextUtils.isEmpty(goodsKey)) {
      param.put("recommend", 1);
    } else {
      param.put("goodsId", goodsKey);
    }
    if (brandMetaFilters.size() > 0) {
      param.put("flag", Boolean.TRUE);
    }
    BackendApi.get("api/obdgo-pro-goods-list", param,
        ProGoods.class, new RequestCallback<ProGoods>() {
          @Override
          public void onEmpty() {
            goods01 = null;
            goods03 = null;
            goods04 = null;
            goods05 = null;
            goodsList.clear();
            loading = false;
            sortAndNotify();
          }

          @Override
          public void onError(String msg) {
            super.onError(msg);
            goods01 = null;
            goods03 = null;
            goods04 = null;
            goods05 = null;
            goodsList.clear();
            loading = false;
            sortAndNotify();
          }

          @Override
          public void onListSuccess(String msg, List<ProGoods> list) {
            goods01 = null;
            goods03 = null;
            goods04 = null;
            goods05 = null;
            Iterator<ProGoods> iter = list.iterator();
            while (iter.hasNext()) {
              ProGoods goods = iter.next();
              if ("01".equals(goods.getFunctionTypeId())) {
                goods01 = goods;
                iter.remove();
              } else if ("03".equals(goods.getFunctionTypeId())) {
                goods03 = goods;
                iter.remove();
              } else if ("04".equals(goods.getFunctionTypeId())) {
                goods04 = goods;
                iter.remove();
              } else if ("05".equals(goods.getFunctionTypeId())) {
                goods05 = goods;
                iter.remove();
              } else if (brandMetaFilters.size() > 0 && isAllowed(goods.getGoodsId())) {
                iter.remove();
              }
            }
            // The response list, minus the typed items, becomes goodsList and replaces the old
            // instance.
            goodsList = list;
            loading = false;
            sortAndNotify();
          }
        }).send();
  }

  public int countItems() {
    // Starts at 1 and adds one if the goods list has items or goods01 is set, then one more for
    // each of goods03, goods04 and goods05. For example, only goods03 set gives 2, and all of them
    // set gives 5.
    int count = 1;
    if (goodsList.size() > 0 || goods01 != null) {
      count += 1;
    }

    if (goods03 != null) {
      ++count;
    }

    if (goods04 != null) {
      ++count;
    }

    if (goods05 != null) {
      ++count;
    }
    return count;
  }

  /** Whether the selected car's coding library must be updated before its goods open; the user is told so. */
  public static boolean checkVersionUpdate(android.content.Context context) {
    // Returns false when no car is selected, the car has no new version ID, or that ID equals the
    // current one. Otherwise it shows a toast and returns true.
    com.syvilio.tabscanap.bean.net.CarInfo car = VehicleSelector.INSTANCE.carInfoStore.selectedCar;
    if (car == null || TextUtils.isEmpty(car.getNewVersionId()) || car.getNewVersionId().equals(car.getVersionId())) {
      return false;
    }
    com.syvilio.tabscanap.util.ResUtils.showToast(com.syvilio.tabscanobdpro.R.string.goods_version_update);
    return true;
  }
}
