/*
 * Builds CardPinSignViewModel instances for Dagger. The factory holds one Provider per constructor
 * dependency, and each get call pulls a value from every provider and passes them to newInstance.
 * create wraps the providers into a factory, while newInstance calls the constructor directly with
 * values that are already resolved. The arguments are positional, so their order must match the
 * view model constructor.
 */
package com.calnono.one.cards.ui.feature.operative.pin.signature

import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateSignaturePinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.store.Store

/**
 * Some parameter names differ from their types: confirmDataPinQueryUseCase supplies a
 * ValidateOtpPinQueryUseCase, and sharedDataInterface supplies the Store.
 */
class CardPinSignViewModel_Factory(
    validateSignaturePinQueryUseCase: javax.inject.Provider<ValidateSignaturePinQueryUseCase>,
    confirmDataPinQueryUseCase: javax.inject.Provider<ValidateOtpPinQueryUseCase>,
    sharedDataInterface: javax.inject.Provider<Store>,
    loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
    safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : dagger.internal.Factory<CardPinSignViewModel> {

    /**
     * Providers are stored instead of resolved values, so each dependency is only resolved when
     * get runs.
     */
    private val validateSignaturePinQueryUseCaseProvider = validateSignaturePinQueryUseCase

    private val confirmDataPinQueryUseCaseProvider = confirmDataPinQueryUseCase

    private val sharedDataInterfaceProvider = sharedDataInterface

    private val loadingViewModelManagerProvider = loadingViewModelManager

    private val safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate

    /**
     * Every call builds a new view model, and whether its dependencies are shared depends on each
     * Provider's binding.
     */
    override fun get(): CardPinSignViewModel {
        return newInstance(
            validateSignaturePinQueryUseCaseProvider.get(),
            confirmDataPinQueryUseCaseProvider.get(),
            sharedDataInterfaceProvider.get(),
            loadingViewModelManagerProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this as a static method on the class without going
         * through the companion.
         */
        @JvmStatic
        fun create(
            validateSignaturePinQueryUseCase: javax.inject.Provider<ValidateSignaturePinQueryUseCase>,
            confirmDataPinQueryUseCase: javax.inject.Provider<ValidateOtpPinQueryUseCase>,
            sharedDataInterface: javax.inject.Provider<Store>,
            loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
        ): CardPinSignViewModel_Factory {
            return CardPinSignViewModel_Factory(
                validateSignaturePinQueryUseCase,
                confirmDataPinQueryUseCase,
                sharedDataInterface,
                loadingViewModelManager,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Skips the providers, so the caller must supply each dependency in constructor order.
         */
        @JvmStatic
        fun newInstance(
            validateSignaturePinQueryUseCase: ValidateSignaturePinQueryUseCase,
            confirmDataPinQueryUseCase: ValidateOtpPinQueryUseCase,
            sharedDataInterface: Store,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CardPinSignViewModel {
            return CardPinSignViewModel(
                validateSignaturePinQueryUseCase,
                confirmDataPinQueryUseCase,
                sharedDataInterface,
                loadingViewModelManager,
                safeFlowUseCaseDelegate
            )
        }
    }
}
