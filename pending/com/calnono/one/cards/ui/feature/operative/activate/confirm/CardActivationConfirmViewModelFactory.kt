/*
 * Builds CardActivationConfirmViewModel objects from six Provider instances that are held for the
 * factory's lifetime. create wraps the providers into a factory, get asks each provider for a
 * value, and newInstance turns those values into a view model. Because only providers are stored,
 * every get call resolves all six providers again, and whether it receives fresh or shared use
 * cases depends on those providers. newInstance can also be called directly with ready values,
 * without any provider.
 */
package com.calnono.one.cards.ui.feature.operative.activate.confirm

import app.cards.tracker.CardsTracker
import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.operative.activate.ActivateCardExecuteUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.ConfirmActivateCardUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedCardUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import javax.inject.Provider

/**
 * The six providers are only read by get, and the factory never changes them after construction.
 */
class CardActivationConfirmViewModelFactory(
    private val activateCardExecuteUseCase: Provider<ActivateCardExecuteUseCase>,
    private val confirmActivateCardUseCase: Provider<ConfirmActivateCardUseCase>,
    private val getSelectedCardUseCase: Provider<GetSelectedCardUseCase>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val cardsTracker: Provider<CardsTracker>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardActivationConfirmViewModel> {

    // A new view model is built on every call
    override fun get(): CardActivationConfirmViewModel = newInstance(
        activateCardExecuteUseCase.get(),
        confirmActivateCardUseCase.get(),
        getSelectedCardUseCase.get(),
        getGlobalUserPrefsFlowUseCase.get(),
        cardsTracker.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Only stores the providers and resolves none of them, so no use case is built until get
        // runs.
        @JvmStatic
        fun create(
            activateCardExecuteUseCase: Provider<ActivateCardExecuteUseCase>,
            confirmActivateCardUseCase: Provider<ConfirmActivateCardUseCase>,
            getSelectedCardUseCase: Provider<GetSelectedCardUseCase>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            cardsTracker: Provider<CardsTracker>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): CardActivationConfirmViewModelFactory = CardActivationConfirmViewModelFactory(
            activateCardExecuteUseCase,
            confirmActivateCardUseCase,
            getSelectedCardUseCase,
            getGlobalUserPrefsFlowUseCase,
            cardsTracker,
            safeFlowUseCaseDelegate,
        )

        // Named arguments tie each value to its constructor parameter by name rather than by
        // position, so a change in the constructor's parameter order does not alter this mapping.
        @JvmStatic
        fun newInstance(
            activateCardExecuteUseCase: ActivateCardExecuteUseCase,
            confirmActivateCardUseCase: ConfirmActivateCardUseCase,
            getSelectedCardUseCase: GetSelectedCardUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            cardsTracker: CardsTracker,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): CardActivationConfirmViewModel = CardActivationConfirmViewModel(
            activateCardExecuteUseCase = activateCardExecuteUseCase,
            confirmActivateCardUseCase = confirmActivateCardUseCase,
            getSelectedCardUseCase = getSelectedCardUseCase,
            getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase,
            cardsTracker = cardsTracker,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
        )
    }
}
