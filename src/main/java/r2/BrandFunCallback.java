/*
 * Receives the brand functions request and stores its parsed list on the shared BrandData.
 */
package r2;

import com.syvilio.tabscanap.bean.net.ProBrandFun;

import java.util.ArrayList;
import java.util.List;

import brand.BrandData;
import callback.RequestCallback;

/** The chosen brand's functions list (api/obdgo-pro-vehicle-functions-list) for BrandData. */
public final class BrandFunCallback extends RequestCallback<ProBrandFun> {
    public final BrandData data;

    public BrandFunCallback(BrandData data) {
        this.data = data;
    }

    @Override
    public void onListSuccess(String json, List<ProBrandFun> list) {
        data.setBrandFunctions(list);
    }

    @Override
    public void onEmpty() {
        // An empty body ("", "null" or "[]") stores a new empty list, so BrandData is given a list
        // rather than left as it was.
        data.setBrandFunctions(new ArrayList<>());
    }
}
