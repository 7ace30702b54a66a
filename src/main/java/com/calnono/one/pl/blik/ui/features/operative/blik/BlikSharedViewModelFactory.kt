/*
 * Builds BlikSharedViewModel instances through the Dagger Factory contract. create stores four
 * Providers without resolving them. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor in the same argument order. The constructor order is
 * the shared invariant: reordering the view model's parameters requires matching changes in
 * newInstance and get.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckNonAuthSessionUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import dagger.internal.Factory
import javax.inject.Provider

class BlikSharedViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val checkNonAuthSessionUseCase: Provider<CheckNonAuthSessionUseCase>,
    private val checkOcTransactionAllowedUseCase: Provider<CheckBlikOcTransactionAllowedUseCase>,
    private val fetchBlikTransactionToConfirmUseCase: Provider<FetchBlikTransactionToConfirmUseCase>
) : Factory<BlikSharedViewModel> {

    /**
     * Each call constructs a new view model, taking one value from each provider at that moment,
     * in constructor order.
     */
    override fun get(): BlikSharedViewModel {
        return newInstance(
            safeFlowUseCaseDelegate.get(),
            checkNonAuthSessionUseCase.get(),
            checkOcTransactionAllowedUseCase.get(),
            fetchBlikTransactionToConfirmUseCase.get()
        )
    }

    companion object {
        /**
         * Constructs directly from already-resolved dependencies. Nothing is cached, so repeated
         * calls give distinct view models.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            checkNonAuthSessionUseCase: CheckNonAuthSessionUseCase,
            checkOcTransactionAllowedUseCase: CheckBlikOcTransactionAllowedUseCase,
            fetchBlikTransactionToConfirmUseCase: FetchBlikTransactionToConfirmUseCase
        ): BlikSharedViewModel = BlikSharedViewModel(
            safeFlowUseCaseDelegate,
            checkNonAuthSessionUseCase,
            checkOcTransactionAllowedUseCase,
            fetchBlikTransactionToConfirmUseCase
        )

        /**
         * Only wraps the providers. No dependency is resolved until get is called.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            checkNonAuthSessionUseCase: Provider<CheckNonAuthSessionUseCase>,
            checkOcTransactionAllowedUseCase: Provider<CheckBlikOcTransactionAllowedUseCase>,
            fetchBlikTransactionToConfirmUseCase: Provider<FetchBlikTransactionToConfirmUseCase>
        ): BlikSharedViewModelFactory {
            return BlikSharedViewModelFactory(
                safeFlowUseCaseDelegate,
                checkNonAuthSessionUseCase,
                checkOcTransactionAllowedUseCase,
                fetchBlikTransactionToConfirmUseCase
            )
        }
    }
}
