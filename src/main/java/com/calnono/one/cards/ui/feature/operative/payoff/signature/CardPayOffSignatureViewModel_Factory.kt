/*
 * Builds CardPayOffSignatureViewModel instances for a Dagger Factory from three Providers. No
 * provider is queried until get() runs. Each get() pulls a value from every provider and passes
 * them to newInstance, so each call builds a new ViewModel. The static create wraps the providers,
 * and newInstance takes values that are already resolved.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateSignatureCardPayOffUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class CardPayOffSignatureViewModel_Factory(
    private val validateSignatureCardPayOffUseCase: Provider<ValidateSignatureCardPayOffUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardPayOffSignatureViewModel> {

    /**
     * Arguments go in constructor order: use case, Store, then delegate.
     */
    override fun get() = newInstance(
        validateSignatureCardPayOffUseCase.get(),
        sharedDataInterface.get(),
        safeFlowUseCaseDelegate.get()
    )

    companion object {
        // Only stores the providers; nothing is resolved until get().
        @JvmStatic
        fun create(
            validateSignatureCardPayOffUseCase: Provider<ValidateSignatureCardPayOffUseCase>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ) = CardPayOffSignatureViewModel_Factory(
            validateSignatureCardPayOffUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate
        )

        // Skips the providers, so callers that already hold the three values can build the
        // ViewModel directly.
        @JvmStatic
        fun newInstance(
            validateSignatureCardPayOffUseCase: ValidateSignatureCardPayOffUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ) = CardPayOffSignatureViewModel(
            validateSignatureCardPayOffUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate
        )
    }
}
