/*
 * Builds CardPinOtpViewModel instances for Dagger. It holds one Provider per constructor argument
 * and resolves all of them on every get. create builds the factory from providers, and get
 * delegates to newInstance with the resolved values.
 */
package com.calnono.one.cards.ui.feature.operative.pin.otp

import annotations.MethodMarker
import com.calnono.one.cards.domain.usecase.operative.pinquery.ValidateOtpPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class CardPinOtpViewModel_Factory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val validateOtpPinQueryUseCase: Provider<ValidateOtpPinQueryUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardPinOtpViewModel> {
    /**
     * Each call queries every Provider again and constructs a new view model, so any sharing of
     * dependencies depends on the providers themselves.
     */
    override fun get(): CardPinOtpViewModel = newInstance(errorMapper.get(), validateOtpPinQueryUseCase.get(), loadingViewModelManager.get(), safeFlowUseCaseDelegate.get())

    companion object {
        // Only stores the providers, and nothing is resolved until get.
        @MethodMarker
        @JvmStatic
        fun create(errorMapper: Provider<GlobalErrorMapper>, validateOtpPinQueryUseCase: Provider<ValidateOtpPinQueryUseCase>, loadingViewModelManager: Provider<LoadingViewModelManager>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): CardPinOtpViewModel_Factory = CardPinOtpViewModel_Factory(errorMapper, validateOtpPinQueryUseCase, loadingViewModelManager, safeFlowUseCaseDelegate)

        // Arguments go to the constructor in declaration order, so this must change together with
        // CardPinOtpViewModel's parameter list.
        @MethodMarker
        @JvmStatic
        fun newInstance(errorMapper: GlobalErrorMapper, validateOtpPinQueryUseCase: ValidateOtpPinQueryUseCase, loadingViewModelManager: LoadingViewModelManager, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CardPinOtpViewModel = CardPinOtpViewModel(errorMapper, validateOtpPinQueryUseCase, loadingViewModelManager, safeFlowUseCaseDelegate)
    }
}
