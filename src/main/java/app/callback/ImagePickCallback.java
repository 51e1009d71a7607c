/*
 * Acts on a permission result: granted opens the system image picker for external storage images,
 * and denied shows a toast.
 */
package app.callback;

import android.content.Intent;
import android.provider.MediaStore;

import com.syvilio.tabscanap.activity.normal.MyCaptureActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

public final class ImagePickCallback extends ResultObserver {

    public final MyCaptureActivity activity;

    public ImagePickCallback(MyCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        if ((Boolean) o) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back to the activity's onActivityResult under this request
            // code, so the two must match.
            activity.startActivityForResult(intent, 0x3E1);
        } else {
            ResUtils.showToast(R.string.permission_error_msg);
        }
    }
}
