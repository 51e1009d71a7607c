/*
 * Loads the store's list of explanation videos for the user's language and serial number, with a
 * loading dialog attached to the request. Results go to VideoListeners in a list this class keeps
 * itself. It does not use ListenerRegistry, so listeners are not pruned by lifecycle and are not
 * de-duplicated.
 */
package app.data2;

import callback.RequestCallback;

import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import app.data2.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import request.ApiRequest;

/**
 * ExplainVideo 数据管理器 — 加载视频列表。
 *
 * <p>用法：{@code VideoManager.getInstance().loadVideos()}</p>
 * <p>监听：{@code VideoManager.getInstance().listeners.add(new VideoListener() {...})}</p>
 */
public final class VideoManager {

    public static VideoManager instance;
    /**
     * Listeners are added and removed straight on this list; dispatch goes over a clone so
     * callbacks can change it.
     */
    public final ArrayList<VideoListener> listeners = new ArrayList<>();

    public static VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * 加载视频列表。
     * <p>自动向所有已注册的 {@link VideoListener} 分发结果。</p>
     */
    public void loadVideos() {
        HashMap<String, String> params = new HashMap<>();
        // The language code is lower-cased before it is sent, under the key as written.
        params.put("lanuage", UserUtils.getLangCode().toLowerCase());
        params.put("serialNumber", UserUtils.getSerialNumber());

        ApiRequest request = NetRequest.request("api/getStoreWebManage", params, ExplainVideoBean.class,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object data, String systemTime) {
                        ExplainVideoBean bean = (ExplainVideoBean) data;
                        // A null list and an empty list both lead to onVideosEmpty, so
                        // onVideosLoaded only ever gets at least one item.
                        if (bean.getDataResult() == null || bean.getDataResult().size() == 0) {
                            for (VideoListener l : (ArrayList<VideoListener>) listeners.clone()) {
                                l.onVideosEmpty();
                            }
                        } else {
                            for (VideoListener l : (ArrayList<VideoListener>) listeners.clone()) {
                                l.onVideosLoaded(bean.getDataResult());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        for (VideoListener l : (ArrayList<VideoListener>) listeners.clone()) {
                        }
                    }
                });
        // The dialog is assigned to the request object before execute is called.
        request.loadingDialog = ResUtils.createLoadingDialog(ResUtils.getString(R.string.loading));
        request.execute();
    }

    // ── 监听器 ─────────────────────────────────────────────────

    /**
     * 视频数据回调。
     */
    public interface VideoListener {
        void onVideosLoaded(List<ExplainVideoBean.DataResultBean> videos);
        void onVideosEmpty();
    }
}
