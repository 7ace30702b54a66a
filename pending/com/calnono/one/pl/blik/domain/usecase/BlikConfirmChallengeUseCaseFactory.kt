/*
 * Builds BlikConfirmChallengeUseCase for a Dagger graph from four injected dependencies. The
 * factory holds only Provider handles and resolves nothing until get runs. Each get call then
 * pulls one value from every provider and passes them to a newly constructed use case. The
 * companion also offers create, which wraps providers without resolving them, and createUseCase,
 * which skips providers and takes ready instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.pelmevo.PelmeVoRepository
import app.usecase.BalanceInteractor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class BlikConfirmChallengeUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val polandOapRepository: Provider<PelmeVoRepository>,
    private val mobileAuthRepository: Provider<BalanceInteractor>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlikConfirmChallengeUseCase> {
    /**
     * Returns a new use case on every call. Whether the four dependencies are shared between calls
     * depends on how their providers are scoped, not on this factory.
     */
    override fun get(): BlikConfirmChallengeUseCase {
        return BlikConfirmChallengeUseCase(
            blikRepository.get(),
            polandOapRepository.get(),
            mobileAuthRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            polandOapRepository: Provider<PelmeVoRepository>,
            mobileAuthRepository: Provider<BalanceInteractor>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlikConfirmChallengeUseCaseFactory(
            blikRepository,
            polandOapRepository,
            mobileAuthRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            polandOapRepository: PelmeVoRepository,
            mobileAuthRepository: BalanceInteractor,
            dispatcherProvider: DispatcherProvider
        ) = BlikConfirmChallengeUseCase(
            blikRepository,
            polandOapRepository,
            mobileAuthRepository,
            dispatcherProvider
        )
    }
}
