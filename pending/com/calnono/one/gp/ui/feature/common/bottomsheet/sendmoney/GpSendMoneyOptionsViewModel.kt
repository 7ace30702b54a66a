/*
 * Loads the send-money options through safePrepare around the use case and publishes them as UI
 * state for the options sheet. Each option is mapped to a list item, and options the mapper
 * returns null for are dropped, with the item and navigation lists kept in step by index. The
 * class is multibound as a ViewModel in the app scope so a factory can construct it.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetSendMoneyOptionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.payments.SendMoneyNavigationMapper
import result.DataResult
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class, boundType = ViewModel::class
)
class GpSendMoneyOptionsViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getSendMoneyOptionsUseCase: GetSendMoneyOptionsUseCase,
    private val gpSendMoneyOptionsDecorator: SendMoneyNavigationMapper,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as the default SendMoneyState; only successful loads replace it, and outside code
     * sees just the read-only view.
     */
    private val uiState = MutableStateFlow(SendMoneyState())
    val uiStateFlow = uiState.asStateFlow()

    fun loadOptions() {
        safePrepare(getSendMoneyOptionsUseCase)
            .onEach { result ->
                if (result is DataResult.Success) {
                    val newState = mapToUiState(result.data)
                    uiState.update { newState }
                }
            }.launchIn(viewModelScope)
    }

    private fun mapToUiState(options: List<NavigationOption>): SendMoneyState {
        // Pairs each mapped item with its navigation before splitting, so a dropped option leaves
        // no gap: for [A, B, C] where B maps to null, row 1 yields C's navigation.
        val nativeNavigationElements = options.mapNotNull { option ->
            gpSendMoneyOptionsDecorator.mapNavigation(option.navigation)?.let {
                it to option.navigation
            }
        }
        return SendMoneyState(
            options = nativeNavigationElements.map { it.first }.toImmutableList(),
            navigationOptions = nativeNavigationElements.map { it.second }.toImmutableList()
        )
    }
}
