package com.xiaomi.push;

import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.UserUtils;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import callback.RequestCallback;
import request.ApiRequest;

/**
 * The app's HTTP helper: builds requests to the backend that carry the stored token, and holds
 * state the screens share.
 */
public final class BackendApi {
    /** IV of the push payload cipher. No push server is reached here, so it is a plain constant. */
    public static final byte[] PUSH_IV = new byte[16];
    /** Set when a goods screen sends the user to log in; the goods page reads it once on return. */
    public static boolean goodsLoginPending;

    private BackendApi() {
    }

    private static <T> ApiRequest<T> request(String path, Map<String, ?> params, Class<? extends T> cls,
                                             RequestCallback<T> callback, int method, int paramType) {
        ApiRequest<T> request = new ApiRequest<T>().setup(path, params, cls, callback);
        request.method = method;
        request.paramType = paramType;
        request.setAuthorization(UserUtils.getToken());
        return request;
    }

    /** GET path with params as the query. */
    public static <T> ApiRequest<T> get(String path, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return request(path, params, cls, callback, ApiRequest.GET, ApiRequest.PARAMS_QUERY);
    }

    /** POST params as a JSON body. */
    public static <T> ApiRequest<T> postJson(String path, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return request(path, params, cls, callback, ApiRequest.POST, ApiRequest.PARAMS_JSON);
    }

    /** DELETE path; the id is in the path. */
    public static <T> ApiRequest<T> delete(String path, RequestCallback<T> callback) {
        return request(path, null, null, callback, ApiRequest.DELETE, ApiRequest.PARAMS_QUERY);
    }

    /** Logs in with the body of the callers (username, password, app details); the reply is the token. */
    public static ApiRequest<Token> authenticate(Map<String, ?> body, RequestCallback<Token> callback) {
        ApiRequest<Token> request = new ApiRequest<Token>().setup("api/authenticate", body, Token.class, callback);
        request.method = ApiRequest.POST;
        request.paramType = ApiRequest.PARAMS_JSON;
        return request;
    }

    /** Downloads url to the file at path; the callback gets the file. */
    public static ApiRequest<File> download(String url, String path, RequestCallback<File> callback) {
        ApiRequest<File> request = request(url, null, File.class, callback, ApiRequest.GET, ApiRequest.PARAMS_QUERY);
        request.downloadPath = path;
        return request;
    }

    /** Whether the collection is null or empty. */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Decrypts a push payload with AES/CBC under key and the IV PUSH_IV. */
    public static byte[] decryptPushPayload(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(PUSH_IV));
        return cipher.doFinal(data);
    }

    /** The goods page's state: what the list handed over, its goods and car, and the loaded detail with its first area and language. */
    public static com.syvilio.tabscanap.bean.intent.ProGoodsIntent goodsIntent;
    public static com.syvilio.tabscanap.bean.net.ProGoods goods;
    public static com.syvilio.tabscanap.bean.net.CarInfo goodsCar;
    public static com.syvilio.tabscanap.bean.net.GoodsDetail goodsDetail;
    public static com.syvilio.tabscanap.bean.net.GoodsArea goodsArea;
    public static com.syvilio.tabscanap.bean.net.GoodsLanguage goodsLanguage;
}
