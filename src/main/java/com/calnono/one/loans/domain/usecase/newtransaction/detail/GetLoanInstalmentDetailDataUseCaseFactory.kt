/*
 * Dagger-style factory for GetLoanInstalmentDetailDataUseCase: it holds one provider per
 * dependency and, in get(), resolves all four and passes them to createUseCase. createUseCase
 * calls the use case constructor with the same argument order, so a change to that constructor
 * must be mirrored here.
 */
package com.calnono.one.loans.domain.usecase.newtransaction.detail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository
import zl.navigation.categories.NavigationOptionsProvider
import sca.provider.ScaScenarioProvider

class GetLoanInstalmentDetailDataUseCaseFactory(
    private val loansRepository: a_2<LoansRepository>,
    private val loanNavigationProvider: a_2<NavigationOptionsProvider>,
    private val changedLinkedAccountRepository: a_2<ScaScenarioProvider>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetLoanInstalmentDetailDataUseCase> {
    companion object Creator {
        /**
         * Lets code that already holds resolved dependencies build the use case without providers;
         * the return type is inferred from the constructor call.
         */
        @JvmStatic
        fun createUseCase(
            loansRepository: LoansRepository,
            loanNavigationProvider: NavigationOptionsProvider,
            changedLinkedAccountRepository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ) = GetLoanInstalmentDetailDataUseCase(
            loansRepository,
            loanNavigationProvider,
            changedLinkedAccountRepository,
            dispatcherProvider
        )

        /**
         * Only wraps the providers; nothing is resolved until get() runs.
         */
        @JvmStatic
        fun create(
            loansRepository: a_2<LoansRepository>,
            loanNavigationProvider: a_2<NavigationOptionsProvider>,
            changedLinkedAccountRepository: a_2<ScaScenarioProvider>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetLoanInstalmentDetailDataUseCaseFactory = GetLoanInstalmentDetailDataUseCaseFactory(
            loansRepository,
            loanNavigationProvider,
            changedLinkedAccountRepository,
            dispatcherProvider
        )
    }

    /**
     * Every call resolves each provider again and builds a new use case, so whether dependencies
     * are shared depends on the providers' own scoping.
     */
    override fun get(): GetLoanInstalmentDetailDataUseCase = createUseCase(
        loansRepository.get(),
        loanNavigationProvider.get(),
        changedLinkedAccountRepository.get(),
        dispatcherProvider.get()
    )

}
