/*
 * Supplies GetLogOutDataUseCase to dagger through the Factory interface. The four Providers are
 * kept unresolved until get runs. get then resolves each in constructor order and hands the values
 * to newInstance, which calls the constructor. create is the static entry point and only wraps the
 * Providers.
 */
package com.calnono.one.logout.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider
import telvera.GartaZaRepository
import signature.values.SignatureValuesProvider

class GetLogOutDataUseCase_Factory(
    private val repository: Provider<SignatureValuesProvider>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val userPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetLogOutDataUseCase> {
    /**
     * The argument order must match the constructor: signature values, GartaZaRepository,
     * GlobalPositionAlertManager, then dispatchers. Swapping two would not compile, because their
     * types differ.
     */
    override fun get() =
        newInstance(
            repository.get(),
            zenveVelCommonRepository.get(),
            userPrefsRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<SignatureValuesProvider>,
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            userPrefsRepository: Provider<GlobalPositionAlertManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetLogOutDataUseCase_Factory(
            repository,
            zenveVelCommonRepository,
            userPrefsRepository,
            dispatcherProvider
        )

        // Returns a fresh use case on each call; nothing is cached here.
        @JvmStatic
        fun newInstance(
            repository: SignatureValuesProvider,
            zenveVelCommonRepository: GartaZaRepository,
            userPrefsRepository: GlobalPositionAlertManager,
            dispatcherProvider: DispatcherProvider
        ) = GetLogOutDataUseCase(
            repository,
            zenveVelCommonRepository,
            userPrefsRepository,
            dispatcherProvider
        )
    }
}
