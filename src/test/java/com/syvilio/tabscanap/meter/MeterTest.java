/*
 * Exercises the meter tab's acceleration runs and its fuel-rate screen under Robolectric.
 * runFrom0To100 feeds a fixed list of GPS speeds to a built acceleration screen and presses start
 * after the first fix. It checks that AccelerationTest.INSTANCE completes with an elapsed time
 * matching the wall clock, then returns the report intent and destroys the screen. grantCapture
 * answers the screen-capture consent with a projection binder. open selects a mode on the choose
 * screen and builds the activity it starts. AccelerationTest.INSTANCE is one object shared by all
 * the runs and tests.
 */
package com.syvilio.tabscanap.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.obdgopro.ProAccActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccChooseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsMeterActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsRealActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccReportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProFuelConsumptionActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.brinorix.AccelerationTest;
import app.data2.ScreenRecorder;
import app.fenvitec.dialog.DisplacementInputDialog;
import app.fuel.FuelCalcType;
import app.trip.FuelRateCalculator;
import teststate.TestState;

/** The meter tab's acceleration runs and the fuel rate of the live data. */
@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    /**
     * Each round sleeps 10 ms of wall time and advances the main looper by 100 ms of Robolectric
     * time, so delayed tasks can run; it gives up after 500 rounds and then fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Drives the run by GPS fixes (idle, roll, stop, 20..100 km/h), timed by the wall clock; returns the report opened. */
    private static Intent runFrom0To100(ActivityController<? extends ProAccActivity> screen) throws Exception {
        ProAccActivity acc = screen.get();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // In km/h these speeds are 0, 5.4, 0, then about 20, 40, 60, 80 and 100: 27.78 × 3.6 ≈
        // 100.0.
        float[] speeds = {0f, 1.5f, 0f, 5.56f, 11.12f, 16.67f, 22.23f, 27.78f}; // m/s
        long stopped = 0;
        for (int i = 0; i < speeds.length; i++) {
            // Each fix is 100 ms apart in real time, because the run's time comes from the wall
            // clock and not from the Robolectric clock.
            Thread.sleep(100); // the run is timed by the wall clock
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setSpeed(speeds[i]);
            // stopped is read just before the zero fix at index 2. Five more fixes follow at 100
            // ms each, so the expected elapsed time is about 0.5 s plus processing time, and it
            // must match within 0.05 s.
            if (i == 2) {
                stopped = System.currentTimeMillis();
            }
            shadowOf(locations).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            // The start button must already be visible after the first fix; it is clicked then,
            // before the roll.
            if (i == 0) {
                assertEquals(View.VISIBLE, acc.getLayoutState().startBtn.getVisibility());
                acc.getLayoutState().startBtn.performClick();
            }
        }
        double elapsed = (System.currentTimeMillis() - stopped) / 1000.0;
        assertEquals(TestState.COMPLETE, AccelerationTest.INSTANCE.getState());
        assertEquals(elapsed, AccelerationTest.INSTANCE.getElapsedTime(), 0.05);
        Intent report = shadowOf(acc).getNextStartedActivity();
        assertEquals(ProAccReportActivity.class.getName(), report.getComponent().getClassName());
        // Destroying the screen after the report is taken makes it stop listening to the GPS.
        screen.destroy(); // it stops listening to the GPS
        return report;
    }

    /** The user grants the screen capture: the system hands back its projection token. */
    private static void grantCapture(ProAccGpsRealActivity real) {
        // The proxy answers true to any boolean method, 0 to any int method and null to the rest,
        // so calls on the projection return without doing anything.
        IMediaProjection granted = (IMediaProjection) Proxy.newProxyInstance(MeterTest.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (p, m, args) -> m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null);
        Binder token = new Binder();
        // attachInterface makes queryLocalInterface with this descriptor return the proxy, so the
        // binder can be taken for an IMediaProjection.
        token.attachInterface(granted, IMediaProjection.class.getName());
        // Answers the consent request the screen started for a result with RESULT_OK and the token
        // under EXTRA_MEDIA_PROJECTION.
        Intent consent = shadowOf(real).getNextStartedActivityForResult().intent;
        shadowOf(real).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token));
    }

    /** Picks the mode on the acceleration test selection (GPS is its source) and opens the screen its start launches. */
    private static <T extends ProAccActivity> ActivityController<T> open(ProAccChooseActivity choose, View mode, Class<T> screen) {
        mode.performClick();
        choose.binding.btnStart.performClick();
        // The started activity is read from the application's shadow, not from the choose
        // screen's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** The report's time is the run's own. */
    private static void assertReportShowsTheRun(Intent report) {
        ProAccReportActivity shown = Robolectric.buildActivity(ProAccReportActivity.class, report).setup().get();
        // The text is the shared test's elapsed time with two decimals in the default locale; for
        // example 0.5 gives "0.50 s".
        assertEquals(String.format(Locale.getDefault(), "%.2f s", AccelerationTest.INSTANCE.getElapsedTime()), shown.getBinding().tvResult.getText().toString());
    }

    @Test
    public void imperialRunKeepsItsTopSpeedInMph() {
        AccelerationTest test = AccelerationTest.INSTANCE;
        // configure(true, false) sets the imperial run, and the top speed is kept in mph: 100 km/h
        // × 0.6214 ≈ 62.1, checked within 0.1.
        test.configure(true, false);
        test.reset();
        test.setLastTime(0);
        test.setSpeed(1);
        test.onSpeedUpdate(0, 1); // standing
        test.onSpeedUpdate(100, 2); // 100 km/h
        assertEquals(62.1, test.getMaxSpeed(), 0.1);
    }

    @Test
    public void gpsRunFrom0To100EndsWithItsTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ProAccGpsMeterActivity> screen = Robolectric.buildActivity(ProAccGpsMeterActivity.class).setup();
        ProAccGpsMeterActivity meter = screen.get();
        // Advances 3 s of Robolectric time before the run starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dial's intro, then the GPS listens
        runFrom0To100(screen);
        // The last fix of 27.78 m/s rounds to 100 km/h.
        assertEquals("100", meter.getBinding().tvSpeed.getText().toString());
        // 100 km/h is 27.78 m/s. Dividing by the elapsed time and by 9.8 gives the result in g;
        // for example, 0.5 s gives 27.78 / 0.5 / 9.8 ≈ 5.67.
        assertEquals(100 * 1000.0 / AccelerationTest.INSTANCE.getElapsedTime() / 3600 / 9.8, AccelerationTest.INSTANCE.getResultValue(), 0.05);
    }

    @Test
    public void realRoadRunIsRecordedAndTimedToTheHundredth() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ProAccGpsRealActivity> screen = Robolectric.buildActivity(ProAccGpsRealActivity.class).setup();
        grantCapture(screen.get());
        Intent report = runFrom0To100(screen);
        ShadowMediaRecorder recorder = shadowOf(ScreenRecorder.InstanceHolder.instance.recorder);
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().matches(".*/Movies/HD[^/]*\\.mp4"));
        // Once the run is over the recorder is released, and its output file follows the
        // Movies/HD….mp4 pattern.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertReportShowsTheRun(report);
    }

    @Test
    public void gpsMeterRealRoadAndMeterAgainEachEndInTheirOwnReport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GlobalSettings.baseUrl = "http://127.0.0.1:9/"; // no server: the tab's own requests fail
        ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        main.binding.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.meter_acc).performClick();
        // The choose screen is built from the intent the meter_acc click started.
        ProAccChooseActivity choose = Robolectric.buildActivity(ProAccChooseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ActivityController<ProAccGpsMeterActivity> meter = open(choose, choose.binding.modeMeter, ProAccGpsMeterActivity.class);
        waitFor(() -> meter.get().getCaptureStarted()); // the dial's intro, then the GPS listens
        assertReportShowsTheRun(runFrom0To100(meter));

        ActivityController<ProAccGpsRealActivity> real = open(choose, choose.binding.modeReal, ProAccGpsRealActivity.class);
        grantCapture(real.get());
        MediaRecorder before = ScreenRecorder.InstanceHolder.instance.recorder;
        Intent report = runFrom0To100(real);
        assertNotSame(before, ScreenRecorder.InstanceHolder.instance.recorder); // the start made its own, with the projection
        ShadowMediaRecorder recorder = shadowOf(ScreenRecorder.InstanceHolder.instance.recorder);
        assertTrue(recorder.getOutputPath(), recorder.getOutputPath().matches(".*/Movies/HD[^/]*\\.mp4"));
        assertReportShowsTheRun(report);

        // A meter run after a real-road run must still start and reach its own report.
        ActivityController<ProAccGpsMeterActivity> again = open(choose, choose.binding.modeMeter, ProAccGpsMeterActivity.class);
        waitFor(() -> again.get().getCaptureStarted());
        assertReportShowsTheRun(runFrom0To100(again));
    }

    @Test
    public void fuelScreenAsksTheDisplacementAndShowsTheRateOfTheReadings() throws Exception {
        GlobalSettings.baseUrl = "http://127.0.0.1:9/"; // no server: the tab's own requests fail
        // VciStatus is set before the main screen is built.
        JNIConstant.VciStatus = 1;
        ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        main.binding.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.meter_fuel).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ProFuelConsumptionActivity fuel = Robolectric.buildActivity(ProFuelConsumptionActivity.class, open).setup().get();

        // The stand-in car reports the intake pressure but no fuel rate or air flow.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DisplacementInputDialog);
        DisplacementInputDialog dialog = (DisplacementInputDialog) ShadowDialog.getLatestDialog();
        // The same displacement, 1.8, is passed to litresPerHour when the expected rate is worked
        // out below.
        dialog.inputEdit.setText("1.8");
        dialog.confirmTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The expected rate uses the AKE_PRE calculation on the screen's own data-stream values
        // with a displacement of 1.8, formatted as "%.1f L/h". The wait lasts until some rows have
        // refreshed and tvRate shows that text.
        waitFor(() -> fuel.dataStreamEvent.getRefreshRowNumber().size() > 0 && String.format(Locale.getDefault(), "%.1f L/h",
                FuelRateCalculator.INSTANCE.litresPerHour(FuelCalcType.AKE_PRE, pid -> FuelRateCalculator.INSTANCE.pidValue(fuel.dataStreamEvent, pid), 1.8))
                .contentEquals(fuel.binding.tvRate.getText()));
        // Leaving the screen ends the diagnostic session; the wait lasts until isDiagnosticExit is
        // set.
        fuel.onBackPressed();
        waitFor(() -> JNIConstant.isDiagnosticExit);
    }
}
