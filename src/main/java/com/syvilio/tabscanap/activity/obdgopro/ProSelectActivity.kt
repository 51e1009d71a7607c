/*
 * Base activity for screens that take a photo, record a video or receive a picked file, then hand
 * the result to openMediaFile. A choice in pickWayDialog requests permissions, and
 * onPermissionGranted starts the camera for code 0 or TYPE_VIDEO. Once a capture or pick succeeds,
 * onActivityResult asks for storage permissions with TYPE_PICK, which ends in openMediaFile.
 * mediaPath and mediaUri carry the current file between these steps.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.dialog.obdgopro.ProPicturePickWayDialog
import com.syvilio.tabscanap.util.FileUriUtils
import com.syvilio.tabscanobdpro.R
import config.DateFormats
import config.StoragePaths
import java.io.File
import java.util.Date

/**
 * 打开相机拍照或录像
 */
abstract class ProSelectActivity : BaseWithLayoutActivity() {
    var mediaUri: Uri? = null
    var allowVideo = false
    var mediaPath = ""
    val TYPE_PICK = 1
    val TYPE_VIDEO = 2
    /**
     * The dialog is built on first access, so allowVideo must be set before it is first used; each
     * choice made in it is forwarded to requestPermissionsThen.
     */
    val pickWayDialog by lazy {
        ProPicturePickWayDialog(this, allowVideo).apply {
            onPickListener = { messageRes, requestCode, permission ->
                requestPermissionsThen(messageRes, requestCode, permission)
            }
        }
    }

    abstract fun openMediaFile(path: String)

    /**
     * position is the code passed with the permission request: 0 for a photo, TYPE_VIDEO for a
     * video and TYPE_PICK for opening the result. When external storage is not mounted, capture
     * codes do nothing.
     */
    override fun onPermissionGranted(position: Int) {
        when (position) {
            // 拍照
            0 -> {
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val dir = StoragePaths.cameraDir
                    val folder = File(dir)
                    if (!folder.exists()) {
                        // mkdir creates only the last folder of the path, not any missing parents.
                        folder.mkdir()
                    }
                    mediaPath = dir + "IMG_" + DateFormats.fileTimestampFormat.format(Date(System.currentTimeMillis())) + ".jpg"
                    // The empty file exists before the camera app writes into it through
                    // EXTRA_OUTPUT, and it is deleted again if the capture is cancelled.
                    FileUtils.createOrExistsFile(mediaPath)
                    mediaUri = FileUriUtils.getUri(mediaPath)
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)
                        startActivityForResult(this, 991)
                    }
                }
            }
            TYPE_VIDEO -> {
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val dir = StoragePaths.cameraDir
                    val folder = File(dir)
                    if (!folder.exists()) {
                        folder.mkdir()
                    }
                    mediaPath = dir + "VIDEO_" + DateFormats.fileTimestampFormat.format(Date(System.currentTimeMillis())) + ".mp4"
                    FileUtils.createOrExistsFile(mediaPath)
                    mediaUri = FileUriUtils.getUri(mediaPath)
                    Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, mediaUri)
                        // Quality 1 asks for high quality, and the clip is limited to 60 seconds.
                        putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                        putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                        startActivityForResult(this, 986)
                    }
                }
            }
            // For a gallery pick only mediaUri is replaced, so the path passed here is whatever
            // mediaPath last held.
            TYPE_PICK -> openMediaFile(mediaPath)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            992 -> {
                if (resultCode == RESULT_OK) {
                    // data is dereferenced directly when the result is OK; the picked Uri replaces
                    // mediaUri before storage permissions are requested with TYPE_PICK.
                    if (data!!.data != null) {
                        try {
                            mediaUri = data.data
                            requestPermissionsThen(R.string.request_permission_msg, TYPE_PICK, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            986, 991 -> {
                // A cancelled capture removes the file created before the camera started; result
                // codes other than OK or CANCELED leave it in place.
                if (resultCode == RESULT_CANCELED) {
                    FileUtils.delete(mediaPath)
                } else if (resultCode == RESULT_OK) {
                    requestPermissionsThen(R.string.request_permission_msg, TYPE_PICK, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            997 -> {
                // Request 997 rebuilds the screen through initViews.
                initViews()
            }
        }
    }
}
