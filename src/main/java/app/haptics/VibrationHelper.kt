/*
 * Wraps the system Vibrator so callers can trigger one fixed vibration. The service is looked up
 * lazily on first use and then reused.
 */
package app.haptics

import android.app.Application
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationHelper(private val application: Application) {
    private val vibratorProvider = lazy { application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val vibrator: Vibrator get() = vibratorProvider.value

    fun vibrate() {
        // One 800 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        vibrator.vibrate(VibrationEffect.createOneShot(800, -1))
    }

    companion object
}
