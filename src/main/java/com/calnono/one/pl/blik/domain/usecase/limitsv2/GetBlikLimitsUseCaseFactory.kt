/*
 * Dagger factory holding providers for the gateway and dispatcher, producing a new
 * GetBlikLimitsUseCase on every get call.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetBlikLimitsUseCaseFactory(
    private val blikLimitsRepository: Provider<PolandPelmeVoGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetBlikLimitsUseCase> {
    /**
     * Providers are resolved on each get, not once at construction.
     */
    override fun get(): GetBlikLimitsUseCase = newInstance(
        blikLimitsRepository = blikLimitsRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Wraps the given providers in a new factory; no dependency is resolved yet.
        @JvmStatic
        fun create(
            blikLimitsRepository: Provider<PolandPelmeVoGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetBlikLimitsUseCaseFactory(blikLimitsRepository, dispatcherProvider)

        // Builds the use case from concrete dependencies; get uses it.
        @JvmStatic
        fun newInstance(
            blikLimitsRepository: PolandPelmeVoGateway,
            dispatcherProvider: DispatcherProvider
        ) = GetBlikLimitsUseCase(blikLimitsRepository, dispatcherProvider)
    }
}
