/*
 * Lazily builds one Retrofit service for the backend and shares it through a synchronized
 * singleton. getApi calls init on each use, so the first caller builds the client from
 * GlobalSettings.baseUrl as it is at that moment. Later changes to that field are not picked up.
 * Every request passes through TokenInterceptor.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.bean.net.LoginBodyBean;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.net.config.TokenInterceptor;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit calls to the backend: multipart uploads, whose reply is a JSON array of the stored
 * files' URLs, and the login that {@link TokenInterceptor} repeats on a 401. Replies arrive on the
 * main thread.
 */
public final class FileUploader {
    private static FileUploader instance;
    public ApiService apiService;

    /**
     * upload and uploadFiles have the same shape. The caller passes the full Authorization header
     * value and a target URL, which Retrofit resolves against the base URL.
     */
    public interface ApiService {
        @Multipart
        @POST
        Call<ResponseBody> upload(@Header("Authorization") String token, @Url String url, @PartMap Map<String, RequestBody> params);

        @Multipart
        @POST
        Call<ResponseBody> uploadFiles(@Header("Authorization") String token, @Url String url, @PartMap Map<String, RequestBody> params);

        @POST("api/authenticate")
        Call<Token> login(@Body LoginBodyBean body);
    }

    public static synchronized FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void init() {
        // Only the first call builds the service; later calls reuse it.
        if (apiService == null) {
            // The callback executor posts each Retrofit callback to this Handler on the main
            // looper.
            Handler main = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(GlobalSettings.baseUrl)
                    .client(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiService.class);
        }
    }

    public ApiService getApi() {
        init();
        return apiService;
    }
}
