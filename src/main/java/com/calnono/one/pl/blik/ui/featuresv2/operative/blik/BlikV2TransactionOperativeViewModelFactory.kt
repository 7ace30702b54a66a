/*
 * Builds BlikV2TransactionOperativeViewModel from three dependency providers in the Dagger Factory
 * style. get() calls each provider's get() on every call and passes the results to newViewModel,
 * so each call constructs a new view model. The companion's @JvmStatic methods give static entry
 * points, one wrapping providers and one taking ready instances.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import dagger.internal.Factory
import javax.inject.Provider

class BlikV2TransactionOperativeViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val checkOcTransactionAllowedUseCaseProvider: Provider<CheckBlikOcTransactionAllowedUseCase>,
    private val fetchBtsTransactionPendingUseCaseProvider: Provider<FetchBtsTransactionPendingUseCase>
) : Factory<BlikV2TransactionOperativeViewModel> {

    override fun get(): BlikV2TransactionOperativeViewModel {
        // The argument order must match the view model constructor: delegate, then the allowed
        // check, then the pending fetch.
        return newViewModel(safeFlowUseCaseDelegateProvider.get(), checkOcTransactionAllowedUseCaseProvider.get(), fetchBtsTransactionPendingUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            checkOcTransactionAllowedUseCaseProvider: Provider<CheckBlikOcTransactionAllowedUseCase>,
            fetchBtsTransactionPendingUseCaseProvider: Provider<FetchBtsTransactionPendingUseCase>
        ): BlikV2TransactionOperativeViewModelFactory {
            // This only stores the providers; none of them is resolved until get() is called.
            return BlikV2TransactionOperativeViewModelFactory(safeFlowUseCaseDelegateProvider, checkOcTransactionAllowedUseCaseProvider, fetchBtsTransactionPendingUseCaseProvider)
        }

        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            checkOcTransactionAllowedUseCase: CheckBlikOcTransactionAllowedUseCase,
            fetchBtsTransactionPendingUseCase: FetchBtsTransactionPendingUseCase
        ): BlikV2TransactionOperativeViewModel {
            // Callers that already hold the three use cases can build the view model here without
            // going through providers.
            return BlikV2TransactionOperativeViewModel(safeFlowUseCaseDelegate, checkOcTransactionAllowedUseCase, fetchBtsTransactionPendingUseCase)
        }
    }
}
