/*
 * Retrofit callback that turns a JSON array of returned URLs into one comma-separated string and
 * passes it to the holder's callback. Each returned URL is matched by index to the path in urls.
 * The part before that path is kept, the original path is appended, and a width and height query
 * is added when ViewUtils finds media properties. A failed response passes null. Read and index
 * errors go through onFailure, which may show a toast before passing null.
 */
package app.shop

import android.text.TextUtils
import com.syvilio.tabscanap.util.JsonUtils
import com.syvilio.tabscanap.util.VersionUtils
import com.syvilio.tabscanap.util.ViewUtils
import toast.ToastUtils2
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageUrlCallback(
    private val urls: List<String>,
    private val holder: ResultHolder
) : Callback<ResponseBody> {

    /**
     * Always false here, so each URL goes through the rebuilding branch.
     */
    private val keepRaw = false

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            try {
                val urlArr = JsonUtils.parseList(response.body()!!.string(), String::class.java)
                val sb = StringBuilder()
                for (i in urlArr.indices) {
                    val urlStr = urlArr[i]
                    if (keepRaw) {
                        sb.append(urlStr)
                    } else {
                        // keep the returned prefix and append the original path with its media size
                        val origin = urls[i]
                        // Example: a returned URL "h/x/a.jpg" with origin "x/a.jpg" keeps "h/". If
                        // the origin is absent, indexOf gives -1 and substring throws, which is
                        // caught below.
                        val raw = urlStr.substring(0, urlStr.indexOf(origin))
                        sb.append(raw).append(origin)
                        val property = ViewUtils.getMediaProperty(origin)
                        if (property != null) sb.append("?width=${property.width}&height=${property.height}")
                    }
                    if (i < urlArr.size - 1) {
                        sb.append(",")
                    }
                }
                holder.callback?.invoke(sb.toString())
            } catch (e: IOException) {
                e.printStackTrace()
                onFailure(call, e)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                onFailure(call, e)
            }
        } else {
            holder.callback?.invoke(null)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val msg = VersionUtils.getErrorMessage(t.toString())
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.show(msg)
        }
        holder.callback?.invoke(null)
    }
}
