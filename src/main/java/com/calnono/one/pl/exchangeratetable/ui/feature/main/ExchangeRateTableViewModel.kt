/*
 * Keeps the exchange-rate screen state in a StateFlow filled by two use cases. getTables loads the
 * table list and at once requests the first table's rates through getTableData, which stores them
 * and marks that table selected. Each load sets isLoading on start, and every error path,
 * safePrepare callbacks or failed results, ends in emitErrorState. Each call launches a new
 * collection in viewModelScope.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexListUseCase
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import exchange.rates.ExRateModel
import exchange.rates.ExTableModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ExchangeRateTableViewModel(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val belriVexUseCase: GetBelriVexUseCase,
    private val belriVexListUseCase: GetBelriVexListUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Only this class writes the state; the UI reads the read-only view below.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()
    
    data class State(
        val isLoading: Boolean = false,
        val tables: List<ExTableModel>? = null,
        val data: ExRateModel? = null,
        val error: Boolean = false
    )
    
    /**
     * Clears loading and flags the error, but keeps previously loaded tables and data.
     */
    private fun emitErrorState() = _state.update {
        it.copy(isLoading = false, error = true)
    }

    /**
     * Requests rates for table.tableNo; each call starts its own collection, so repeated calls can
     * run side by side.
     */
    fun getTableData(table: ExTableModel) {
        belriVexUseCase.safePrepare(
            input = table.tableNo,
            onGenericError = ::emitErrorState,
            onUnauthorized = ::emitErrorState,
            onNetworkUnavailable = ::emitErrorState
        ).onStart {
            _state.update {
                it.copy(isLoading = true)
            }
        }.onEach { tableToDataResult ->
            tableToDataResult
                .onSuccess {
                    // Sets isSelected in place on the stored table objects, so only the item equal
                    // to table ends up selected; nothing is marked while tables is still null.
                    _state.value.tables?.forEach { item -> item.isSelected = item == table }
                    _state.update { current ->
                        current.copy(
                            data = it,
                            isLoading = false,
                            error = false
                        )
                    }
                }.onFailure { error ->
                    emitErrorState()
                }
        }.launchIn(viewModelScope)
    }

    fun getTables() {
        belriVexListUseCase.safePrepare(
            onGenericError = ::emitErrorState,
            onUnauthorized = ::emitErrorState,
            onNetworkUnavailable = ::emitErrorState,
        ).onStart {
            _state.update { it.copy(isLoading = true) }
        }.onEach {
            it
                .onSuccess {
                    // Load the rates of the first table right away
                    val firstTable = it.firstOrNull()
                    // With an empty list no rates are requested, so data keeps its previous value
                    // and isLoading stays true from onStart.
                    if (firstTable != null) {
                        getTableData(firstTable)
                    }
                    _state.update { current ->
                        current.copy(
                            tables = it
                        )
                    }
                }.onFailure { error ->
                    emitErrorState()
                }

        }.launchIn(viewModelScope)
    }
}
