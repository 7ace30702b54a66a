/*
 * Publishes the state of a regular transfer sheet. On construction it starts collecting the
 * standing orders navigation flow through the delegated safePrepare. Each emission replaces the
 * state with OnShowRegularTransferSheet, which carries the external and internal navigation
 * options. The state starts as Loading, and collection is tied to viewModelScope, so it ends when
 * the view model is cleared.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.standingorder.StandingOrdersNavigationUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(injection.config.AppScope::class, ViewModel::class)
class SendMoneyRegularTransferSheetViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val standingOrdersNavigationUseCase: StandingOrdersNavigationUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * If the flow completes without emitting, the state stays Loading.
     */
    private val _viewState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * asStateFlow exposes a read-only view, so only this class can change the state.
     */
    val viewState: StateFlow<UiState>
        get() = _viewState.asStateFlow()

    init {
        getStandingOrdersNavigation()
    }

    private fun getStandingOrdersNavigation() {
        // safePrepare comes from the SafeFlowUseCaseDelegate that the class delegates to. Unit is
        // passed because the use case takes no input. The Job returned by launchIn is not kept, so
        // the collection cannot be cancelled separately from the scope.
        standingOrdersNavigationUseCase.safePrepare(Unit)
            .onEach {
                // Both options are nullable and are copied as they are. A later emission
                // overwrites the earlier state, so observers see only the latest pair.
                _viewState.value = UiState.OnShowRegularTransferSheet(
                    transferNavigation = it.externalNavigation,
                    internalTransferNavigation = it.internalNavigation
                )
            }.launchIn(viewModelScope)
    }

    sealed class UiState {
        data object Loading : UiState()
        data class OnShowRegularTransferSheet(
            val transferNavigation: NavigationOption?,
            val internalTransferNavigation: NavigationOption?
        ) : UiState()
    }
}
