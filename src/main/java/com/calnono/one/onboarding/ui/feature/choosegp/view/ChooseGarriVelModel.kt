/*
 * Holds the sheet state in a StateFlow that starts Idle; callers replace it through updateState
 * and observe the read-only view.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.view

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import injection.config.AppScope
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class ChooseGarriVelModel : ViewModel() {

    private val mutableState = MutableStateFlow<ChooseGPState>(ChooseGPState.Idle)
    val state: StateFlow<ChooseGPState> = mutableState

    fun updateState(newState: ChooseGPState) {
        // StateFlow skips a value equal to the current one, so no emission follows.
        mutableState.update { newState }
    }
}
