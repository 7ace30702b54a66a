/*
 * Plays a vibration pattern described by a VibrationType. vibrate picks the system vibrator for
 * the platform level, then plays the pattern on a new thread. buildWaveform turns the type's
 * length, strength and repeat count into the parallel timing and amplitude arrays that
 * VibrationEffect.createWaveform expects.
 */
package app.util.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.presentation.type.vibration.VibratorLengthType
import com.calnono.one.presentation.type.vibration.VibratorStrengthType

object VibrationUtils {
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun vibrate(context: Context, vibrationType: VibrationType?) {
        // A null type does nothing.
        vibrationType ?: return
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator // Get the default vibrator from the manager
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        Thread {
            runVibration(vibrator, vibrationType)
        }.start()
    }

    private fun runVibration(vibrator: Vibrator, type: VibrationType) {
        vibrator.vibrate(
            buildWaveform(type.vibratorLengthType, type.vibratorStrengthType, type.times)
        )
    }

    private fun buildWaveform(
        length: VibratorLengthType,
        strength: VibratorStrengthType,
        times: Int
    ): VibrationEffect {
        // There is one leading entry, two entries per repeat and one more. For example, times = 2
        // gives size 6. The loop fills indexes 0 to 4, and index 5 keeps length 0 and amplitude 0.
        val size = (times * 2) + 2
        val lengths = LongArray(size)
        val strengths = IntArray(size)
        var index = 0

        lengths[index] = VibratorLengthType.START.value
        strengths[index++] = VibratorStrengthType.PAUSE.value

        for (counter in 0 until times) {
            // Each repeat is the requested length at the requested strength, followed by a SHORT
            // step at PAUSE strength.
            lengths[index] = length.value
            lengths[index + 1] = VibratorLengthType.SHORT.value
            strengths[index++] = strength.value
            strengths[index++] = VibratorStrengthType.PAUSE.value
        }
        // Repeat index -1 plays the pattern once without looping.
        return VibrationEffect.createWaveform(lengths, strengths, -1)
    }
}
