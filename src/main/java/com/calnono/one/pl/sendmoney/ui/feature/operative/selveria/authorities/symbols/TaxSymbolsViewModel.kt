/*
 * Loads active tax form dictionaries, turns them into a searchable, sorted list of tax symbols,
 * and reports the user's pick through one-shot effects. Screen data lives in a StateFlow that is
 * copied on every change. Dismissal, errors and navigation go through a Channel exposed as a flow.
 * initializeSelection has to run first, because it starts the fetch, and search and selection work
 * only on the dictionaries that fetch stores.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchTaxFormsDictionariesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import selveria.TaxFormsDictionariesParametersModel
import tax.symbols.TaxSymbol
import tax.symbols.TaxSymbolsEffect
import tax.symbols.TaxSymbolsViewState

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TaxSymbolsViewModel @Inject constructor(
    private val fetchTaxFormsDictionariesUseCase: FetchTaxFormsDictionariesUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val _state = MutableStateFlow(TaxSymbolsViewState.EMPTY)
    val state: StateFlow<TaxSymbolsViewState> = _state

    /**
     * A Channel built with no arguments has no buffer, so send suspends until a collector takes
     * the event. Each effect is delivered to only one collector.
     */
    private val _events = Channel<TaxSymbolsEffect>()
    val events: Flow<TaxSymbolsEffect> = _events.receiveAsFlow()

    private fun fetchTaxFormsDictionaries(
        type: Int?,
        selectedSymbolName: String?
    ) {
        fetchTaxFormsDictionariesUseCase.safePrepare(
            TaxFormsDictionariesParametersModel(
                type = type,
                active = true,
            ),
            dismissAction = {
                sendEvent(TaxSymbolsEffect.Dismiss)
            }
        ).onStart {
            // The loading flag is set before the first emission. onCompletion clears it after
            // success, failure or cancellation alike.
            _state.update { it.copy(loading = true) }
        }.onEach { operationEvent ->
            operationEvent.onSuccess { handleTaxFormDictionaries(it, selectedSymbolName) }
            // A failure reaches the UI only as the generic initial error, whatever its cause.
            operationEvent.onFailure { sendEvent(TaxSymbolsEffect.InitialError(GlobalErrorType.GENERIC_ERROR)) }
        }.onCompletion {
            _state.update { it.copy(loading = false) }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs on the default dispatcher. A blank filter keeps every symbol; otherwise a
     * case-insensitive substring match is used. Sorting is natural String order, so symbols "VAT",
     * "cit", "PIT" with filter "it" become "PIT", "cit", because 'P' sorts before 'c'.
     */
    private suspend fun List<TaxFormsDictionaryModel>.getSymbols(
        filter: String
    ) = withContext(dispatcherProvider.default()) {
        this@getSymbols
            .map { TaxSymbol(it.symbol) }
            .filter { taxSymbol ->
                filter.isBlank() || taxSymbol.name.contains(filter, ignoreCase = true)
            }.sortedWith { o1, o2 -> compareValues(o1.name, o2.name) }
    }

    private suspend fun handleTaxFormDictionaries(
        dictionaries: List<TaxFormsDictionaryModel>,
        selectedSymbolName: String?
    ) {
        // The search text stored in state is reused here, so a filter typed before the fetch
        // returns still applies. A null filter shows all symbols.
        val symbols = dictionaries.getSymbols(state.value.searchFilter ?: "")

        _state.update {
            it.copy(
                dictionaries = dictionaries,
                symbols = symbols,
                selectedSymbol = symbols.firstOrNull { symbol ->
                    symbol.name == selectedSymbolName
                }
            )
        }
    }

    private fun sendEvent(event: TaxSymbolsEffect) {
        viewModelScope.launch {
            _events.send(event)
        }
    }

    /**
     * The list is rebuilt from the stored dictionaries on each keystroke, so a new fetch is not
     * needed.
     */
    fun onSearchFieldTextChange(searchFilter: String) = viewModelScope.launch {
        _state.update { state ->
            state.copy(
                searchFilter = searchFilter,
                symbols = _state.value.dictionaries.getSymbols(searchFilter)
            )
        }
    }

    @Suppress("LongParameterList")
    fun initializeSelection(
        preselectedCylaRel: CylaRelModel?,
        taxFormTypeId: Int,
        selectedCylaRel: CylaRelModel?,
        selectedSymbolDictionary: TaxFormsDictionaryModel?,
        preselectedSymbol: String?,
    ) {
        // With a preselected relation, the fetch is limited to taxFormTypeId. The earlier symbol
        // is kept only if that relation equals the selected one; otherwise no symbol is marked.
        if (preselectedCylaRel != null) {
            _state.update { state ->
                state.copy(preselectedCylaRel = preselectedCylaRel)
            }

            fetchTaxFormsDictionaries(
                taxFormTypeId,
                selectedSymbolDictionary?.symbol.takeIf {
                    preselectedCylaRel == selectedCylaRel
                }
            )
        } else {
            // Without a relation, all active dictionaries are fetched and preselectedSymbol is
            // marked.
            fetchTaxFormsDictionaries(null, preselectedSymbol)
        }
    }

    fun onSymbolSelected(symbol: TaxSymbol) {
        val symbolDictionary = state.value.dictionaries.firstOrNull { dictionary ->
            dictionary.symbol == symbol.name
        }
        val preselectedCylaRel = state.value.preselectedCylaRel

        // A symbol with no matching dictionary is ignored, so no effect is sent.
        if (symbolDictionary != null) {
            _state.update { state -> state.copy(selectedSymbol = symbol) }

            // Without a preselected relation, the dictionary is returned to the caller. With one,
            // it is sent on together with the relation.
            if (preselectedCylaRel == null) {
                sendEvent(TaxSymbolsEffect.NavigateBackWithResult(symbolDictionary))
            } else {
                sendEvent(
                    TaxSymbolsEffect.SaveAndNavigateToSelveRiaForm(symbolDictionary, preselectedCylaRel)
                )
            }
        }
    }
}
