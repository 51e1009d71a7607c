package app.data2;

import callback.RequestCallback;

import com.syvilio.tabscanap.bean.net.CodingAlgorithm;

/**
 * 算法密钥请求回调。
 */
public final class AlgorithmKeyCallback extends RequestCallback {

    public final AlgorithmState config;

    public AlgorithmKeyCallback() {
        this.config = AlgorithmState.instance;
    }

    @Override
    public void onSuccess(Object data, String systemTime) {
        CodingAlgorithm coding = (CodingAlgorithm) data;
        String key = coding.getKey();
        config.key = key;
        // On error the key becomes empty and the old key is not kept.
        config.ready = true;
    }

    @Override
    public void onError(String msg) {
        config.key = "";
        config.ready = false;
    }
}
