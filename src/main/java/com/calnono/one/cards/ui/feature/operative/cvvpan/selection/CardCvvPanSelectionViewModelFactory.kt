/*
 * Builds CardCvvPanSelectionViewModel instances from the seven providers the factory holds. get()
 * pulls one value from every provider and hands them to the static newViewModel, which calls the
 * view model constructor. create is the static way to build the factory itself from the same
 * providers. Nothing is cached here, so each get() call constructs a new view model, while whether
 * the dependencies are shared is up to the providers.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.SetUpCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvquery.GetValidCardsForCvvQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() runs, not
 * when the factory is created.
 */
internal class CardCvvPanSelectionViewModelFactory(
    private val setUpUseCaseProvider: InstanceProvider<SetUpCardCvvPanUseCase>,
    private val getCardUseCaseProvider: InstanceProvider<GetCardCvvPanUseCase>,
    private val validCardsUseCaseProvider: InstanceProvider<GetValidCardsForCvvQueryUseCase>,
    private val operativeUseCaseProvider: InstanceProvider<GetCardCvvPanOperativeUseCase>,
    private val safeFlowDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val loadingManagerProvider: InstanceProvider<LoadingViewModelManager>,
    private val sharedDataProvider: InstanceProvider<Store>
) : InstanceFactory<CardCvvPanSelectionViewModel> {

    /**
     * Calls each provider's get() once per call and passes the results by name, so a reordering of
     * the parameters in newViewModel cannot mix them up.
     */
    override fun get(): CardCvvPanSelectionViewModel =
        newViewModel(
            setUpUseCase = setUpUseCaseProvider.get(),
            getCardUseCase = getCardUseCaseProvider.get(),
            validCardsUseCase = validCardsUseCaseProvider.get(),
            operativeUseCase = operativeUseCaseProvider.get(),
            safeFlowDelegate = safeFlowDelegateProvider.get(),
            loadingManager = loadingManagerProvider.get(),
            sharedData = sharedDataProvider.get()
        )

    companion object {
        // Static entry point that only wraps the seven providers in a new factory; it resolves
        // nothing itself.
        @JvmStatic
        fun create(
            setUpUseCaseProvider: InstanceProvider<SetUpCardCvvPanUseCase>,
            getCardUseCaseProvider: InstanceProvider<GetCardCvvPanUseCase>,
            validCardsUseCaseProvider: InstanceProvider<GetValidCardsForCvvQueryUseCase>,
            operativeUseCaseProvider: InstanceProvider<GetCardCvvPanOperativeUseCase>,
            safeFlowDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
            loadingManagerProvider: InstanceProvider<LoadingViewModelManager>,
            sharedDataProvider: InstanceProvider<Store>
        ): CardCvvPanSelectionViewModelFactory =
            CardCvvPanSelectionViewModelFactory(
                setUpUseCaseProvider = setUpUseCaseProvider,
                getCardUseCaseProvider = getCardUseCaseProvider,
                validCardsUseCaseProvider = validCardsUseCaseProvider,
                operativeUseCaseProvider = operativeUseCaseProvider,
                safeFlowDelegateProvider = safeFlowDelegateProvider,
                loadingManagerProvider = loadingManagerProvider,
                sharedDataProvider = sharedDataProvider
            )

        // Passes its arguments to the CardCvvPanSelectionViewModel constructor by position, so
        // their order here must match the constructor's parameter order. Adding a dependency means
        // changing this method, create, get and the constructor together.
        @JvmStatic
        fun newViewModel(
            setUpUseCase: SetUpCardCvvPanUseCase,
            getCardUseCase: GetCardCvvPanUseCase,
            validCardsUseCase: GetValidCardsForCvvQueryUseCase,
            operativeUseCase: GetCardCvvPanOperativeUseCase,
            safeFlowDelegate: SafeFlowUseCaseDelegate,
            loadingManager: LoadingViewModelManager,
            sharedData: Store
        ): CardCvvPanSelectionViewModel =
            CardCvvPanSelectionViewModel(
                setUpUseCase,
                getCardUseCase,
                validCardsUseCase,
                operativeUseCase,
                safeFlowDelegate,
                loadingManager,
                sharedData
            )
    }
}
