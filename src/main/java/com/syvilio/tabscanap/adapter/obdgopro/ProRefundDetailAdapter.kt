/*
 * Shows a read-only list of refund media. Each item loads its path into the image with Glide,
 * hides the delete and add controls, and sends clicks on the content view through
 * AdapterClickListener with kind 5. With videoMode set, a play icon shows, the item is sized to
 * the screen width less two margins with the media's aspect ratio kept, and the duration text is
 * filled. Otherwise each item is a fixed 100 dp square with no duration.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvilio.tabscanap.activity.obdgopro.AdapterClickListener
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics
import com.syvilio.tabscanap.bean.normal.MediaProperty
import com.syvilio.tabscanap.databinding.ItemObdgoRefundMediaBinding
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.ViewUtils
import com.syvilio.tabscanobdpro.R

class ProRefundDetailAdapter : ListAdapter<MediaProperty, RecyclerView.ViewHolder>(MediaPropertyDiff()) {

    var videoMode = false

    override fun getItemCount(): Int {
        // Unlike the editable media adapter, no extra add cell is counted.
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate_root = ItemObdgoRefundMediaBinding.inflate(ViewUtils.inflater(parent), parent, false)
        return ViewHolder(inflate_root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        var prop = currentList.getOrNull(position)
        if (prop != null) {
            binding.ivImg.apply {
                binding.ivDel.visibility = View.GONE
                binding.addImage.visibility = View.GONE
                visibility = View.VISIBLE
                Glide.with(context).load(prop.path).into(this)
            }
            binding.rlContentView.setOnClickListener(AdapterClickListener(5, this@ProRefundDetailAdapter, prop))
        }
        binding.ivPlay.visibility = if (videoMode) View.VISIBLE else View.GONE
        // Since getItemCount equals currentList.size, prop is never null at bind time, which keeps
        // the !! below from failing.
        if (videoMode && prop?.width != 0) {
            // full screen width minus both margins, height keeps the video's aspect ratio
            val view_w =
                ScreenMetrics.widthPixels - ResUtils.dimenPx(R.dimen.dp_15) - ResUtils.dimenPx(R.dimen.dp_15)
            // Integer math: with a 1000 px screen and 45 px margins, view_w is 910, and a 1920 by
            // 1080 video gives 910*1080/1920 = 511 px.
            val view_h = view_w * prop!!.height / prop.width
            ViewUtils.setSize(binding.rlContentView, view_w, view_h)
            binding.tvDuration.text = ViewUtils.formatDuration(prop.videoDuration)
        } else {
            binding.tvDuration.text = ""
            // Photos, and videos whose width is 0, get the fixed square, which avoids a division
            // by zero.
            ViewUtils.setSize(binding.rlContentView, ResUtils.dimenPx(R.dimen.dp_100), ResUtils.dimenPx(R.dimen.dp_100))
        }
    }

    inner class ViewHolder(val binding: ItemObdgoRefundMediaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
