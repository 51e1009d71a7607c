/*
 * Handles the server's reply to a nickname change. On an HTTP success status, the shared User gets
 * the new nickname and is saved through UserUtils. Otherwise a toast shows an error: the "title"
 * field of the error body's JSON when there is one, else the HTTP reason phrase. Both onResponse
 * and onFailure end by posting the user to state.userLiveData, so observers get a value whatever
 * the outcome.
 */
package account;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewmodel.UserNickNameState;

/**
 * The answer to a nickname change. Accepted: the account gets the new nickname, is stored and
 * posted. Refused or failed: the server's message is shown and the account is posted unchanged.
 */
public final class UserNickNameCallback implements Callback<ResponseBody> {
    public final UserNickNameState state;
    public final User user;
    public final String nickName;

    public UserNickNameCallback(UserNickNameState state, User user, String nickName) {
        this.state = state;
        this.user = user;
        this.nickName = nickName;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            user.setNickName(nickName);
            UserUtils.saveUser(user);
        } else {
            String message = response.message();
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // A body that cannot be read or is not JSON is caught and ignored, so the
                    // reason phrase stays the message; a body whose object has a "title" replaces
                    // it.
                    JsonElement json = JsonParser.parseString(errorBody.string());
                    if (json.isJsonObject() && json.getAsJsonObject().has("title")) {
                        message = json.getAsJsonObject().get("title").getAsString();
                    }
                } catch (IOException | RuntimeException ignored) {
                }
            }
            ResUtils.showToast(VersionUtils.parseErrorMessage(message));
        }
        // This runs after both branches. When the change is refused, the posted user still has its
        // old nickname, because setNickName runs only on success.
        state.userLiveData.postValue(user);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ResUtils.showToast(VersionUtils.parseErrorMessage(t.getMessage()));
        state.userLiveData.postValue(user);
    }
}
