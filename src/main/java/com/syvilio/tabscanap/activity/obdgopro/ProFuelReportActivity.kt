/*
 * Shows the totals of the trip just measured, all read from the shared TripStats object. initViews
 * wires the back and share buttons and fills the five figures.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.View
import app.trip.TripStats
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.databinding.ActObdgoProFuelReportBinding
import java.util.Locale

/** The fuel consumption of the trip just measured; it can be shared as a picture. */
class ProFuelReportActivity : BaseWithLayoutActivity() {
    /**
     * Inflated on first access, so createContentView and initViews share one binding whichever
     * runs first.
     */
    val binding: ActObdgoProFuelReportBinding by lazy { ActObdgoProFuelReportBinding.inflate(layoutInflater) }

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding.btnBack.setOnClickListener { TypedBackCallback(this, 0).onAction() }
        binding.btnShare.setOnClickListener(FuelReportShareListener(this))
        // TripStats is read once here, so the screen does not follow later changes to the trip.
        val trip = TripStats
        binding.tvTime.text = trip.getFormatElapsed()
        binding.tvDistance.text = String.format(Locale.getDefault(), "%.2f km", trip.distanceKm)
        binding.tvFuelUsed.text = String.format(Locale.getDefault(), "%.2f L", trip.fuelUsedTotal)
        binding.tvConsumption.text = trip.getFormatConsumption()
        // Only the average speed gets its unit appended here; the other formatted values are shown
        // as TripStats gives them.
        binding.tvAverageSpeed.text = trip.getFormatSpeed() + " km/h"
    }
}
