package accountapi;

import com.syvilio.tabscanap.bean.net.UserNickName;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;

/** Changes the signed-in user's nickname; the reply is the updated account. */
public interface UserNickNameApi {
    @PUT("api/account/nickname")
    Call<ResponseBody> updateNickName(@HeaderMap Map<String, String> headers, @Body UserNickName body);
}
