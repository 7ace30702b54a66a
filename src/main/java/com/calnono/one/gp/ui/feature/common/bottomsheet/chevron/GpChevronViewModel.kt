/*
 * Publishes the chevron bottom sheet's UI state as a read-only stream fed by the user use case. On
 * construction the view model subscribes to the guarded flow from safePrepare, wraps each emitted
 * model in a new GpChevronUiState and writes it to the private mutable state. Collection runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetChevronUserUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import gp.model.GpUserChevronBottomSheetModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GpChevronViewModel(
    getChevronUserUseCase: GetChevronUserUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Starts from a default model so collectors see a value before the use case emits anything.
     */
    private val mutableState = MutableStateFlow(GpChevronUiState(GpUserChevronBottomSheetModel()))
    val state = mutableState.asStateFlow()

    init {
        // Errors are already handled by the safe delegate; remaining ones are swallowed
        getChevronUserUseCase.safePrepare()
            .onEach { mutableState.value = GpChevronUiState(it) }
            .catch { }
            .launchIn(viewModelScope)
    }
}
