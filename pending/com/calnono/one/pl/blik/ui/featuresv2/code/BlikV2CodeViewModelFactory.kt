/*
 * Builds BlikV2CodeViewModel instances for dependency injection through the
 * dagger.internal.Factory contract, starting from eleven use-case providers. The companion's
 * create only wraps the providers in a factory and calls none of them. The instance's get then
 * resolves every provider once, in a fixed order, and hands the results to newInstance, which
 * holds this file's single call to the view model constructor. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers. The factory keeps no state
 * besides the providers it was given.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CheckBlikContactlessVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckBlikRecurringPaymentsVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.CodeAvailabilityUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchMobileAccountUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.PollBtsTransactionPendingUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikWalletStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchNumberOfBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase

/**
 * Holds one Provider for each view-model dependency. These fields are read only inside get, so no
 * provider is asked for a value until a view model is requested.
 */
class BlikV2CodeViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val checkWalletStatusUseCaseProvider: Provider<CheckBlikWalletStatusUseCase>,
    private val fetchMobileAccountUseCaseProvider: Provider<FetchMobileAccountUseCase>,
    private val checkBlikBtsPhoneAvailabilityUseCaseProvider: Provider<CodeAvailabilityUseCase>,
    private val checkBlikContactlessVisibilityUseCaseProvider: Provider<CheckBlikContactlessVisibilityUseCase>,
    private val checkBlikRecurringPaymentsVisibilityUseCaseProvider: Provider<CheckBlikRecurringPaymentsVisibilityUseCase>,
    private val fetchNumberOfBlikRecurringTransactionsToConfirmUseCaseProvider: Provider<FetchNumberOfBlikRecurringTransactionsToConfirmUseCase>,
    private val fetchBtsTransactionPendingUseCaseProvider: Provider<FetchBtsTransactionPendingUseCase>,
    private val pollBtsTransactionPendingUseCaseProvider: Provider<PollBtsTransactionPendingUseCase>,
    private val entryToBlikContactlessUseCaseProvider: Provider<EntryToBlikContactlessUseCase>,
    private val isBlikContactlessRegisteredUseCaseProvider: Provider<IsBlikContactlessRegisteredUseCase>
) : Factory<BlikV2CodeViewModel> {

    /**
     * Each call builds a new BlikV2CodeViewModel. Whether the use cases inside it are fresh or
     * shared depends on how each provider is bound, not on this method.
     */
    override fun get(): BlikV2CodeViewModel {
        // Providers are resolved left to right in argument order. If one provider's get throws,
        // the later providers are never called and no view model is built. The order must stay
        // matched to newInstance's parameters because the values are passed by position.
        return newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            checkWalletStatusUseCaseProvider.get(),
            fetchMobileAccountUseCaseProvider.get(),
            checkBlikBtsPhoneAvailabilityUseCaseProvider.get(),
            checkBlikContactlessVisibilityUseCaseProvider.get(),
            checkBlikRecurringPaymentsVisibilityUseCaseProvider.get(),
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCaseProvider.get(),
            fetchBtsTransactionPendingUseCaseProvider.get(),
            pollBtsTransactionPendingUseCaseProvider.get(),
            entryToBlikContactlessUseCaseProvider.get(),
            isBlikContactlessRegisteredUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            checkWalletStatusUseCaseProvider: Provider<CheckBlikWalletStatusUseCase>,
            fetchMobileAccountUseCaseProvider: Provider<FetchMobileAccountUseCase>,
            checkBlikBtsPhoneAvailabilityUseCaseProvider: Provider<CodeAvailabilityUseCase>,
            checkBlikContactlessVisibilityUseCaseProvider: Provider<CheckBlikContactlessVisibilityUseCase>,
            checkBlikRecurringPaymentsVisibilityUseCaseProvider: Provider<CheckBlikRecurringPaymentsVisibilityUseCase>,
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCaseProvider: Provider<FetchNumberOfBlikRecurringTransactionsToConfirmUseCase>,
            fetchBtsTransactionPendingUseCaseProvider: Provider<FetchBtsTransactionPendingUseCase>,
            pollBtsTransactionPendingUseCaseProvider: Provider<PollBtsTransactionPendingUseCase>,
            entryToBlikContactlessUseCaseProvider: Provider<EntryToBlikContactlessUseCase>,
            isBlikContactlessRegisteredUseCaseProvider: Provider<IsBlikContactlessRegisteredUseCase>
        ): BlikV2CodeViewModelFactory {
            // Only stores the providers, in the same order as the factory's constructor
            // parameters. No provider is invoked here, so creating the factory does no dependency
            // work.
            return BlikV2CodeViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                checkWalletStatusUseCaseProvider,
                fetchMobileAccountUseCaseProvider,
                checkBlikBtsPhoneAvailabilityUseCaseProvider,
                checkBlikContactlessVisibilityUseCaseProvider,
                checkBlikRecurringPaymentsVisibilityUseCaseProvider,
                fetchNumberOfBlikRecurringTransactionsToConfirmUseCaseProvider,
                fetchBtsTransactionPendingUseCaseProvider,
                pollBtsTransactionPendingUseCaseProvider,
                entryToBlikContactlessUseCaseProvider,
                isBlikContactlessRegisteredUseCaseProvider
            )
        }

        /**
         * Builds the view model from dependencies that are already resolved. Keeping the
         * constructor call here means get and any direct caller share one construction path, so a
         * change to the view model's constructor is made in one place.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            checkWalletStatusUseCase: CheckBlikWalletStatusUseCase,
            fetchMobileAccountUseCase: FetchMobileAccountUseCase,
            checkBlikBtsPhoneAvailabilityUseCase: CodeAvailabilityUseCase,
            checkBlikContactlessVisibilityUseCase: CheckBlikContactlessVisibilityUseCase,
            checkBlikRecurringPaymentsVisibilityUseCase: CheckBlikRecurringPaymentsVisibilityUseCase,
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: FetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
            fetchBtsTransactionPendingUseCase: FetchBtsTransactionPendingUseCase,
            pollBtsTransactionPendingUseCase: PollBtsTransactionPendingUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase
        ): BlikV2CodeViewModel {
            // Forwards the arguments by position, in the same order as this function's parameter
            // list. If the view model's constructor parameters are reordered or extended, this
            // call, the newInstance signature, the argument list in get and, for new dependencies,
            // the provider fields and create must all change together.
            return BlikV2CodeViewModel(
                safeFlowUseCaseDelegate,
                checkWalletStatusUseCase,
                fetchMobileAccountUseCase,
                checkBlikBtsPhoneAvailabilityUseCase,
                checkBlikContactlessVisibilityUseCase,
                checkBlikRecurringPaymentsVisibilityUseCase,
                fetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
                fetchBtsTransactionPendingUseCase,
                pollBtsTransactionPendingUseCase,
                entryToBlikContactlessUseCase,
                isBlikContactlessRegisteredUseCase
            )
        }
    }
}
