/*
 * Supplies CheckCardOverCreditLimitUseCase to the injection graph: create wraps the card filter
 * settings and dispatcher providers, and each get resolves both and builds a new use case through
 * newInstance.
 */
package com.calnono.one.cards.domain.usecase.home

import annotations.MethodMarker
import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import dagger.internal.Factory

class CheckCardOverCreditLimitUseCaseFactory(
    private val cardConfig: Provider<CardFilterSettings>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckCardOverCreditLimitUseCase> {
    /**
     * A new use case is built on each call, and neither provider is read until get runs.
     */
    override fun `get`(): CheckCardOverCreditLimitUseCase =
        newInstance(cardConfig.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            cardConfig: Provider<CardFilterSettings>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CheckCardOverCreditLimitUseCaseFactory =
            CheckCardOverCreditLimitUseCaseFactory(cardConfig, dispatcherProvider)

        // Callers that already hold both dependencies can use this directly and skip the
        // providers.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            cardConfig: CardFilterSettings,
            dispatcherProvider: DispatcherProvider
        ): CheckCardOverCreditLimitUseCase = CheckCardOverCreditLimitUseCase(
            cardConfig,
            dispatcherProvider
        )
    }
}
