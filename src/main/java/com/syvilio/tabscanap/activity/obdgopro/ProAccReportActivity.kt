/*
 * Fills the report screen from the AccelerationTest singleton's last run, in the units that run
 * used, and lists its speed-by-time samples through SpeedRowAdapter. The share button saves the
 * scrollable report as a PNG and offers it through a share chooser only if saving succeeds. The
 * loading indicator is hidden either way.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brinorix.AccelerationTest
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher
import com.syvilio.tabscanap.bean.net.CarInfo
import com.syvilio.tabscanap.databinding.ActObdgoProAccReportBinding
import com.syvilio.tabscanap.util.FileUriUtils
import com.syvilio.tabscanap.util.LongScreenshot
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * The result of an acceleration run: the time to the target speed, the average acceleration up to
 * it, the highest speed and acceleration, the distance, and the speed at each moment. The report
 * can be shared as a picture.
 */
class ProAccReportActivity : BaseWithLayoutActivity() {
    val binding: ActObdgoProAccReportBinding by lazy { ActObdgoProAccReportBinding.inflate(layoutInflater) }
    /**
     * Starts empty until loadReport fills its rows.
     */
    val itemAdapter = SpeedRowAdapter()
    /**
     * Taken from the test only while nothing is set, so a car that is already chosen is kept.
     */
    var selectedCar: CarInfo? = null

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding.btnBack.setOnClickListener(NormalClickDispatcher(6, this))
        binding.btnShare.setOnClickListener(TypedClickListener(0, this, binding))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = itemAdapter
        lifecycleScope.launch { loadReport() }
    }

    /** Shows the last run of AccelerationTest. */
    fun loadReport() {
        val test = AccelerationTest
        if (selectedCar == null) selectedCar = test.carInfo
        val speedUnit = if (test.imperial) "mph" else "km/h"
        val distanceUnit = if (test.imperial) "ft" else "m"
        // Null parts are skipped, so year 2019 with no brand and model X reads 2019 X; with no car
        // the line is empty.
        binding.tvCar.text = selectedCar?.let { listOfNotNull(it.year, it.brand, it.carMode).joinToString(" ") } ?: ""
        // The product is truncated, so 6 steps of 10.0 give 60.
        val target = (test.stepsReached * test.stepSize).toInt()
        binding.tvResultTitle.text = ResUtils.getString(R.string.acc_report_result, target, speedUnit)
        // Formatting with the default locale uses the device's decimal separator, so 5.237 shows
        // as 5.24 s or as 5,24 s.
        binding.tvResult.text = String.format(Locale.getDefault(), "%.2f s", test.elapsedTime)
        binding.tvTime.text = String.format(Locale.getDefault(), "%.2f g", test.resultValue)
        binding.tvMaxSpeed.text = String.format(Locale.getDefault(), "%.0f %s", test.maxSpeed, speedUnit)
        binding.tvMaxAcceleration.text = String.format(Locale.getDefault(), "%.2f g", test.maxAcceleration)
        binding.tvDistance.text = String.format(Locale.getDefault(), "%.1f %s", test.distance, distanceUnit)
        // One row per sample, in the map's iteration order; a sample of 1.5 s at 32 km/h reads
        // 1.50 s    32.0 km/h.
        itemAdapter.rows = test.speedByTime.entries.map {
            String.format(Locale.getDefault(), "%.2f s    %.1f %s", it.key, it.value, speedUnit)
        }
        // The whole list was replaced, so every row is bound again.
        itemAdapter.notifyDataSetChanged()
    }

    /** Saves the whole report as a picture and offers it to share. */
    suspend fun shareReport(binding: ActObdgoProAccReportBinding) {
        showLoading()
        // The file name is the current time in milliseconds, so each share writes a new file in
        // the public DCIM folder.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path +
                File.separator + System.currentTimeMillis() + ".png"
        if (LongScreenshot.saveScrollScreenshot(binding.scrollReport, path)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, FileUriUtils.getUri(path))
            intent.type = "image/*"
            startActivity(Intent.createChooser(intent, ResUtils.getString(R.string.share_to)))
        }
        hideLoading()
    }

    /** The speed at each moment of the run. */
    class SpeedRowAdapter : RecyclerView.Adapter<SpeedRowAdapter.Holder>() {
        var rows: List<String> = emptyList()

        /**
         * The row layout's root must be a TextView; otherwise the cast throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_acc_report_row, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = rows[position]
        }

        override fun getItemCount() = rows.size

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
