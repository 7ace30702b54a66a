package com.zennotor.vcc.android.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * The screen during a call held to the ear: the proximity wake lock is taken and the sensor listened to while the
 * call runs; a reading of 0 (near) turns the screen off, anything else on; releasing frees the lock and stops
 * listening. A device without a proximity sensor gets no lock.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityWakelockHelperTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Test
    fun theLockIsHeldWhileTheCallRunsAndNearTurnsTheScreenOff() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, true)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(sensors).addSensor(sensor)
        val screen = mutableListOf<String>()
        val helper = ProximityWakelockHelper(context)
        helper.sensorListener = object : ProximityWakelockHelper.ProximitySensorListener {
            override fun onScreenTurnedOff() { screen += "off" }
            override fun onScreenTurnedOn() { screen += "on" }
        }

        helper.newWakelock()
        helper.acquireWakeLock()
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        assertTrue(shadowOf(sensors).hasListener(helper))

        helper.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0f)).build())
        helper.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(5f)).build())
        assertEquals(listOf("off", "on"), screen)

        helper.releaseWakeLock()
        assertFalse(lock.isHeld)
        assertFalse(shadowOf(sensors).hasListener(helper))
    }

    @Test
    fun withoutAProximitySensorNoLockIsTaken() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, false)
        val helper = ProximityWakelockHelper(context)
        helper.newWakelock()
        helper.acquireWakeLock()
        assertEquals(null, ShadowPowerManager.getLatestWakeLock())
        helper.releaseWakeLock()
    }
}
