/*
 * Callback for changes in Google Play services availability, with a no-op implementation bound in
 * AppScope through Anvil's ContributesBinding.
 */
package app.services

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface GooglePlayAvailability {
    fun onAvailabilityChanged(isGooglePlayServicesAvailable: Boolean)
    @AppScope
    @ContributesBinding(AppScope::class)
    class NoOpGooglePlayAvailability @Inject constructor() : GooglePlayAvailability {
        // Ignores every notification, so reporting availability here has no effect.
        override fun onAvailabilityChanged(isGooglePlayServicesAvailable: Boolean) = Unit
    }
}
