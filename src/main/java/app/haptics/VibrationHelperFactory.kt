/*
 * Dagger Factory that builds a new VibrationHelper on each get() from the Application its provider
 * supplies. Its static helpers create the factory, or a helper directly, without needing an
 * instance.
 */
package app.haptics

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class VibrationHelperFactory(
    private val application: Provider<Application>,
) : Factory<VibrationHelper> {
    override fun get() = newVibratorHelper(application.get())

    companion object {
        @JvmStatic
        fun newFactory(application: Provider<Application>) = VibrationHelperFactory(application)

        @JvmStatic
        fun newVibratorHelper(application: Application) = VibrationHelper(application)
    }
}
