package listener;

import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.database.Garage;

import java.util.List;

/** Hears of every change to the user's garage list (GarageManager). */
public interface GarageListener extends Listener {
    void onGarageChanged(List<Garage> garages, GarageType type);
}
