/*
 * Declares the callback contract for loading explain videos: listeners hear when loading starts,
 * when the list of results arrives, or when it fails.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.ExplainVideoBean;

import java.util.ArrayList;
import java.util.List;

public final class ExplainVideoManager {
    public static ExplainVideoManager INSTANCE = null;
    public final ArrayList<ExplainVideoListener> listeners = new ArrayList<>();

    public interface ExplainVideoListener {
        void onError();

        void onExplainVideosLoaded(List<ExplainVideoBean.DataResultBean> list);

        void onLoading();
    }
}
