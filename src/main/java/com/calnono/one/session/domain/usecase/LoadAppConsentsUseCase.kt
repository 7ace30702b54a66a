/*
 * Passes a Play Services availability flag, given as the flow input, on to the availability
 * repository, but only when the static config enables app consent. Either way, the flow emits
 * exactly one `Unit`. Collectors can therefore wait for completion without knowing which branch
 * ran.
 */
package com.calnono.one.session.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.services.GooglePlayAvailability as GooglePlayAvailabilityRepository

class LoadAppConsentsUseCase @Inject constructor(
    private val repository: GooglePlayAvailabilityRepository,
    dispatcherProvider: DispatcherProvider,
    private val staticAppConfig: SettingsStore
) : FlowUseCase<Boolean, Unit>(dispatcherProvider) {

    /**
     * `input` is treated as whether Google Play Services is available.
     */
    override fun prepareFlow(input: Boolean): Flow<Unit> = prepareConsentFlow(isGooglePlayServicesAvailable = input)

    // Consents are only loaded when the feature is enabled in the static config
    protected fun prepareConsentFlow(isGooglePlayServicesAvailable: Boolean): Flow<Unit> = flow {
        // When the flag is false, the repository is never told about the availability, yet the
        // flow still emits, as the `else` branch shows.
        if (staticAppConfig.getBoolean("enabledAppConsent")) {
            repository.onAvailabilityChanged(isGooglePlayServicesAvailable)
            emit(Unit)
        } else {
            emit(Unit)
        }

    }
}
