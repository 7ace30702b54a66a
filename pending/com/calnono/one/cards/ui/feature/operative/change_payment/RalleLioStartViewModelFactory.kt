/*
 * Dagger factory for RalleLioStartViewModel. It holds one Provider per constructor dependency, and
 * on each get it asks every provider for a value and builds a new view model through newInstance.
 * create only wraps the providers, and newInstance is the single place that calls the constructor.
 * That call keeps the order Store, use case, strings, delegate.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment

import com.calnono.one.cards.domain.usecase.operative.change_payment.SetUpChangePaymentUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.resources5.LocalizedStrings
import app.store.Store

class RalleLioStartViewModelFactory(
    private val sharedDataInterface: javax.inject.Provider<Store>,
    private val setUpChangePaymentUseCase: javax.inject.Provider<SetUpChangePaymentUseCase>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : dagger.internal.Factory<RalleLioStartViewModel> {
    /**
     * Providers are queried at call time rather than when the factory is built, so every get
     * returns a new view model instance.
     */
    override fun `get`(): RalleLioStartViewModel =
        newInstance(sharedDataInterface.`get`(), setUpChangePaymentUseCase.`get`(),
                stringLoader.`get`(), safeFlowUseCaseDelegate.`get`())

    companion object {
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            setUpChangePaymentUseCase: SetUpChangePaymentUseCase,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RalleLioStartViewModel = RalleLioStartViewModel(sharedDataInterface,
                setUpChangePaymentUseCase, stringLoader, safeFlowUseCaseDelegate)

        // Only stores the providers, and no dependency is resolved until get is called.
        @JvmStatic
        fun create(
            sharedDataInterface: javax.inject.Provider<Store>,
            setUpChangePaymentUseCase: javax.inject.Provider<SetUpChangePaymentUseCase>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
        ): RalleLioStartViewModelFactory = RalleLioStartViewModelFactory(sharedDataInterface,
                setUpChangePaymentUseCase, stringLoader, safeFlowUseCaseDelegate)
    }
}
