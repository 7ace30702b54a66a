package com.calnono.one.pl.cards.ui.feature.repayment

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetForceCardSelectedUseCase
import javax.inject.Provider as a_2

/**
 * Builds [PolandSolmeTraContainerViewModel] instances from the injected providers.
 */
internal class PolandSolmeTraContainerViewModelFactory(
    private val setForceCardSelectedUseCase: a_2<SetForceCardSelectedUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
) : e_2<PolandSolmeTraContainerViewModel> {

    /**
     * Each call resolves both providers at that moment and passes the results to newInstance, so
     * every call builds a new view model from whatever the providers return then.
     */
    override fun get(): PolandSolmeTraContainerViewModel {
        return newInstance(setForceCardSelectedUseCase.get(), safeFlowUseCaseDelegate.get())
    }

    companion object {
        /**
         * Only stores the two providers in a new factory. Nothing is resolved until get is called.
         */
        @JvmStatic
        fun create(
            setForceCardSelectedUseCase: a_2<SetForceCardSelectedUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>
        ): PolandSolmeTraContainerViewModelFactory {
            return PolandSolmeTraContainerViewModelFactory(setForceCardSelectedUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * Takes dependencies that are already resolved and calls the constructor directly, keeping
         * the argument order. get goes through this path, and callers holding both instances can
         * use it without providers.
         */
        @JvmStatic
        fun newInstance(
            setForceCardSelectedUseCase: SetForceCardSelectedUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PolandSolmeTraContainerViewModel {
            return PolandSolmeTraContainerViewModel(setForceCardSelectedUseCase, safeFlowUseCaseDelegate)
        }
    }
}
