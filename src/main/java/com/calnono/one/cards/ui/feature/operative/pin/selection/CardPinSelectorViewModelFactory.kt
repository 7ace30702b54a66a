/*
 * Creates CardPinSelectorViewModel instances as a Dagger Factory. The factory keeps seven
 * javax.inject Providers, one for each view model dependency. Each get() call asks every provider
 * for a value and hands the values to newCardPinSelectorViewModel, which calls the view model
 * constructor. The static create builds the factory from the same providers.
 * newCardPinSelectorViewModel can also be called directly when the dependencies are already
 * resolved.
 */
package com.calnono.one.cards.ui.feature.operative.pin.selection

import app.store.Store
import dagger.internal.Factory as e_2
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetValidCardsForPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.SetUpPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider as a_2

/**
 * Builds a [CardPinSelectorViewModel] from the providers of its dependencies.
 */
class CardPinSelectorViewModelFactory(
    safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    getValidCardsForPinQueryUseCaseProvider: a_2<GetValidCardsForPinQueryUseCase>,
    setUpPinQueryUseCaseProvider: a_2<SetUpPinQueryUseCase>,
    getCardDataPinQueryUseCaseProvider: a_2<GetCardDataPinQueryUseCase>,
    sharedDataInterfaceProvider: a_2<Store>,
    errorMapperProvider: a_2<GlobalErrorMapper>,
    loadingViewModelManagerProvider: a_2<LoadingViewModelManager>
) : e_2<CardPinSelectorViewModel> {

    companion object {
        /**
         * Only passes the seven providers on to the constructor and resolves none of them, so no
         * dependency is created until get() is called.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
            getValidCardsForPinQueryUseCaseProvider: a_2<GetValidCardsForPinQueryUseCase>,
            setUpPinQueryUseCaseProvider: a_2<SetUpPinQueryUseCase>,
            getCardDataPinQueryUseCaseProvider: a_2<GetCardDataPinQueryUseCase>,
            sharedDataInterfaceProvider: a_2<Store>,
            errorMapperProvider: a_2<GlobalErrorMapper>,
            loadingViewModelManagerProvider: a_2<LoadingViewModelManager>
        ): CardPinSelectorViewModelFactory = CardPinSelectorViewModelFactory(
            safeFlowUseCaseDelegateProvider,
            getValidCardsForPinQueryUseCaseProvider,
            setUpPinQueryUseCaseProvider,
            getCardDataPinQueryUseCaseProvider,
            sharedDataInterfaceProvider,
            errorMapperProvider,
            loadingViewModelManagerProvider
        )

        /**
         * Builds the view model straight from resolved dependencies and passes them to the
         * constructor in the same order as its own parameters. get() relies on this to turn
         * provider values into a view model.
         */
        @JvmStatic
        fun newCardPinSelectorViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getValidCardsForPinQueryUseCase: GetValidCardsForPinQueryUseCase,
            setUpPinQueryUseCase: SetUpPinQueryUseCase,
            getCardDataPinQueryUseCase: GetCardDataPinQueryUseCase,
            sharedDataInterface: Store,
            errorMapper: GlobalErrorMapper,
            loadingViewModelManager: LoadingViewModelManager,
        ): CardPinSelectorViewModel = CardPinSelectorViewModel(
            safeFlowUseCaseDelegate,
            getValidCardsForPinQueryUseCase,
            setUpPinQueryUseCase,
            getCardDataPinQueryUseCase,
            sharedDataInterface,
            errorMapper,
            loadingViewModelManager
        )
    }

    /**
     * There is one provider per view model dependency. Keeping providers rather than values lets
     * each get() resolve them at the moment it runs.
     */
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
    private val getValidCardsForPinQueryUseCaseProvider: a_2<GetValidCardsForPinQueryUseCase>
    private val setUpPinQueryUseCaseProvider: a_2<SetUpPinQueryUseCase>
    private val getCardDataPinQueryUseCaseProvider: a_2<GetCardDataPinQueryUseCase>
    private val sharedDataInterfaceProvider: a_2<Store>
    private val errorMapperProvider: a_2<GlobalErrorMapper>
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>

    /**
     * The primary constructor parameters are plain parameters, not properties, so this block is
     * what keeps them for later get() calls.
     */
    init {
        this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider
        this.getValidCardsForPinQueryUseCaseProvider = getValidCardsForPinQueryUseCaseProvider
        this.setUpPinQueryUseCaseProvider = setUpPinQueryUseCaseProvider
        this.getCardDataPinQueryUseCaseProvider = getCardDataPinQueryUseCaseProvider
        this.sharedDataInterfaceProvider = sharedDataInterfaceProvider
        this.errorMapperProvider = errorMapperProvider
        this.loadingViewModelManagerProvider = loadingViewModelManagerProvider
    }

    /**
     * Each call resolves all seven providers in parameter order and constructs a new view model,
     * so two calls never return the same view model object. Whether the dependencies inside that
     * view model are shared depends on the providers.
     */
    override fun get(): CardPinSelectorViewModel {
        return newCardPinSelectorViewModel(
            safeFlowUseCaseDelegateProvider.get(),
            getValidCardsForPinQueryUseCaseProvider.get(),
            setUpPinQueryUseCaseProvider.get(),
            getCardDataPinQueryUseCaseProvider.get(),
            sharedDataInterfaceProvider.get(),
            errorMapperProvider.get(),
            loadingViewModelManagerProvider.get()
        )
    }
}
