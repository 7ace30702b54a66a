/*
 * Builds the autopay consents view model from three use cases and a safe-flow delegate. The create
 * method wraps four Providers in a factory instance. Each get call then asks every Provider for a
 * value and hands the results to createViewModel, which passes them to the view model constructor
 * in the same order. get resolves the Providers again on each call, so whether two view models
 * share dependency instances depends on how those Providers are scoped.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.pl.valsarex.domain.usecase.GetAcceptedAutopayAgreements
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.SetAcceptedAgreementsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandPersonalAreaAutopayConsentsViewModelFactory(
    private val setAcceptedAgreementsUseCase: Provider<SetAcceptedAgreementsUseCase>,
    private val getAcceptedAutopayAgreements: Provider<GetAcceptedAutopayAgreements>,
    private val getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<PolandPersonalAreaAutopayConsentsViewModel> {
    /**
     * Each call builds a new view model; nothing is cached in this factory.
     */
    override fun get(): PolandPersonalAreaAutopayConsentsViewModel {
        return PolandPersonalAreaAutopayConsentsViewModelFactory.Companion.createViewModel(
            setAcceptedAgreementsUseCase.get(),
            getAcceptedAutopayAgreements.get(),
            getAccountsForPaymentUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        /**
         * Exposed as a static Java method; it does the same as calling the constructor directly.
         */
        @JvmStatic
        fun create(
            setAcceptedAgreementsUseCase: Provider<SetAcceptedAgreementsUseCase>,
            getAcceptedAutopayAgreements: Provider<GetAcceptedAutopayAgreements>,
            getAccountsForPaymentUseCase: Provider<GetAccountsForPaymentUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ): PolandPersonalAreaAutopayConsentsViewModelFactory {
            return PolandPersonalAreaAutopayConsentsViewModelFactory(
                setAcceptedAgreementsUseCase,
                getAcceptedAutopayAgreements,
                getAccountsForPaymentUseCase,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Takes already resolved dependencies, so code that holds plain instances can build the
         * view model without Providers. The arguments are positional, so their order must match
         * the view model constructor's parameters.
         */
        @JvmStatic
        fun createViewModel(
            setAcceptedAgreementsUseCase: SetAcceptedAgreementsUseCase,
            getAcceptedAutopayAgreements: GetAcceptedAutopayAgreements,
            getAccountsForPaymentUseCase: GetAccountsForPaymentUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): PolandPersonalAreaAutopayConsentsViewModel {
            return PolandPersonalAreaAutopayConsentsViewModel(
                setAcceptedAgreementsUseCase,
                getAcceptedAutopayAgreements,
                getAccountsForPaymentUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
