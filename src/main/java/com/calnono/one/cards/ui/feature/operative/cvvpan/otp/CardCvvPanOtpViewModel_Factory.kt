/*
 * Builds the OTP view model for dependency injection. The factory keeps one Provider per
 * constructor dependency, and each get() call asks every provider for an instance and passes the
 * four results, in constructor order, to newInstance, which calls the constructor. create only
 * wraps the providers, so nothing is resolved until get() runs.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.otp

import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Providers are read lazily, so whether each dependency is shared or fresh depends on that
 * provider's binding.
 */
class CardCvvPanOtpViewModel_Factory(
    private val getCardCvvPanUseCase: Provider<GetCardCvvPanUseCase>,
    private val getCardCvvPanOperativeUseCase: Provider<GetCardCvvPanOperativeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>
) : Factory<CardCvvPanOtpViewModel> {

    /**
     * Returns a new view model on every call.
     */
    override fun get(): CardCvvPanOtpViewModel {
        return newInstance(
            getCardCvvPanUseCase.get(),
            getCardCvvPanOperativeUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            loadingViewModelManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getCardCvvPanUseCase: Provider<GetCardCvvPanUseCase>,
            getCardCvvPanOperativeUseCase: Provider<GetCardCvvPanOperativeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>
        ): CardCvvPanOtpViewModel_Factory {
            return CardCvvPanOtpViewModel_Factory(
                getCardCvvPanUseCase,
                getCardCvvPanOperativeUseCase,
                safeFlowUseCaseDelegate,
                loadingViewModelManager
            )
        }

        /**
         * Takes ready objects instead of providers, so callers can build the view model without
         * creating the factory.
         */
        @JvmStatic
        fun newInstance(
            getCardCvvPanUseCase: GetCardCvvPanUseCase,
            getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager
        ): CardCvvPanOtpViewModel {
            return CardCvvPanOtpViewModel(
                getCardCvvPanUseCase,
                getCardCvvPanOperativeUseCase,
                safeFlowUseCaseDelegate,
                loadingViewModelManager
            )
        }
    }
}
