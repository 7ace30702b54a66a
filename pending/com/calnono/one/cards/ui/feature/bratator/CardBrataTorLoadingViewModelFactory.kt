/*
 * Builds CardBrataTorLoadingViewModel instances for Dagger. The class holds one Provider per
 * dependency, and each get() call takes a value from every provider and hands them to
 * createViewModel, which calls the view model constructor. The static create only wraps six
 * providers into a new factory and resolves none of them. The constructor, create, get and
 * createViewModel all list the parameters in the same order and pass them by position, so
 * reordering one list without the others risks sending a value to the wrong slot.
 */
package com.calnono.one.cards.ui.feature.bratator

import javax.inject.Provider
import app.store.Store as SharedDataInterface
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.usecase.bratator.GetBrataTorDataUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Unlike CardBrataTorViewModelFactory, this class is internal, and its SharedDataInterface is the
 * app.store.Store alias, not the com.dorrebex type.
 */
internal class CardBrataTorLoadingViewModelFactory(
    private val sharedDataInterface: Provider<SharedDataInterface>,
    private val getBrataTorDataUseCase: Provider<GetBrataTorDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<CardBrataTorLoadingViewModel> {
    /**
     * Resolves all six providers on every call, in declaration order, and builds a new view model
     * from whatever they return at that moment. If any provider throws, the exception propagates
     * and no view model is built.
     */
    override fun get(): CardBrataTorLoadingViewModel = createViewModel(
        sharedDataInterface.get(),
        getBrataTorDataUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        timeManager.get(),
        stringLoader.get(),
        loadingViewModelManager.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<SharedDataInterface>,
            getBrataTorDataUseCase: Provider<GetBrataTorDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
        ) = CardBrataTorLoadingViewModelFactory(
            sharedDataInterface,
            getBrataTorDataUseCase,
            safeFlowUseCaseDelegate,
            timeManager,
            stringLoader,
            loadingViewModelManager,
        )

        // Takes ready instances, so the view model can be built without providers. get() routes
        // through this method, so both paths build it the same way.
        @JvmStatic
        fun createViewModel(
            sharedDataInterface: SharedDataInterface,
            getBrataTorDataUseCase: GetBrataTorDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            loadingViewModelManager: LoadingViewModelManager,
        ) = CardBrataTorLoadingViewModel(
            sharedDataInterface,
            getBrataTorDataUseCase,
            safeFlowUseCaseDelegate,
            timeManager,
            stringLoader,
            loadingViewModelManager,
        )
    }
}
