/*
 * Routes an alert UI state on the presenter either to a refresh or to the caller's display action.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel.UiState

internal suspend fun BasePGPresenter<*>.handleAlertState(
    state: UiState,
    showAction: (UiState.AlertInfo) -> Unit,
) = when (state) {
        UiState.None -> onRefreshRequired()
        is UiState.AlertInfo -> showAction(state)
    }
