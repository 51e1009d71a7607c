package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.UserUtils;

import accountapi.UserNickNameRepository;

/**
 * The account whose nickname is being changed. It starts as the stored account; after each
 * answer of the server, {@link #state} (the same live data as {@link #userLiveData}) holds the
 * account as it now is.
 */
public final class UserNickNameState {
    public final UserNickNameRepository repository;
    public final MutableLiveData<User> userLiveData;
    public final MutableLiveData<User> state;

    public UserNickNameState(UserNickNameRepository repository) {
        this.repository = repository;
        userLiveData = new MutableLiveData<>(UserUtils.getUser());
        state = userLiveData;
    }
}
