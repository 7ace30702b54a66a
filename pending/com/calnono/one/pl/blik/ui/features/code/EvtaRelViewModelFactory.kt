/*
 * Builds EvtaRelViewModel instances on request by holding one Provider per use case, twelve in
 * all, and resolving them only when a view model is needed. The companion's create wraps the
 * constructor. get() calls get() on each stored Provider and passes the results to newViewModel,
 * which calls the view model constructor with named arguments. The factory keeps no state beyond
 * the Providers it was given, so a new view model can be built at any time, in any order, any
 * number of times. The provider named checkBlikPhoneAvailabilityUseCase ends up as the view
 * model's isBlikAvailableUseCase argument.
 */
package com.calnono.one.pl.blik.ui.features.code

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.CheckBlikContactlessVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckBlikRecurringPaymentsVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikBankAccountDataUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikAvailableUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.PollBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchNumberOfBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase

/**
 * Every field is a Provider, not a use case, so building this factory creates no use case. Each
 * one is resolved only inside get(), which lets the factory exist before its dependencies are
 * ready to be produced.
 */
class EvtaRelViewModelFactory(
    private val fetchBlikInfoUseCase: Provider<FetchBlikInfoUseCase>,
    private val fetchBlikTransactionToConfirmUseCase: Provider<FetchBlikTransactionToConfirmUseCase>,
    private val pollBlikTransactionToConfirmUseCase: Provider<PollBlikTransactionToConfirmUseCase>,
    private val checkBlikContactlessVisibilityUseCase: Provider<CheckBlikContactlessVisibilityUseCase>,
    private val isBlikContactlessRegisteredUseCase: Provider<IsBlikContactlessRegisteredUseCase>,
    private val entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
    private val fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val checkBlikPhoneAvailabilityUseCase: Provider<IsBlikAvailableUseCase>,
    private val checkBlikRecurringPaymentsVisibilityUseCase: Provider<CheckBlikRecurringPaymentsVisibilityUseCase>,
    private val fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: Provider<FetchNumberOfBlikRecurringTransactionsToConfirmUseCase>,
    private val fetchBlikBankAccountDataUseCase: Provider<FetchBlikBankAccountDataUseCase>
) : Factory<EvtaRelViewModel> {

    /**
     * Both members are plain static helpers. They hold no state, so Java or generated callers can
     * use them without an instance of the factory.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write EvtaRelViewModelFactory.newViewModel(...) without
         * going through Companion.
         */
        @JvmStatic
        fun newViewModel(
            fetchBlikInfoUseCase: FetchBlikInfoUseCase,
            fetchBlikTransactionToConfirmUseCase: FetchBlikTransactionToConfirmUseCase,
            pollBlikTransactionToConfirmUseCase: PollBlikTransactionToConfirmUseCase,
            checkBlikContactlessVisibilityUseCase: CheckBlikContactlessVisibilityUseCase,
            isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            checkBlikPhoneAvailabilityUseCase: IsBlikAvailableUseCase,
            checkBlikRecurringPaymentsVisibilityUseCase: CheckBlikRecurringPaymentsVisibilityUseCase,
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: FetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
            fetchBlikBankAccountDataUseCase: FetchBlikBankAccountDataUseCase
        ): EvtaRelViewModel {
            // Named arguments bind by name, not by position. So entryToBlikContactlessUseCase can
            // come before isBlikContactlessRegisteredUseCase here without mixing them up. The
            // mapping from checkBlikPhoneAvailabilityUseCase to isBlikAvailableUseCase must be
            // kept if either name changes.
            return EvtaRelViewModel(
                fetchBlikInfoUseCase = fetchBlikInfoUseCase,
                fetchBlikTransactionToConfirmUseCase = fetchBlikTransactionToConfirmUseCase,
                pollBlikTransactionToConfirmUseCase = pollBlikTransactionToConfirmUseCase,
                checkBlikContactlessVisibilityUseCase = checkBlikContactlessVisibilityUseCase,
                entryToBlikContactlessUseCase = entryToBlikContactlessUseCase,
                isBlikContactlessRegisteredUseCase = isBlikContactlessRegisteredUseCase,
                fetchCustomerTypeUseCase = fetchCustomerTypeUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                isBlikAvailableUseCase = checkBlikPhoneAvailabilityUseCase,
                checkBlikRecurringPaymentsVisibilityUseCase = checkBlikRecurringPaymentsVisibilityUseCase,
                fetchNumberOfBlikRecurringTransactionsToConfirmUseCase = fetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
                fetchBlikBankAccountDataUseCase = fetchBlikBankAccountDataUseCase
            )
        }

        /**
         * Passes the Providers straight through to the constructor without calling get() on any of
         * them. Resolution is left to each later call of get().
         */
        @JvmStatic
        fun create(
            fetchBlikInfoUseCase: Provider<FetchBlikInfoUseCase>,
            fetchBlikTransactionToConfirmUseCase: Provider<FetchBlikTransactionToConfirmUseCase>,
            pollBlikTransactionToConfirmUseCase: Provider<PollBlikTransactionToConfirmUseCase>,
            checkBlikContactlessVisibilityUseCase: Provider<CheckBlikContactlessVisibilityUseCase>,
            isBlikContactlessRegisteredUseCase: Provider<IsBlikContactlessRegisteredUseCase>,
            entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
            fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            checkBlikPhoneAvailabilityUseCase: Provider<IsBlikAvailableUseCase>,
            checkBlikRecurringPaymentsVisibilityUseCase: Provider<CheckBlikRecurringPaymentsVisibilityUseCase>,
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: Provider<FetchNumberOfBlikRecurringTransactionsToConfirmUseCase>,
            fetchBlikBankAccountDataUseCase: Provider<FetchBlikBankAccountDataUseCase>
        ): EvtaRelViewModelFactory {
            // The arguments are positional, so their order must match the constructor. Each
            // Provider has a different type argument, so passing two of them in the wrong order
            // fails to compile instead of miswiring.
            return EvtaRelViewModelFactory(
                fetchBlikInfoUseCase,
                fetchBlikTransactionToConfirmUseCase,
                pollBlikTransactionToConfirmUseCase,
                checkBlikContactlessVisibilityUseCase,
                isBlikContactlessRegisteredUseCase,
                entryToBlikContactlessUseCase,
                fetchCustomerTypeUseCase,
                safeFlowUseCaseDelegate,
                checkBlikPhoneAvailabilityUseCase,
                checkBlikRecurringPaymentsVisibilityUseCase,
                fetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
                fetchBlikBankAccountDataUseCase
            )
        }
    }

    /**
     * Calls get() on every Provider each time a view model is requested. The factory caches no
     * view model and no resolved use case, so each call builds a new EvtaRelViewModel from
     * whatever the Providers return at that moment. The argument names mirror newViewModel's
     * parameters, including checkBlikPhoneAvailabilityUseCase.
     */
    override fun get(): EvtaRelViewModel {
        // The twelve get() calls run in the written order, and all of them finish before
        // newViewModel runs. If any Provider throws, no view model is built and the exception
        // reaches the caller.
        return newViewModel(
            fetchBlikInfoUseCase = fetchBlikInfoUseCase.get(),
            fetchBlikTransactionToConfirmUseCase = fetchBlikTransactionToConfirmUseCase.get(),
            pollBlikTransactionToConfirmUseCase = pollBlikTransactionToConfirmUseCase.get(),
            checkBlikContactlessVisibilityUseCase = checkBlikContactlessVisibilityUseCase.get(),
            isBlikContactlessRegisteredUseCase = isBlikContactlessRegisteredUseCase.get(),
            entryToBlikContactlessUseCase = entryToBlikContactlessUseCase.get(),
            fetchCustomerTypeUseCase = fetchCustomerTypeUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            checkBlikPhoneAvailabilityUseCase = checkBlikPhoneAvailabilityUseCase.get(),
            checkBlikRecurringPaymentsVisibilityUseCase = checkBlikRecurringPaymentsVisibilityUseCase.get(),
            fetchNumberOfBlikRecurringTransactionsToConfirmUseCase = fetchNumberOfBlikRecurringTransactionsToConfirmUseCase.get(),
            fetchBlikBankAccountDataUseCase = fetchBlikBankAccountDataUseCase.get()
        )
    }
}
