/*
 * Builds SharedActivateCardViewModel objects from two stored providers. create only stores them,
 * and get resolves both on each call and hands the values to newInstance. newInstance passes them
 * to the constructor by name.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.operative.activate.GetConfirmCardDataUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider

/**
 * The getCardDataUseCase field supplies the constructor parameter named getConfirmCardDataUseCase.
 */
class SharedActivateCardViewModelFactory(
    private val getCardDataUseCase: Provider<GetConfirmCardDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<SharedActivateCardViewModel> {

    // A new view model is built on every call
    override fun get(): SharedActivateCardViewModel =
        newInstance(getCardDataUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(
            getCardDataUseCase: Provider<GetConfirmCardDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): SharedActivateCardViewModelFactory =
            SharedActivateCardViewModelFactory(getCardDataUseCase, safeFlowUseCaseDelegate)

        // This function can be called with ready values and no providers at all.
        @JvmStatic
        fun newInstance(
            getCardDataUseCase: GetConfirmCardDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): SharedActivateCardViewModel = SharedActivateCardViewModel(
            getConfirmCardDataUseCase = getCardDataUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
        )
    }
}
