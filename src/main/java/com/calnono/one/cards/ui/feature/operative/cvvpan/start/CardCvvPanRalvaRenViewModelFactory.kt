/*
 * Builds CardCvvPanRalvaRenViewModel objects for Dagger from four Providers. Each get() call asks
 * every provider for a value and passes the values, in constructor order, to newInstance. create
 * only wraps the providers in a new factory, while newInstance builds the view model from values
 * that are already resolved. The factory caches nothing, so whether view models share dependencies
 * depends only on what each Provider returns.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.start

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.PreSetUpCardCvvPanUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

@Suppress("RedundantVisibilityModifier", "unused")
public class CardCvvPanRalvaRenViewModelFactory(
        private val sharedDataInterface: Provider<Store>,
        private val preSetUpCardCvvPanUseCase: Provider<PreSetUpCardCvvPanUseCase>,
        private val getCardCvvPanOperativeUseCase: Provider<GetCardCvvPanOperativeUseCase>,
        private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardCvvPanRalvaRenViewModel> {

    /**
     * Every call builds a new view model. The providers are read in argument order: Store,
     * pre-set-up use case, operative use case, then delegate.
     */
    override fun get(): CardCvvPanRalvaRenViewModel = newInstance(sharedDataInterface.get(), preSetUpCardCvvPanUseCase.get(), getCardCvvPanOperativeUseCase.get(), safeFlowUseCaseDelegate.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        fun create(
                sharedDataInterface: Provider<Store>,
                preSetUpCardCvvPanUseCase: Provider<PreSetUpCardCvvPanUseCase>,
                getCardCvvPanOperativeUseCase: Provider<GetCardCvvPanOperativeUseCase>,
                safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) = CardCvvPanRalvaRenViewModelFactory(sharedDataInterface, preSetUpCardCvvPanUseCase, getCardCvvPanOperativeUseCase, safeFlowUseCaseDelegate)

        // This method has no @JvmStatic, unlike create, so Java code reaches it through the
        // Companion object.
        @MethodMarker
        fun newInstance(
                sharedDataInterface: Store,
                preSetUpCardCvvPanUseCase: PreSetUpCardCvvPanUseCase,
                getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
                safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate) = CardCvvPanRalvaRenViewModel(sharedDataInterface, preSetUpCardCvvPanUseCase, getCardCvvPanOperativeUseCase, safeFlowUseCaseDelegate)
    }
}
