/*
 * Dagger factory that keeps providers for the gateway and dispatcher and builds a new
 * GenerateBlikLimitsChallengeUseCase from them on every get call.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GenerateBlikLimitsChallengeUseCaseFactory(
    private val blikLimitsRepository: Provider<PolandPelmeVoGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GenerateBlikLimitsChallengeUseCase> {
    /**
     * Both providers are queried on each call, so each use case gets whatever instances they
     * supply at that moment.
     */
    override fun get(): GenerateBlikLimitsChallengeUseCase = newInstance(
        blikLimitsRepository = blikLimitsRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            blikLimitsRepository: Provider<PolandPelmeVoGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GenerateBlikLimitsChallengeUseCaseFactory(
            blikLimitsRepository,
            dispatcherProvider
        )

        // Builds the use case directly from ready dependencies, without providers; get delegates
        // here.
        @JvmStatic
        fun newInstance(
            blikLimitsRepository: PolandPelmeVoGateway,
            dispatcherProvider: DispatcherProvider
        ) = GenerateBlikLimitsChallengeUseCase(blikLimitsRepository, dispatcherProvider)
    }
}
