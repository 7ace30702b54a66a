/*
 * Builds PhoneTransferViewModel instances; createViewModel and the static newInstance share one
 * construction path, and create() just returns a new factory.
 */
package app.blik.ui

import androidx.lifecycle.SavedStateHandle

class PhoneTransferViewModelFactory {
    companion object {
        @JvmStatic
        fun create(): PhoneTransferViewModelFactory = PhoneTransferViewModelFactory()

        @JvmStatic
        fun newInstance(savedStateHandle: SavedStateHandle) =
            PhoneTransferViewModel(savedStateHandle)
    }

    constructor()

    fun createViewModel(savedStateHandle: SavedStateHandle): PhoneTransferViewModel {
        // Goes through the companion so both entry points build the view model the same way.
        return Companion.newInstance(savedStateHandle)
    }
}
