/*
 * Creates an AliasesViewModel from a SavedStateHandle. get() forwards to the static
 * createViewModel, and create() returns a new factory that holds no state, so every call yields a
 * fresh view model.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.lifecycle.SavedStateHandle

class AliasesViewModelDelegateFactory {
    fun get(savedStateHandle: SavedStateHandle): AliasesViewModel = createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(): AliasesViewModelDelegateFactory = AliasesViewModelDelegateFactory()

        @JvmStatic
        fun createViewModel(
            savedStateHandle: SavedStateHandle
        ): AliasesViewModel = AliasesViewModel(savedStateHandle)
    }
}
