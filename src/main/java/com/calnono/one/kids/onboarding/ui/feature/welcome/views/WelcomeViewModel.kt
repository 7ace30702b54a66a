/*
 * Holds the welcome screen's LanguageListState in a StateFlow that starts at IdleState. Callers
 * push replacements through setState and observers read state, and Anvil adds the class to
 * AppScope's ViewModel multibinding.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome.views

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class WelcomeViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<LanguageListState>(LanguageListState.IdleState)
    val state: StateFlow<LanguageListState> = mutableState

    /**
     * The update lambda ignores the old value, so the new state always replaces it whole.
     */
    fun setState(newState: LanguageListState) {
        mutableState.update { newState }
    }
}
