/*
 * Holds the sheet's current state in a StateFlow that starts with no rows. setState replaces the
 * state as a whole, and collectors receive each new value. Anvil contributes the view model to the
 * AppScope ViewModel multibinding.
 */
package com.calnono.one.lordatix.ui.feature.home.bottomsheet

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class WasItHelpfulBottomSheetViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(WasItHelpfulBottomSheetState())
    val uiState: StateFlow<WasItHelpfulBottomSheetState> = _uiState

    fun setState(state: WasItHelpfulBottomSheetState) {
        // The lambda ignores the previous value, so this is a full replacement and never a merge
        // of items.
        _uiState.update { state }
    }

}
