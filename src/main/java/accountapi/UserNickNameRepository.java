/*
 * Builds a Retrofit client for UserNickNameApi at GlobalSettings.baseUrl with Gson conversion,
 * plus a header map with the user's token as Authorization. The token is read once, in the
 * constructor, so later token changes do not reach an existing repository.
 */
package accountapi;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where a nickname change goes: the backend's UserNickNameApi, sent with the signed-in user's
 * token.
 */
public final class UserNickNameRepository {
    public final Object api;
    public final Map<String, String> headers = new HashMap<>();

    public UserNickNameRepository() {
        api = new Retrofit.Builder().baseUrl(GlobalSettings.baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(UserNickNameApi.class);
        headers.put("Authorization", UserUtils.getToken());
    }
}
