/*
 * Backs the editable media picker on the refund screen. Positions inside currentList show a
 * thumbnail with a delete button, and one extra position after them shows an add button unless the
 * list holds exactly five items. In videoMode exactly one cell is shown: the video, sized to the
 * screen width with its aspect ratio kept, or the add button when the list is empty. Each cell's
 * clicks go out through listeners built with its position.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.bumptech.glide.Glide
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity.ProRefundMediaCallback
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics
import com.syvilio.tabscanap.bean.normal.MediaProperty
import com.syvilio.tabscanap.databinding.ItemObdgoRefundMediaBinding
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.ViewUtils
import com.syvilio.tabscanobdpro.R
import app.menu.MenuClickListener

class ProRefundMediaAdapter(listener: ProRefundMediaCallback) :
    ListAdapter<MediaProperty, RecyclerView.ViewHolder>(MediaPropertyDiff()) {

    /**
     * The constructor's ProRefundMediaCallback must implement MediaActionListener for this
     * assignment to compile; MediaItemClickListener reads this field.
     */
    val listener: MediaActionListener = listener

    var videoMode = false

    override fun getItemCount(): Int {
        // Video mode shows one cell even when the list is empty, and that cell is then drawn as
        // the add button.
        if (videoMode) {
            return 1
        }
        // Example: three items give four cells, the last one being the add cell; five items give
        // five cells and no add cell.
        return if (currentList.size == 5) currentList.size else currentList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate_root = ItemObdgoRefundMediaBinding.inflate(ViewUtils.inflater(parent), parent, false)
        return ViewHolder(inflate_root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        // getOrNull returns null for the extra add position, which selects the add-cell branch
        // below.
        var prop = currentList.getOrNull(position)
        prop?.apply {
            binding.ivImg.apply {
                binding.ivDel.visibility = View.VISIBLE
                binding.addImage.visibility = View.GONE
                visibility = View.VISIBLE
                Glide.with(context).load(path).into(this)
            }
        } ?: run {
            binding.ivImg.visibility = View.GONE
            binding.ivDel.visibility = View.GONE
            binding.addImage.visibility = View.VISIBLE
        }
        binding.ivPlay.visibility = if (videoMode) View.VISIBLE else View.GONE
        // The null and zero-width checks send the add cell and unsized media to the 100 dp square,
        // so the division below never divides by zero.
        if (videoMode && prop != null && prop.width != 0) {
            // full screen width minus both margins, height keeps the video's aspect ratio
            val view_w =
                ScreenMetrics.widthPixels - ResUtils.dimenPx(R.dimen.dp_15) - ResUtils.dimenPx(R.dimen.dp_15)
            val view_h = view_w * prop.height / prop.width
            ViewUtils.setSize(binding.rlContentView, view_w, view_h)
            binding.tvDuration.text = ViewUtils.formatDuration(prop.videoDuration)
        } else {
            binding.tvDuration.text = ""
            ViewUtils.setSize(binding.rlContentView, ResUtils.dimenPx(R.dimen.dp_100), ResUtils.dimenPx(R.dimen.dp_100))
        }
        // 添加
        binding.addImage.setOnClickListener(MediaItemClickListener(this, position))
        binding.ivImg.setOnClickListener(ItemClickListener(this, position, 2))
        // 删除
        binding.ivDel.setOnClickListener(MenuClickListener(position, 2, this))
    }

    inner class ViewHolder(val binding: ItemObdgoRefundMediaBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives media actions as a kind plus a cell position; the add button reports kind 0.
     */
    interface MediaActionListener {
        fun onMediaAction(kind: Int, position: Int)
    }
}
