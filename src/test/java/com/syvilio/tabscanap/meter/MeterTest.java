package com.syvilio.tabscanap.meter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsMeterActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccReportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProFuelConsumptionActivity;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.brinorix.AccelerationTest;
import app.fuel.FuelCalcType;
import app.trip.TripStats;
import teststate.TestState;

/** The meter tab's GPS acceleration run and the fuel rate of the live data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeterTest {
    @Test
    public void gpsRunFrom0To100EndsWithItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ProAccGpsMeterActivity meter = Robolectric.buildActivity(ProAccGpsMeterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dial's intro, then the GPS listens
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        float[] speeds = {0f, 1.5f, 0f, 5.56f, 11.12f, 16.67f, 22.23f, 27.78f}; // m/s: idle, roll, stop, 20..100 km/h
        long stopped = 0;
        for (int i = 0; i < speeds.length; i++) {
            Thread.sleep(100); // the test times the run by the wall clock
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setSpeed(speeds[i]);
            if (i == 2) {
                stopped = System.currentTimeMillis();
            }
            shadowOf(locations).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == 0) {
                meter.getBinding().layoutState.startBtn.performClick();
            }
        }
        double elapsed = (System.currentTimeMillis() - stopped) / 1000.0;
        assertEquals(TestState.COMPLETE, AccelerationTest.INSTANCE.getState());
        assertEquals("100", meter.getBinding().tvSpeed.getText().toString());
        assertEquals(elapsed, AccelerationTest.INSTANCE.getElapsedTime(), 0.05);
        assertEquals(100 * 1000.0 / AccelerationTest.INSTANCE.getElapsedTime() / 3600 / 9.8, AccelerationTest.INSTANCE.getResultValue(), 0.05);
        assertEquals(ProAccReportActivity.class.getName(), shadowOf(meter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fuelRateFromIntakePressureUsesTheDisplacement() {
        ProFuelConsumptionActivity fuel = Robolectric.buildActivity(ProFuelConsumptionActivity.class).setup().get();
        TripStats.INSTANCE.reset(FuelCalcType.AKE_PRE);
        TripStats.INSTANCE.setFuelLevelStart(2.0); // the displacement entered, in litres
        CDispDataStreamBeanEvent stream = new CDispDataStreamBeanEvent();
        int[][] rows = {{0x0B, 100}, {0x0C, 3000}, {0x0F, 25}}; // intake kPa, rpm, intake °C
        for (int[] row : rows) {
            CDispDataStreamBeanEvent.RowItem item = new CDispDataStreamBeanEvent.RowItem(row[0], "", "");
            item.strValue = String.valueOf(row[1]);
            stream.rowItems.add(item);
        }
        fuel.addSample(stream, System.currentTimeMillis());
        assertEquals("16.4 L/h", fuel.binding.tvRate.getText().toString());
    }
}
