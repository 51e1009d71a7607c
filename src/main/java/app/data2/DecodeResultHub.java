/*
 * Holds the listeners that VehicleInfoSyncCallback tells of a decode outcome: the first decoded
 * vehicle, no result, or failure.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.VehicleLevelBean;

import java.util.ArrayList;

public final class DecodeResultHub {
    public static DecodeResultHub instance;
    public final ArrayList<DecodeResultListener> listeners = new ArrayList<>();

    public interface DecodeResultListener {
        void onDecoded(VehicleLevelBean bean);

        void onNoResult();

        void onError();
    }
}
