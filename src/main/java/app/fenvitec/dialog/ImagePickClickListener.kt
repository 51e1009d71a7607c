/*
 * Handles a tap on a picture-source option: it opens the system content picker, limited to images
 * unless allTypes is set, from the activity with request code 992, then closes the dialog.
 */
package app.fenvitec.dialog

import android.content.Intent
import android.view.View
import com.syvilio.tabscanap.activity.obdgopro.ProSelectActivity
import com.syvilio.tabscanap.dialog.obdgopro.ProPicturePickWayDialog

class ImagePickClickListener(
    val allTypes: Boolean,
    val act: ProSelectActivity,
    val dialog: ProPicturePickWayDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        if (allTypes) {
            intent.setType("*/*")
        } else {
            intent.setType("image/*")
        }
        intent.action = "android.intent.action.GET_CONTENT"
        // 992 is the request code the activity checks for the picked file
        act.startActivityForResult(intent, 992)
        dialog.dismiss()
    }

}
