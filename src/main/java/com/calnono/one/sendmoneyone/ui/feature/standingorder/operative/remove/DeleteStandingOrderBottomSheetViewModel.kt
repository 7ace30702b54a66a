/*
 * Exposes one string taken from the global user preferences: the metric of the preferences'
 * domain. The string is empty until preferences arrive and whenever the preferences or their
 * domain are null. The class is contributed to the app-scope ViewModel multibinding so that a
 * shared factory can build it.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DeleteStandingOrderBottomSheetViewModel(
    getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts empty so observers get a value at once, before the preferences flow emits.
     */
    private val mutableState = MutableStateFlow("")
    val stateFlow: StateFlow<String> = mutableState

    init {
        // Each emission from the flow that safePrepare returns replaces the value, and the
        // collection is cancelled when viewModelScope ends.
        safePrepare(getGlobalUserPrefsFlowUseCase).onEach { userPrefs ->
            mutableState.value = userPrefs?.getPgDomain()?.metric ?: ""
        }.launchIn(viewModelScope)
    }
}
