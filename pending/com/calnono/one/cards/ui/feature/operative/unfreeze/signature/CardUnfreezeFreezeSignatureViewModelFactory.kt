/*
 * Builds CardUnfreezeFreezeSignatureViewModel from javax.inject Providers in the shape Dagger's
 * Factory expects. get reads one value from each provider and passes them to newInstance, which
 * calls the constructor in parameter order. create only wraps the providers in a new factory, so
 * nothing is resolved until get is called.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.signature

import app.cards.tracker.CardsTracker
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings as StringLoader
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.unfreeze.ValidateSignatureUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Keeps providers rather than instances, which defers building each dependency until a ViewModel
 * is requested.
 */
class CardUnfreezeFreezeSignatureViewModelFactory(
    private val signatureUseCaseProvider: Provider<ValidateSignatureUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val stringLoaderProvider: Provider<StringLoader>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val cardsTrackerProvider: Provider<CardsTracker>
) : Factory<CardUnfreezeFreezeSignatureViewModel> {
    /**
     * Each call asks every provider again, so whether two ViewModels share a dependency depends on
     * how that provider is scoped.
     */
    override fun get() =
        newInstance(
            signatureUseCaseProvider.get(),
            loadingViewModelManagerProvider.get(),
            sharedDataInterfaceProvider.get(),
            stringLoaderProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            cardsTrackerProvider.get()
        )

    companion object {
        // Lets callers that already hold concrete dependencies build the ViewModel without
        // providers; the arguments must keep the constructor's order, since several share no type
        // checks beyond their declared types.
        @JvmStatic
        fun newInstance(
            signatureUseCase: ValidateSignatureUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: Store,
            stringLoader: StringLoader,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            cardsTracker: CardsTracker
        ) = CardUnfreezeFreezeSignatureViewModel(
            signatureUseCase,
            loadingViewModelManager,
            sharedDataInterface,
            stringLoader,
            safeFlowUseCaseDelegate,
            cardsTracker
        )

        // Only stores the providers; none of them is read here.
        @JvmStatic
        fun create(
            signatureUseCaseProvider: Provider<ValidateSignatureUseCase>,
            loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
            sharedDataInterfaceProvider: Provider<Store>,
            stringLoaderProvider: Provider<StringLoader>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            cardsTrackerProvider: Provider<CardsTracker>
        ) = CardUnfreezeFreezeSignatureViewModelFactory(
            signatureUseCaseProvider,
            loadingViewModelManagerProvider,
            sharedDataInterfaceProvider,
            stringLoaderProvider,
            safeFlowUseCaseDelegateProvider,
            cardsTrackerProvider
        )
    }
}
