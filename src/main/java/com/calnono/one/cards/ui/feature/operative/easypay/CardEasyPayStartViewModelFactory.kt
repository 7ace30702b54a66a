/*
 * A Dagger-style Factory for CardEasyPayStartViewModel. It holds providers for the use case and
 * the delegate. Every get() asks both providers for a value and builds a new ViewModel through
 * provideInstance.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import com.calnono.one.cards.domain.usecase.operative.easypay.PreSetUpEasyPayUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class CardEasyPayStartViewModelFactory(
    private val useCaseProvider: Provider<PreSetUpEasyPayUseCase>,
    private val delegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardEasyPayStartViewModel> {
    /**
     * No instance is cached, so each call returns a new ViewModel.
     */
    override fun get(): CardEasyPayStartViewModel {
        return Companion.provideInstance(
            useCaseProvider.get(),
            delegateProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the two providers; nothing is fetched from them until get() is called.
         */
        @JvmStatic
        fun create(
            useCaseProvider: Provider<PreSetUpEasyPayUseCase>,
            delegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): CardEasyPayStartViewModelFactory {
            return CardEasyPayStartViewModelFactory(useCaseProvider, delegateProvider)
        }

        /**
         * Builds the ViewModel straight from ready dependencies, without going through providers.
         */
        @JvmStatic
        fun provideInstance(
            preSetUpEasyPayUseCase: PreSetUpEasyPayUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CardEasyPayStartViewModel {
            return CardEasyPayStartViewModel(preSetUpEasyPayUseCase, safeFlowUseCaseDelegate)
        }
    }
}
