/*
 * Delivers the outcome of an explain-video list request to the listeners kept in the given
 * ExplainVideoManager's listeners list. Each branch takes a shallow clone of that list and calls
 * one method on every listener in it, so listeners added or removed during a call do not change
 * the current pass.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.ExplainVideoBean;
import com.syvilio.tabscanap.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback;

/**
 * 说明视频列表请求回调，在请求结果到达后通知 {@link ExplainVideoManager} 的监听者。
 *
 * <p>请求完成时如果有数据则通知 {@code onExplainVideosLoaded}，
 * 无数据则通知 {@code onLoading}，错误时通知 {@code onError}。
 */
public final class ExplainVideoCallback extends RequestCallback {

    public final ExplainVideoManager listeners;

    public ExplainVideoCallback(ExplainVideoManager listeners) {
        this.listeners = listeners;
    }


    @Override
    public void onError(String msg) {
        // The superclass handles the message first; listeners then get onError with no message.
        super.onError(msg);
        {
            ArrayList<ExplainVideoManager.ExplainVideoListener> clone =
                    (ArrayList<ExplainVideoManager.ExplainVideoListener>) listeners.listeners.clone();
            int size = clone.size();
            for (int i = 0; i < size; i++) {
                clone.get(i).onError();
            }
        }
    }

    @Override
    public void onSuccess(Object data, String success) {
        ExplainVideoBean explainVideoBean = (ExplainVideoBean) data;
        // A null or empty result list counts as no data and reports onLoading rather than an
        // error.
        if (explainVideoBean.getDataResult() == null ||
                explainVideoBean.getDataResult().size() == 0) {
            ArrayList<ExplainVideoManager.ExplainVideoListener> clone =
                    (ArrayList<ExplainVideoManager.ExplainVideoListener>) listeners.listeners.clone();
            int size = clone.size();
            for (int i = 0; i < size; i++) {
                clone.get(i).onLoading();
            }
        } else {
            // Every listener receives the same list instance taken from the bean.
            List<ExplainVideoBean.DataResultBean> dataResultBeans = explainVideoBean.getDataResult();
            ArrayList<ExplainVideoManager.ExplainVideoListener> clone =
                    (ArrayList<ExplainVideoManager.ExplainVideoListener>) listeners.listeners.clone();
            int size = clone.size();
            for (int i = 0; i < size; i++) {
                clone.get(i).onExplainVideosLoaded(dataResultBeans);
            }
        }
        int debug = AppConstants.DEBUG;
    }
}
