/*
 * Observes a Long. For type 1, it shows a dialog listing the names of the limited offers held by
 * LimitActivitiesLoader, using the target as the home fragment.
 */
package observer;

import androidx.lifecycle.Observer;

import app.shop.LimitActivitiesLoader;

import com.syvilio.tabscanap.bean.net.ActivitiesBean;
import com.syvilio.tabscanap.fragment.obdgopro.ProIndexMain2Fragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import dialog.BaseDialog;

/** Type 1: the home tab shows the limited offers once they are loaded. */
public final class PopupObserver implements Observer<Long> {
    public final int type;
    public final Object target;

    public PopupObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Long time) {
        List<ActivitiesBean> activities = LimitActivitiesLoader.INSTANCE.getActivities();
        // Nothing is shown for another type, a null or non-positive value, or no offers. The
        // offers are read before this check, so the loader is queried even then.
        if (type != 1 || time == null || time <= 0 || activities == null || activities.isEmpty()) {
            return;
        }
        // Type 1 observers must be built with the home fragment as target; any other target throws
        // ClassCastException here.
        ProIndexMain2Fragment fragment = (ProIndexMain2Fragment) target;
        StringBuilder text = new StringBuilder(ResUtils.getString(R.string.limit_activities));
        for (ActivitiesBean bean : activities) {
            // Offers without a name are skipped. Two named offers give the title line followed by
            // one line per name.
            if (bean.name != null) {
                text.append('\n').append(bean.name);
            }
        }
        BaseDialog dialog = new BaseDialog(fragment.requireContext());
        dialog.setMessage(text.toString());
        dialog.setConfirmButton(ResUtils.getString(R.string.define), null);
        dialog.show();
    }
}
