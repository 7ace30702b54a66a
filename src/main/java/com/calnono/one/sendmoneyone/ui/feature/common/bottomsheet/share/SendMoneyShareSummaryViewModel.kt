/*
 * Holds the user alias for the share summary as a StateFlow that starts as Loading and becomes
 * Success once the user data use case emits. The request starts from init, runs in viewModelScope
 * and is cancelled when the ViewModel is cleared. Each emission replaces the state. There is no
 * error state, so state stays Loading if nothing is emitted.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
/**
 * Anvil adds this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class SendMoneyShareSummaryViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getUserDataUseCase: GetUserDataUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        getUserData()
    }

    private fun getUserData() =
        getUserDataUseCase.safePrepare()
            .onEach { data ->
                val alias = data.alias.takeUnless { it.isNullOrEmpty() }
                // Picks a non-empty alias first, then the name passed through toAliasCase, then
                // "". For example, alias "" with name null gives "".
                val userAlias = alias ?: data.name?.toAliasCase() ?: ""
                mutableState.value = State.Success(userAlias = userAlias)
            }.launchIn(viewModelScope)

    sealed class State {
        object Loading : State()
        data class Success(val userAlias: String) : State()
    }
}
