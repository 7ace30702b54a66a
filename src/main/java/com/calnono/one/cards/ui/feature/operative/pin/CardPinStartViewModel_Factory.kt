/*
 * Builds CardPinStartViewModel instances from five Providers held by the factory. create() only
 * wraps the providers and resolves nothing; each get() call then asks every provider once and
 * passes the results to newInstance, so every get() yields a new view model. Whether two view
 * models share a use case or Store depends on how each provider is bound. newInstance can also be
 * called directly with ready objects, skipping the providers.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import annotations.MethodMarker
import com.calnono.one.cards.domain.usecase.detail.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.PreSetUpPinQueryCardUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * The providers are stored unresolved, so building the factory triggers no dependency creation.
 */
class CardPinStartViewModel_Factory(
    private val preSetUpPinQueryCardUseCase: Provider<PreSetUpPinQueryCardUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val selectedCardUseCase: Provider<GetSelectedCardUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>
) : Factory<CardPinStartViewModel> {
    /**
     * Provider results are passed in the same order as newInstance's parameters; reordering either
     * side would send a value to the wrong slot.
     */
    override fun get(): CardPinStartViewModel = newInstance(
        preSetUpPinQueryCardUseCase.get(),
        errorMapper.get(),
        selectedCardUseCase.get(),
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get()
    )

    companion object {
        // Returns a new factory on each call, wrapping the providers unchanged.
        @JvmStatic
        @MethodMarker
        fun create(
            preSetUpPinQueryCardUseCase: Provider<PreSetUpPinQueryCardUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            selectedCardUseCase: Provider<GetSelectedCardUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>
        ): CardPinStartViewModel_Factory = CardPinStartViewModel_Factory(
            preSetUpPinQueryCardUseCase = preSetUpPinQueryCardUseCase,
            errorMapper = errorMapper,
            selectedCardUseCase = selectedCardUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            sharedDataInterface = sharedDataInterface
        )

        // Named arguments tie each value to the matching CardPinStartViewModel constructor
        // parameter.
        @MethodMarker
        fun newInstance(
            preSetUpPinQueryCardUseCase: PreSetUpPinQueryCardUseCase,
            errorMapper: GlobalErrorMapper,
            selectedCardUseCase: GetSelectedCardUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): CardPinStartViewModel = CardPinStartViewModel(
            preSetUpPinQueryCardUseCase = preSetUpPinQueryCardUseCase,
            errorMapper = errorMapper,
            selectedCardUseCase = selectedCardUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            sharedDataInterface = sharedDataInterface
        )
    }
}
