/*
 * Creates CardPayOffSummaryViewModel instances for Dagger. Each call to get() asks the Provider
 * for a Store and passes it to newInstance, so every get() yields a new ViewModel, while create
 * only wraps a Provider into this factory.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class CardPayOffSummaryViewModelFactory(
    private val sharedDataInterface: Provider<Store>
) : Factory<CardPayOffSummaryViewModel> {
    override fun get(): CardPayOffSummaryViewModel =
        newInstance(sharedDataInterface.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sharedDataInterface: Provider<Store>
        ): CardPayOffSummaryViewModelFactory =
            CardPayOffSummaryViewModelFactory(sharedDataInterface)

        @MethodMarker
        fun newInstance(
            sharedDataInterface: Store
        ): CardPayOffSummaryViewModel =
            CardPayOffSummaryViewModel(sharedDataInterface)
    }
}
