/*
 * Base for screens that take a photo, record a video or pick media and receive it as a local path
 * through onMediaSelected. A permission grant with identifier 0 or 2 creates an empty file under
 * cameraDir and starts the camera or video app with that file's uri, under code 991 or 986. A
 * successful capture, or a gallery pick under 992, asks for storage permissions with identifier 1,
 * which turns mediaUri into a path for onMediaSelected. mediaUri is the state shared across these
 * steps, and it is saved with the instance state.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.syvilio.tabscanap.util.FileUriUtils;
import com.syvilio.tabscanobdpro.R;

import java.io.File;
import java.util.Date;

import config.DateFormats;
import config.StoragePaths;

public abstract class A1SelectActivity extends A1BaseActivity {

    /**
     * Set before the capture app starts or from the gallery result, and read when the result or
     * permission grant comes back. It is saved because the activity can be recreated while another
     * app is in front.
     */
    public Uri mediaUri;
    public final String imageMimeType = "image/*";

    @Override
    public final void onPermissionGranted(int identifier) {
        switch (identifier) {
            case 0:
                // Without mounted external storage, nothing is launched.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File path = new File(StoragePaths.cameraDir);
                    if (!path.exists()) {
                        // mkdir creates only the last directory level.
                        path.mkdir();
                    }
                    String name = DateFormats.fileTimestampFormat.format(new Date(System.currentTimeMillis()));
                    String filename = StoragePaths.cameraDir + "IMG_" + name + ".jpg";
                    // The file exists before its uri is given to the capture app as the output
                    // target.
                    FileUtils.createOrExistsFile(filename);
                    mediaUri = FileUriUtils.getUri(filename);
                    // 通过摄像头拍照获取图片
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
                    startActivityForResult(cameraIntent, 991);
                }
                break;
            case 2:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File path = new File(StoragePaths.cameraDir);
                    if (!path.exists()) {
                        path.mkdir();
                    }
                    String name = DateFormats.fileTimestampFormat.format(new Date(System.currentTimeMillis()));
                    String filename = StoragePaths.cameraDir + "VIDEO_" + name + ".mp4";
                    FileUtils.createOrExistsFile(filename);
                    mediaUri = FileUriUtils.getUri(filename);
                    Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
                    // Quality 1 means high quality, and the limit is 60 seconds.
                    videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                    startActivityForResult(videoIntent, 986);
                }
                break;
            case 1:
                // Identifier 1 is the one requested after a capture or a gallery result.
                onMediaSelected(FileUriUtils.uriToPath(this, mediaUri));
                break;
        }
    }

    public abstract void onMediaSelected(String fileName);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mediaUri", mediaUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("mediaUri")) {
            mediaUri = savedInstanceState.getParcelable("mediaUri");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 991: photo capture, 986: video capture
            case 991:
            case 986:
                // A cancelled capture leaves an empty placeholder file, so it is deleted; other
                // result codes do nothing.
                if (resultCode == RESULT_CANCELED) {
                    FileUtils.delete(mediaUri.getPath());
                } else if (resultCode == RESULT_OK) {
                    requestPermissionsThen(R.string.request_permission_msg, 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // 997 only reloads the views.
            case 997:
                setupViews();
                break;
            // 992: media picked from the gallery
            case 992:
                // Needs an OK result that carries a uri. The picked uri replaces mediaUri before
                // the same storage request that follows a capture.
                if (resultCode == RESULT_OK && data.getData() != null)
                    try {
                        mediaUri = data.getData();
                        requestPermissionsThen(R.string.request_permission_msg, 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
        }
    }
}
