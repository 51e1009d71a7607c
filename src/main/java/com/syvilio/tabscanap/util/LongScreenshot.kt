/*
 * Captures a view as a PNG file by drawing it into a bitmap sized to its full content. The suspend
 * versions report success as a Boolean; the listener version does all the work synchronously for
 * Java callers.
 */
package com.syvilio.tabscanap.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**支持长图截屏
 * 本质就是一个大 View 的 draw
 */
object LongScreenshot {
    suspend fun saveGroupScreenshot(viewGroup:ViewGroup, savePath:String) :Boolean {
        val height = viewGroup.height
        // Only bitmap allocation and the file write go to Dispatchers.IO. draw stays on the
        // caller's dispatcher, where the view belongs.
        val bitmap = withContext(Dispatchers.IO){
            Bitmap.createBitmap(viewGroup.width, height, Bitmap.Config.ARGB_8888)
        }
        val canvas =  Canvas(bitmap)
        viewGroup.draw(canvas)
        return withContext(Dispatchers.IO) {
            // recycle runs once save has returned, whatever the result, so the bitmap is freed
            // before the Boolean goes back.
            ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG).also {
                bitmap.recycle()
            }
        }
    }

    suspend fun saveScrollScreenshot(scrollView: NestedScrollView, savePath:String): Boolean {
        // The bitmap takes the first child's height, not the viewport's. A 600 px tall scroll view
        // holding a 2400 px child gives a width × 2400 bitmap.
        val childHeight = scrollView.getChildAt(0).height
        val bitmap = withContext(Dispatchers.IO){
            Bitmap.createBitmap(scrollView.width, childHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas =  Canvas(bitmap)
        scrollView.draw(canvas)
        return withContext(Dispatchers.IO) {
            ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG).also {
                bitmap.recycle()
            }
        }
    }

    /** Hears how a screenshot taken for a Java caller went. */
    interface ResultListener {
        fun onOk(result: Bitmap, fileName: String?)
        fun onError(t: Throwable)
    }

    /** For Java callers: draws and saves at once on the calling (main) thread, then tells the listener. */
    fun saveGroupScreenshot(viewGroup: ViewGroup, savePath: String, listener: ResultListener) {
        try {
            val bitmap = Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
            viewGroup.draw(Canvas(bitmap))
            // The bitmap is not recycled here, because onOk hands it to the listener.
            if (ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG)) {
                listener.onOk(bitmap, savePath)
            } else {
                // A false result from save is reported as an IOException carrying the path.
                listener.onError(java.io.IOException(savePath))
            }
        } catch (t: Throwable) {
            // Failures while creating, drawing or saving are reported through onError instead of
            // being thrown.
            listener.onError(t)
        }
    }
}
