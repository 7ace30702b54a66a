package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import blik.aliasmapping.AliasModelMapper
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.CompleteNoCodePaymentsOnboardingUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchOcAliasesActiveUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.IsBlikNoCodePaymentsOnboardingCompletedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase

/**
 * Each dependency is kept behind a wrapper, and its get() is called only inside get() below.
 * Building this factory therefore resolves no use case.
 */
class NoCodePaymentsViewModelFactory(
    private val isBlikNoCodePaymentsOnboardingCompletedUseCase: L20.a_2<IsBlikNoCodePaymentsOnboardingCompletedUseCase>,
    private val completeNoCodePaymentsOnboardingUseCase: L20.a_2<CompleteNoCodePaymentsOnboardingUseCase>,
    private val fetchOcAliasesActiveUseCase: L20.a_2<FetchOcAliasesActiveUseCase>,
    private val activeAliasMapper: L20.a_2<AliasModelMapper>,
    private val safeFlowUseCaseDelegate: L20.a_2<PolandSafeFlowUseCaseDelegate>,
    private val getIsUserUnder13UseCase: L20.a_2<GetIsUserUnder13UseCase>
) : aW.e_2<NoCodePaymentsViewModel> {
    /**
     * Every call builds a new NoCodePaymentsViewModel and asks each wrapper again. Whether
     * dependencies are shared between view models depends on those wrappers.
     */
    override fun get(): NoCodePaymentsViewModel {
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
         * This only stores the wrappers, so nothing is fetched until get() runs.
         */
        @JvmStatic    fun create(
            isBlikNoCodePaymentsOnboardingCompletedUseCase: L20.a_2<IsBlikNoCodePaymentsOnboardingCompletedUseCase>,
            completeNoCodePaymentsOnboardingUseCase: L20.a_2<CompleteNoCodePaymentsOnboardingUseCase>,
            fetchOcAliasesActiveUseCase: L20.a_2<FetchOcAliasesActiveUseCase>,
            activeAliasMapper: L20.a_2<AliasModelMapper>,
            safeFlowUseCaseDelegate: L20.a_2<PolandSafeFlowUseCaseDelegate>,
            getIsUserUnder13UseCase: L20.a_2<GetIsUserUnder13UseCase>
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
         * This takes already resolved dependencies, so a view model can be built without wrappers,
         * as get() does.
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
            // Arguments are passed by position. Adding a constructor parameter means updating this
            // call, get(), create and the class properties together.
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
