/*
 * When the earlier step completes, asks for read and write external storage permissions. The grant
 * result goes to a FilterTwoClickListener for the same activity.
 */
package app.click;

import com.syvilio.tabscanap.activity.ExternalActivity;
import com.syvilio.tabscanap.util.ResultObserver;

public final class FilterOneClickListener extends ResultObserver {
    public final ExternalActivity activity;

    @Override
    public final void onComplete() {
        ExternalActivity externalActivity = this.activity;
        externalActivity.rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new FilterTwoClickListener(externalActivity));
    }

    public FilterOneClickListener(ExternalActivity externalActivity) {
        super();
        this.activity = externalActivity;
    }
}
