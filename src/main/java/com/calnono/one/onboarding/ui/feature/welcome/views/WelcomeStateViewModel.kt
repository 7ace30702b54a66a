/*
 * Holds the welcome screen's language state in a StateFlow that starts at Idle, and updateState
 * replaces it. The Anvil annotation contributes it to the ViewModel multibinding in AppScope.
 */
package com.calnono.one.onboarding.ui.feature.welcome.views

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class WelcomeStateViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<LanguageState>(LanguageState.Idle)
    val state: StateFlow<LanguageState> = mutableState
    fun updateState(newState: LanguageState) {
        // The new state ignores the previous one. StateFlow does not emit a value equal to the
        // current one.
        mutableState.update { newState }
    }
}
