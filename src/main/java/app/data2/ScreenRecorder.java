/*
 * Records the screen to an MP4 file by mirroring the display into a virtual display whose surface
 * feeds a MediaRecorder. resultCode and resultData, the screen-capture permission result, must be
 * set before start, which reuses an existing projection. stop ends recording and releases the
 * display, the projection and the recorder, in that order.
 */
package app.data2;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;

import java.io.IOException;
import java.util.Date;

import config.DateFormats;
import listener.Listener;

/**
 * 屏幕录制控制器，封装 {@link MediaProjection} + {@link MediaRecorder} 的组合。
 *
 * <p>单例模式，通过 {@code start} 启动录制（需要屏幕投影授权结果），
 * 通过 {@link #stop()} 停止并释放资源。
 */
public final class ScreenRecorder extends ListenerRegistry<Listener> {

    /**
     * The screen size is read once, when the single instance is built.
     */
    public final int width = ScreenMetrics.widthPixels;
    public final int height = ScreenMetrics.heightPixels;

    public int resultCode;
    public Intent resultData;
    public MediaProjection projection;
    public VirtualDisplay display;
    public MediaRecorder recorder;

    /** 录制状态标记 */
    public boolean recording = false;

    /** 停止录制，释放投影、录制器和VirtualDisplay等资源 */
    public void stop() {
        // recorder.stop is called only while recording, and the flag is cleared first.
        if (recording && recorder != null) {
            recording = false;
            recorder.stop();
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        if (recorder != null) {
            recorder.release();
        }
    }


    public void start() {
        if (projection == null) {
            MediaProjectionManager manager = (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // getMediaProjection returns null when the permission result was not granted. In that
            // case this call sets up no display and no new recorder.
            projection = manager.getMediaProjection(resultCode, resultData);
        }
        if (projection != null) {
            int dpi = ScreenMetrics.densityDpi;

            Date date;
            String time;
            date = new Date(System.currentTimeMillis());
            // Spaces are removed from the timestamp, so the file name (HD, then the formatted
            // time, then .mp4, in the app's Movies folder) contains none.
            time = DateFormats.fileTimestampFormat.format(date).replace(" ", "");
            recorder = new MediaRecorder();
            // MediaRecorder requires the video source before the output format, and the size and
            // encoder after it, all before prepare.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//输出格式MPEG_4
            String file = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/HD" + time + ".mp4";
            recorder.setOutputFile(file);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);///视频编码格式H264

            //影响清晰度等
            recorder.setVideoEncodingBitRate(5 * width * height);
            //视频帧率
            recorder.setVideoFrameRate(60);

            try {
                recorder.prepare();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
                // On a failed prepare, the recorder is released and cleared, so no virtual display
                // is created and recording does not start.
                recorder.release();
                recorder = null;
                return;
            }

            // The virtual display renders into the recorder's input surface, which exists only
            // after prepare. From Android 14 on a projection takes a callback before it captures.
            projection.registerCallback(new MediaProjection.Callback() {
            }, null);
            display = projection.createVirtualDisplay("ACC_OBD", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    recorder.getSurface(), null, null);
        }

        if (recorder != null) {
            recording = true;
            recorder.start();
        }
    }

    /**
     * The holder idiom creates the instance when InstanceHolder is first initialized.
     */
    public static final class InstanceHolder {
        public static final ScreenRecorder instance = new ScreenRecorder();
    }

}
