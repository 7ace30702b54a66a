/*
 * Function object that builds a GartaVoStateHolder for each SavedStateHandle it gets, giving every
 * holder the same Store. The fragment receives it through injectSharedViewModelFactory.
 */
package com.calnono.one.pl.gartavo.ui.features

import app.store.Store
import androidx.lifecycle.SavedStateHandle

class GartaVoStateHolderFactory(
    private val sharedDataInterface: Store
) : (SavedStateHandle) -> GartaVoStateHolder {

    override fun invoke(savedStateHandle: SavedStateHandle): GartaVoStateHolder {
        return GartaVoStateHolder(sharedDataInterface, savedStateHandle)
    }
}
