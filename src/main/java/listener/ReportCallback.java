package listener;

import com.syvilio.tabscanap.bean.net.VehicleAllBean;

/** Hears the vehicle specifications asked for a report's VIN (VehicleInfoManager). */
public interface ReportCallback extends Listener {
    void showVehicleInfo(VehicleAllBean vehicle);

    void onRequestError(String message);

    /** The request is over, whatever its outcome. */
    void hideOilResult();
}
