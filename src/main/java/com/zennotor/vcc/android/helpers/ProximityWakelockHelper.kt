/*
 * Holds a proximity screen-off wake lock and forwards proximity readings to sensorListener.
 * newWakelock must run first; it creates the sensor and the lock only when the device has a
 * proximity sensor. acquireWakeLock holds the lock and registers for readings. releaseWakeLock
 * releases the lock, preferring the flagged release(int) overload, and then unregisters.
 */
package com.zennotor.vcc.android.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Passed as the flags argument of WakeLock.release(int).
 */
private const val WAIT_FOR_PROXIMITY_NEGATIVE = 1
private const val PROXIMITY_SCREEN_OFF_WAKE_LOCK = 32

class ProximityWakelockHelper(context: Context) : SensorEventListener {

    var sensorListener: ProximitySensorListener? = null
    /**
     * False on devices without a proximity sensor, in which case newWakelock creates nothing.
     */
    private var isSupported = context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_SENSOR_PROXIMITY
    )

    private var powerManager: PowerManager? = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
    private var sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    private var proximityWakeLock: WakeLock? = null
    private var proximitySensor: Sensor? = null

    // WakeLock.release(int) overload taking release flags, looked up by reflection
    private val wakelockParameterizedRelease: Method?
        get() {
            // The lookup runs on every access; if the overload is missing it logs the error and
            // yields null, and releaseWakeLock then falls back to release().
            return try {
                WakeLock::class.java.getDeclaredMethod(
                        "release",
                        Int::class.javaPrimitiveType
                )
            } catch (noSuchMethodException: NoSuchMethodException) {
                Timber.e(noSuchMethodException)
                null
            }
        }

    private val isProximityLockHeld: Boolean
        get() = proximityWakeLock?.isHeld ?: false

    fun acquireWakeLock() {
        Timber.d(
                "acquireWakeLock, isHeld: $isProximityLockHeld, wakeLock: $proximityWakeLock"
        )

        // Skipped when newWakelock created no lock; acquires only if the lock is not already held.
        proximityWakeLock?.let {

            if (!it.isHeld) {
                it.acquire()
            }

        }

        sensorManager?.registerListener(
                this,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun newWakelock() {
        if (isSupported) {
            try {
                proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                proximityWakeLock = powerManager?.newWakeLock(
                        PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        "PelviTor:ProximityWakeLock"
                )
                // Not reference counted, so a single release frees the lock however many times it
                // was acquired.
                proximityWakeLock?.setReferenceCounted(false)
            } catch (e: Exception) {
                Timber.w(e)
                proximitySensor = null
                proximityWakeLock = null
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor,
                                   accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        Timber.d("onSensorChanged ${event}")
        sensorListener?.apply {
            // An exact 0.0 means the sensor is covered; any other distance, such as 5.0, counts as
            // uncovered. Nothing happens when sensorListener is null.
            if (event.values[0] == 0.0f) {
                onScreenTurnedOff()
            } else {
                onScreenTurnedOn()
            }
        }

    }

    fun releaseWakeLock() {
        Timber.d(
                "release proximity wakelock. State at beginning: proximityWakeLock is null?:" +
                        "${proximityWakeLock == null}|is held:$isProximityLockHeld"
        )

        proximityWakeLock?.let {

            var released = false
            try {
                val method = wakelockParameterizedRelease
                method?.invoke(it, WAIT_FOR_PROXIMITY_NEGATIVE)
                // Success is judged by whether the lock is still held, not by invoke returning.
                released = !it.isHeld
            } catch (e: Exception) {
                Timber.w(e, "Unable to release wakelock")
            }

            // Falls back to release() when the reflective call is missing, throws, or leaves the
            // lock held.
            if (!released && it.isHeld) {
                it.release()
            }

            Timber.d(
                    "release proximity wakelock. State after: proximityWakeLock is held:$isProximityLockHeld"
            )

            // Unregistering sits inside the let, so it happens only when a lock exists.
            sensorManager?.unregisterListener(this)

        }

    }

    interface ProximitySensorListener {

        fun onScreenTurnedOff()
        fun onScreenTurnedOn()
    }
}
