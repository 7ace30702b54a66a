/*
 * Loads global history categories and products into two holders and emits one-shot UI events that
 * tell the screen to show loading or open the list. If the filter manager already has products,
 * loading is skipped and OpenList is sent at once. Otherwise two use-case flows are combined, each
 * success is written into the holders, and OpenList follows when the combined flow completes. Both
 * holders are cleared in onCleared.
 */
package com.calnono.one.pl.globalhistory.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryCategoriesUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryProductsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging4.Logger2 as Logger
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GlobalHistoryContainerViewModel(
    private val getGlobalHistoryCategoriesUseCase: GetGlobalHistoryCategoriesUseCase,
    private val getGlobalHistoryProductsUseCase: GetGlobalHistoryProductsUseCase,
    private val dataHolder: SearchState,
    private val filtersDataHolder: GlobalHistoryFilterManager
) : ViewModel() {

    private val events = Channel<UiState>()
    /**
     * receiveAsFlow hands each event to exactly one collector, and a received event is not
     * replayed to later collectors.
     */
    val eventFlow: Flow<UiState> = events.receiveAsFlow()

    fun initGlobalHistoryData() {
        // The shortcut path never sends Loading, only OpenList.
        if (filtersDataHolder.hasProducts()) {
            events.trySend(UiState.OpenList)
        } else {
            // combine waits until both flows have emitted once. After that, any later emission
            // from either flow reruns the lambda with the latest pair, so the add calls below can
            // run more than once. The chain has no numbered line past this point: OpenList is sent
            // in onCompletion, and errors are logged in catch.
            getGlobalHistoryCategoriesUseCase.prepare(Unit)
                .onStart { events.send(UiState.Loading) }
                .combine(
                    getGlobalHistoryProductsUseCase.prepare(Unit)
                ) { categoriesResult, productsResult ->
                    when(categoriesResult) {
                        is Result.Success -> {
                            dataHolder.addCategories(categoriesResult.data.subcategories)
                            filtersDataHolder.addCategories(categoriesResult.data.categories)
                            Result.Success(Unit)
                        }
                        is Result.Failure -> {
                            // On a categories failure nothing is written to either holder. This
                            // Result is discarded because the products when below is the lambda's
                            // value.
                            Result.Failure(categoriesResult.error)
                        }
                    }
                    // Each combined emission carries this products Result, and launchIn collects
                    // it without reading it.
                    when(productsResult) {
                        is Result.Success -> {
                            val transactions = productsResult.data
                            filtersDataHolder.addProducts(transactions)
                            Result.Success(Unit)
                        }
                        is Result.Failure -> {
                            Result.Failure(productsResult.error)
                        }
                    }
                }
                // The list is opened once loading ends, whether it succeeded or not
                .onCompletion { events.send(UiState.OpenList) }
                .catch { Logger.logAny(this@GlobalHistoryContainerViewModel::class.java.simpleName, it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Loading is sent when collection starts, and OpenList is sent once the combined flow ends.
     */
    sealed class UiState {
        data object Loading: UiState()
        data object OpenList: UiState()
    }

    /**
     * Both holders are emptied before the base cleanup runs. A later initGlobalHistoryData decides
     * whether to fetch again from hasProducts, so whatever clearFilters leaves behind affects that
     * check.
     */
    override fun onCleared() {
        dataHolder.clearAll()
        filtersDataHolder.clearFilters()
        super.onCleared()
    }

}
