/*
 * Handles a click on an integrals task row in two independent steps: unless the task is already
 * evaluated or has type 12, it builds an evaluate request carrying the task id; then it opens a
 * page. Type 12 tasks open an in-app web page whose address ends with the current user's
 * registration code, while every other type hands its taskUrl to a VIEW intent.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.bean.net.IntegralsTask
import com.syvilio.tabscanap.util.UserUtils
import com.xiaomi.push.BackendApi
import app.shop.IntegralTaskCallback
import app.shop.IntegralsRepository

class IntegralTaskClickListener(
    val evaluated: Boolean,
    val task: IntegralsTask,
    val adapter: IntegralsTasksAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both conditions must hold, so an evaluated task or a type 12 task sends no request.
        if (!evaluated && 12 != task.taskType) {
            val liveData: MutableLiveData<Long> = IntegralsRepository.sumIntegralLiveData
            val params = HashMap<String, Any?>()
            params["id"] = task.id
            val integralsApi = BackendApi.get(
                "api/obdgo-pro-integral-evaluate", params, IntegralsTask::class.java,
                IntegralTaskCallback()
            )
            integralsApi.b()
        }
        if (task.taskType == 12) {
            val context = adapter.context
            // The web page opens only from a BaseWithLayoutActivity; any other context makes a
            // type 12 click do nothing.
            if (context is BaseWithLayoutActivity) {
                val user = UserUtils.getUser()
                context.openWebPage(
                    "",
                    StringBuilder("http://api.share.example/prod-api/operator/bff.op.share/html?type=1&inviteCode=")
                        .append(user?.regCode).toString()
                )
            }
        } else {
            val taskUrl = task.taskUrl
            // A task with no URL gets no page, only the request above.
            if (taskUrl != null) {
                val intent = Intent().apply {
                    // NEW_TASK lets startActivity succeed even when the adapter's context is not
                    // an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(taskUrl)
                }
                adapter.context.startActivity(intent)
            }
        }
    }
}
