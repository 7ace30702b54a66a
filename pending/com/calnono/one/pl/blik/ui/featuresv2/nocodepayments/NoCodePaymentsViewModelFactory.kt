/*
 * Builds NoCodePaymentsViewModel instances from six dependencies, each held as a javax.inject
 * Provider. create only wraps the providers in a new factory, so nothing is resolved until get()
 * runs. Each get() call asks every provider for a value and hands the results to newInstance,
 * which calls the view model constructor. Each get() call therefore returns a new view model.
 * Whether its dependencies are also new depends on how each provider is scoped.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import blik.aliasmapping.AliasModelMapper
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.CompleteNoCodePaymentsOnboardingUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchOcAliasesActiveUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.IsBlikNoCodePaymentsOnboardingCompletedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase

class NoCodePaymentsViewModelFactory(
    private val isBlikNoCodePaymentsOnboardingCompletedUseCase: javax.inject.Provider<IsBlikNoCodePaymentsOnboardingCompletedUseCase>,
    private val completeNoCodePaymentsOnboardingUseCase: javax.inject.Provider<CompleteNoCodePaymentsOnboardingUseCase>,
    private val fetchOcAliasesActiveUseCase: javax.inject.Provider<FetchOcAliasesActiveUseCase>,
    private val activeAliasMapper: javax.inject.Provider<AliasModelMapper>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
    private val getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>
) : dagger.internal.Factory<NoCodePaymentsViewModel> {
    override fun get(): NoCodePaymentsViewModel {
        // The providers are resolved in declaration order, once for each get() call, and nothing
        // is cached between calls. If any provider throws, no view model is built.
        return newInstance(
            isBlikNoCodePaymentsOnboardingCompletedUseCase.get(),
            completeNoCodePaymentsOnboardingUseCase.get(),
            fetchOcAliasesActiveUseCase.get(),
            activeAliasMapper.get(),
            safeFlowUseCaseDelegate.get(),
            getIsUserUnder13UseCase.get(),
        )
    }

    companion object {
        /**
         * Only stores the providers it is given and resolves none of them, so building the factory
         * has no dependency side effects.
         */
        @JvmStatic    fun create(
            isBlikNoCodePaymentsOnboardingCompletedUseCase: javax.inject.Provider<IsBlikNoCodePaymentsOnboardingCompletedUseCase>,
            completeNoCodePaymentsOnboardingUseCase: javax.inject.Provider<CompleteNoCodePaymentsOnboardingUseCase>,
            fetchOcAliasesActiveUseCase: javax.inject.Provider<FetchOcAliasesActiveUseCase>,
            activeAliasMapper: javax.inject.Provider<AliasModelMapper>,
            safeFlowUseCaseDelegate: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
            getIsUserUnder13UseCase: javax.inject.Provider<GetIsUserUnder13UseCase>
        ): NoCodePaymentsViewModelFactory {
            return NoCodePaymentsViewModelFactory(
                isBlikNoCodePaymentsOnboardingCompletedUseCase,
                completeNoCodePaymentsOnboardingUseCase,
                fetchOcAliasesActiveUseCase,
                activeAliasMapper,
                safeFlowUseCaseDelegate,
                getIsUserUnder13UseCase
            )
        }

        /**
         * Lets callers that already hold concrete dependencies skip the providers. get() also
         * delegates here, so this class builds the view model in one method.
         */
        @JvmStatic
        fun newInstance(
            isBlikNoCodePaymentsOnboardingCompletedUseCase: IsBlikNoCodePaymentsOnboardingCompletedUseCase,
            completeNoCodePaymentsOnboardingUseCase: CompleteNoCodePaymentsOnboardingUseCase,
            fetchOcAliasesActiveUseCase: FetchOcAliasesActiveUseCase,
            activeAliasMapper: AliasModelMapper,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
            getIsUserUnder13UseCase: GetIsUserUnder13UseCase
        ): NoCodePaymentsViewModel {
            // The arguments are positional, so their order must follow the view model
            // constructor's parameter order.
            return NoCodePaymentsViewModel(
                isBlikNoCodePaymentsOnboardingCompletedUseCase,
                completeNoCodePaymentsOnboardingUseCase,
                fetchOcAliasesActiveUseCase,
                activeAliasMapper,
                safeFlowUseCaseDelegate,
                getIsUserUnder13UseCase
            )
        }
    }
}
