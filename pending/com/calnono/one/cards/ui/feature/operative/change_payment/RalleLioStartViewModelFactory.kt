package com.calnono.one.cards.ui.feature.operative.change_payment

import com.calnono.one.cards.domain.usecase.operative.change_payment.SetUpChangePaymentUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.resources5.LocalizedStrings
import app.store.Store

class RalleLioStartViewModelFactory(
    private val sharedDataInterface: L20.a_2<Store>,
    private val setUpChangePaymentUseCase: L20.a_2<SetUpChangePaymentUseCase>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>
) : aW.e_2<RalleLioStartViewModel> {
    /**
     * Every call resolves all four providers again and builds a new ViewModel, so instances are
     * not shared.
     */
    override fun `get`(): RalleLioStartViewModel =
        newInstance(sharedDataInterface.`get`(), setUpChangePaymentUseCase.`get`(),
                stringLoader.`get`(), safeFlowUseCaseDelegate.`get`())

    companion object {
        // Arguments go to the constructor in its declared order, so this signature must follow any
        // change to that order.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            setUpChangePaymentUseCase: SetUpChangePaymentUseCase,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RalleLioStartViewModel = RalleLioStartViewModel(sharedDataInterface,
                setUpChangePaymentUseCase, stringLoader, safeFlowUseCaseDelegate)

        // Only keeps the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            sharedDataInterface: L20.a_2<Store>,
            setUpChangePaymentUseCase: L20.a_2<SetUpChangePaymentUseCase>,
            stringLoader: L20.a_2<LocalizedStrings>,
            safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>
        ): RalleLioStartViewModelFactory = RalleLioStartViewModelFactory(sharedDataInterface,
                setUpChangePaymentUseCase, stringLoader, safeFlowUseCaseDelegate)
    }
}
