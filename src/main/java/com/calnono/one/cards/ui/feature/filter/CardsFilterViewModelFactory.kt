/*
 * Builds CardsFilterViewModel instances for Dagger. The factory keeps a javax.inject Provider for
 * each of the four dependencies, and get() resolves every provider and passes the values to
 * provideInstance, which calls the ViewModel constructor. create only wraps the given providers in
 * a new factory, and provideInstance can also be called directly with resolved values.
 */
package com.calnono.one.cards.ui.feature.filter

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class CardsFilterViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val getCardFilterUseCase: a_2<GetCardFilterUseCase>,
    private val setCardFilterUseCase: a_2<SetCardFilterUseCase>,
) : e_2<CardsFilterViewModel> {
    companion object CardsFilterViewModelCreator {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            getCardFilterUseCase: a_2<GetCardFilterUseCase>,
            setCardFilterUseCase: a_2<SetCardFilterUseCase>,
        ): CardsFilterViewModelFactory {
            return CardsFilterViewModelFactory(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getCardFilterUseCase,
                setCardFilterUseCase,
            )
        }

        /**
         * Arguments follow the ViewModel constructor's parameter order positionally.
         */
        @JvmStatic
        fun provideInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getCardFilterUseCase: GetCardFilterUseCase,
            setCardFilterUseCase: SetCardFilterUseCase,
        ): CardsFilterViewModel {
            return CardsFilterViewModel(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getCardFilterUseCase,
                setCardFilterUseCase,
            )
        }
    }

    /**
     * Each call resolves all four providers again and returns a new ViewModel. Whether the
     * dependencies are shared between calls depends on what the providers return.
     */
    override fun get() =
        CardsFilterViewModelCreator.provideInstance(
            safeFlowUseCaseDelegate.get(),
            loadingViewModelManager.get(),
            getCardFilterUseCase.get(),
            setCardFilterUseCase.get(),
        )
}
