/*
 * Builds CardBrataTorViewModel instances for Dagger from nine dependencies. The factory stores one
 * Provider per dependency. Each call to get() resolves all nine providers and passes the results
 * to createViewModel, which calls the view model constructor with them positionally. The parameter
 * order is identical in the constructor, create, createViewModel and the view model call, so a
 * change to one list must be mirrored in all four.
 */
package com.calnono.one.cards.ui.feature.bratator

import javax.inject.Provider
import app.navigation.share.NorviVanErrorMapper
import app.resources5.LocalizedStrings
import app.store.Store as SharedDataInterface
import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.bratator.GetCurrentPaymentMethodUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetBrataTorDataUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetPDFExtractUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Holding Providers rather than instances means building the factory resolves nothing. Every
 * dependency is looked up only when get() runs, so a binding that fails surfaces at view model
 * creation, not at factory creation.
 */
class CardBrataTorViewModelFactory(
    private val sharedDataInterface: Provider<SharedDataInterface>,
    private val getBrataTorDataUseCase: Provider<GetBrataTorDataUseCase>,
    private val getCurrentPaymentMethodUseCase: Provider<GetCurrentPaymentMethodUseCase>,
    private val pdfExtractUseCase: Provider<GetPDFExtractUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val decorator: Provider<NorviVanErrorMapper>,
) : Factory<CardBrataTorViewModel> {
    /**
     * Every call resolves all nine providers again and constructs a new CardBrataTorViewModel.
     * Whether those dependencies are fresh objects or shared ones depends on how each provider is
     * bound, not on this factory.
     */
    override fun get(): CardBrataTorViewModel = createViewModel(
        sharedDataInterface.get(),
        getBrataTorDataUseCase.get(),
        getCurrentPaymentMethodUseCase.get(),
        pdfExtractUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        timeManager.get(),
        stringLoader.get(),
        loadingViewModelManager.get(),
        decorator.get(),
    )

    /**
     * The companion keeps no state. Both functions only forward their arguments, so they can be
     * called from any thread without setup.
     */
    companion object {
        // JvmStatic exposes this as a static method to Java callers. create only wraps the given
        // providers in a new factory and calls get() on none of them, so passing a provider that
        // would fail is not detected until get() runs.
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<SharedDataInterface>,
            getBrataTorDataUseCase: Provider<GetBrataTorDataUseCase>,
            getCurrentPaymentMethodUseCase: Provider<GetCurrentPaymentMethodUseCase>,
            pdfExtractUseCase: Provider<GetPDFExtractUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            decorator: Provider<NorviVanErrorMapper>,
        ) = CardBrataTorViewModelFactory(
            sharedDataInterface,
            getBrataTorDataUseCase,
            getCurrentPaymentMethodUseCase,
            pdfExtractUseCase,
            safeFlowUseCaseDelegate,
            timeManager,
            stringLoader,
            loadingViewModelManager,
            decorator,
        )

        // Takes ready instances and passes them positionally. Both use cases in this file share
        // the name prefix Get, so keep each one in its matching constructor slot when editing the
        // parameter list. The decorator is passed through unchanged as the
        // NorviVanErrorMapper.
        @JvmStatic
        fun createViewModel(
            sharedDataInterface: SharedDataInterface,
            getBrataTorDataUseCase: GetBrataTorDataUseCase,
            getCurrentPaymentMethodUseCase: GetCurrentPaymentMethodUseCase,
            pdfExtractUseCase: GetPDFExtractUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings,
            loadingViewModelManager: LoadingViewModelManager,
            decorator: NorviVanErrorMapper,
        ) = CardBrataTorViewModel(
            sharedDataInterface,
            getBrataTorDataUseCase,
            getCurrentPaymentMethodUseCase,
            pdfExtractUseCase,
            safeFlowUseCaseDelegate,
            timeManager,
            stringLoader,
            loadingViewModelManager,
            decorator,
        )
    }
}
