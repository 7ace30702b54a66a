/*
 * Exposes, as a StateFlow, whether the kids app is enabled, based on whether the user is under 13.
 * State starts as enabled and changes only when checkKidsApp runs and the use case returns a
 * success.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.core.result.Result2

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class KidsAppViewModel(
    private val isUserUnder13UseCase: GetIsUserUnder13UseCase,
    private val safeFlowDelegate: PolandSafeFlowUseCaseDelegate,
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowDelegate {
    private val mutableState = MutableStateFlow(KidsAppState(true))
    
    val state: StateFlow<KidsAppState> = mutableState
    
    fun checkKidsApp() {
        isUserUnder13UseCase
            .plainSafePrepareNoInput()
            .onEach { result ->
                if (result is Result2.Success) {
                    val isUnder13: Boolean = result.data
                    // For example, Success(false) sets enabled to false, and Success(true) sets it
                    // back to true.
                    mutableState.update { it.copy(enabled = isUnder13) }
                }
            }.launchIn(viewModelScope)
    }
}
