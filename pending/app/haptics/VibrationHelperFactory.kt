package app.haptics

import android.app.Application
import app.di.Factory
import app.di.Provider

class VibrationHelperFactory(
    private val application: Provider<Application>,
) : Factory<VibrationHelper> {
    /**
     * Each get builds a new VibrationHelper, resolving the Application from the provider at call
     * time.
     */
    override fun get() = newVibratorHelper(application.get())

    companion object {
        @JvmStatic
        fun newFactory(application: Provider<Application>) = VibrationHelperFactory(application)

        @JvmStatic
        fun newVibratorHelper(application: Application) = VibrationHelper(application)
    }
}
