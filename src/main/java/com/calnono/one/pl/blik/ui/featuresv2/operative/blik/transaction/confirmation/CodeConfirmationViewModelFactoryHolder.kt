/*
 * Builds a BlikTransactionConfirmationViewModel from a SavedStateHandle. The instance method
 * passes straight to the static newInstance, and create returns a new holder. Nothing is cached,
 * so each call yields a fresh object.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.lifecycle.SavedStateHandle

class CodeConfirmationViewModelFactoryHolder {
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): BlikTransactionConfirmationViewModel {
        return newInstance(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun create(): CodeConfirmationViewModelFactoryHolder {
            return CodeConfirmationViewModelFactoryHolder()
        }

        @JvmStatic
        fun newInstance(savedStateHandle: SavedStateHandle): BlikTransactionConfirmationViewModel {
            return BlikTransactionConfirmationViewModel(savedStateHandle)
        }

    }
}
