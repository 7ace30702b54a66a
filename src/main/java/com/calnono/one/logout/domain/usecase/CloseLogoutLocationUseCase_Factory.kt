/*
 * Builds CloseLogoutLocationUseCase for dagger through the Factory interface. The two Providers
 * are held unresolved. get resolves both and passes them to newInstance. create only wraps the
 * Providers and resolves nothing.
 */
package com.calnono.one.logout.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository

class CloseLogoutLocationUseCase_Factory(
    private val zenveVelInterpreter: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CloseLogoutLocationUseCase> {
    /**
     * Both providers are resolved on every call, and newInstance always constructs, so each call
     * yields a new use case.
     */
    override fun get() =
        newInstance(zenveVelInterpreter.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            zenveVelInterpreter: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CloseLogoutLocationUseCase_Factory = CloseLogoutLocationUseCase_Factory(
            zenveVelInterpreter,
            dispatcherProvider
        )

        // Takes already-resolved dependencies, so callers can build the use case without
        // Providers.
        @JvmStatic
        fun newInstance(
            zenveVelInterpreter: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ) = CloseLogoutLocationUseCase(zenveVelInterpreter, dispatcherProvider)
    }
}
