/*
 * Supplies BlikGetChallengeUseCase to dependency injection, keeping five dependencies behind
 * Provider handles until an instance is requested. get resolves every provider and builds a fresh
 * use case. The Creator companion exposes create, which wires a factory from providers, and
 * createUseCase, which builds the use case straight from already resolved instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.login.LoginRepository
import app.pelmevo.PelmeVoRepository
import app.session6.SessionStateHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class BlikGetChallengeUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val polandOapRepository: Provider<PelmeVoRepository>,
    private val loginStateRepository: Provider<SessionStateHolder>,
    private val loginRepository: Provider<LoginRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlikGetChallengeUseCase> {
    override fun get(): BlikGetChallengeUseCase {
        // Arguments are passed by position, so this order must stay aligned with the use case
        // constructor. loginStateRepository and loginRepository have different types, so swapping
        // them fails to compile rather than silently mis-wiring.
        return BlikGetChallengeUseCase(
            blikRepository.get(),
            polandOapRepository.get(),
            loginStateRepository.get(),
            loginRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            polandOapRepository: Provider<PelmeVoRepository>,
            loginStateRepository: Provider<SessionStateHolder>,
            loginRepository: Provider<LoginRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlikGetChallengeUseCaseFactory(
            blikRepository,
            polandOapRepository,
            loginStateRepository,
            loginRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            polandOapRepository: PelmeVoRepository,
            loginStateRepository: SessionStateHolder,
            loginRepository: LoginRepository,
            dispatcherProvider: DispatcherProvider
        ) = BlikGetChallengeUseCase(
            blikRepository,
            polandOapRepository,
            loginStateRepository,
            loginRepository,
            dispatcherProvider
        )
    }
}
