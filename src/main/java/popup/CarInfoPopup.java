package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanobdpro.R;

import app.click.ClickDispatcher;

/**
 * Shown under a saved car in the brand dialog: delete the car, or edit it on the confirm page.
 */
public class CarInfoPopup extends PopupWindow {
    public final Context context;
    public final CarSelectListener listener;
    public CarInfo carInfo;

    public CarInfoPopup(Context context, CarSelectListener listener) {
        super(View.inflate(context, R.layout.popup_car_info, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.listener = listener;
        getContentView().findViewById(R.id.delete).setOnClickListener(new ClickDispatcher(14, this));
        getContentView().findViewById(R.id.edit).setOnClickListener(new ClickActionDispatcher(17, this));
    }

    /** index 1 deletes the car, 2 edits it. */
    public interface CarSelectListener {
        void handleCarAction(int index, CarInfo carInfo);
    }
}
