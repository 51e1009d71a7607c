package brand;

import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.data2.ListenerRegistry;
import callback.RequestCallback;
import car.BrandSelectCallback;
import listener.DataStreamItem;

/**
 * The brand list and the chosen brand's models and years, for the tech version's model and year
 * picker. Listeners hear each list as it is ready.
 */
public final class BrandData extends ListenerRegistry<DataStreamItem> {
    public static final BrandData instance = new BrandData();
    /** A model whose year needs the VIN hint page. */
    public static final String SFT = "SFT";

    public final ArrayList<ProBrand> brands = new ArrayList<>();
    /** Every row of the chosen brand's functions list. */
    public final ArrayList<ProBrandFun> brandFunctions = new ArrayList<>();
    /** One row per model of the chosen brand. */
    public final ArrayList<ProBrandFun> models = new ArrayList<>();
    /** One row per year of the chosen model. */
    public final ArrayList<ProBrandFun> years = new ArrayList<>();
    public ProBrand brand;
    public BrandSelectDialog brandDialog;
    public BrandSelectCallback callback;
    /** When brandFunctions was loaded. */
    public long lastLoadTime;

    public void register(DataStreamItem listener) {
        addListener(listener);
    }

    public void unregister(DataStreamItem listener) {
        removeListener(listener);
    }

    /** Loads the brands again (api/obdgo-pro-vehicle-brands). */
    public void refresh() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("language", UserUtils.getLanguage());
        BackendApi.get("api/obdgo-pro-vehicle-brands", params, ProBrand.class, new RequestCallback<ProBrand>() {
            @Override
            public void onListSuccess(String json, List<ProBrand> list) {
                brands.clear();
                brands.addAll(list);
                for (DataStreamItem l : snapshotListeners()) l.onBrandsLoaded();
            }
        }).execute();
    }

    /** The chosen brand's functions arrived: one row per model is kept in models. */
    public void setBrandFunctions(List<ProBrandFun> list) {
        lastLoadTime = System.currentTimeMillis();
        brandFunctions.clear();
        brandFunctions.addAll(list);
        showCachedFuns();
    }

    /** Shows the models of the functions already loaded. */
    public void showCachedFuns() {
        models.clear();
        HashSet<String> seen = new HashSet<>();
        for (ProBrandFun fun : brandFunctions) {
            if (fun.getModelId() != null && seen.add(fun.getModelId())) {
                models.add(fun);
            }
        }
        for (DataStreamItem l : snapshotListeners()) l.onModelsLoaded();
    }
}
