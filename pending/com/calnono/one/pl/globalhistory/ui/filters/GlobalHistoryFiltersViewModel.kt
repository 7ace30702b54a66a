/*
 * Lets a filter screen edit a working copy of the global history filters and publish it to the UI.
 * The copy starts from the filter manager's current filters, and every edit goes through
 * setCurrentFilters, which replaces it and launches a rebuild of the UI state. Nothing reaches the
 * manager until applyFilters passes the amount-range check, or clearFilters writes the defaults.
 * One-off outcomes such as navigating back or rejecting an amount range are sent through a
 * channel, separate from the state flow.
 */
package com.calnono.one.pl.globalhistory.ui.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.globalhistory.GlobalHistoryFilterAmount
import app.globalhistory.GlobalHistoryFilterPeriod
import app.globalhistory.GlobalHistoryFilterProduct
import app.globalhistory.GlobalHistoryFiltersQuery
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import com.squareup.anvil.annotations.ContributesMultibinding
import filter.items.FilterItem
import filter.items.FilterItemMapper
import globalhistory.CategoryIconMapper
import globalhistory.filters.GlobalHistoryFilterManager
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GlobalHistoryFiltersViewModel(
    private val filtersDataHolder: GlobalHistoryFilterManager,
    private val categoriesIconsProvider: CategoryIconMapper
) : ViewModel() {

    /**
     * Holds the last built UI state. setExactAmountCheck writes exactAmountCheck here directly,
     * and emitCurrentFilterState keeps it because its copy does not touch that field.
     */
    private val state: MutableStateFlow<GlobalHistoryFiltersState> =
        MutableStateFlow(GlobalHistoryFiltersState.EMPTY)
    val uiState: StateFlow<GlobalHistoryFiltersState> = state

    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<Event>()
    val eventsFlow: Flow<Event> = events.receiveAsFlow()

    data class GlobalHistoryFiltersState(
        val amountOfSelectedFilters: Int,
        val showClearButton: Boolean,
        val exactAmountCheck: Boolean,
        val selectedType: GlobalHistoryFilterType,
        val selectedState: GlobalHistoryRequestState,
        val selectedPeriod: GlobalHistoryFilterPeriod,
        val selectedProducts: List<GlobalHistoryFilterProduct>,
        val selectedAmount: GlobalHistoryFilterAmount?,
        val selectedCategory: SelectedCategoryState?,
        val isAllTimeFilterActive: Boolean
    ) {
        companion object {
            /**
             * Initial state: no active filters, no clear button, type and status ALL, the last 12
             * months, no products, no amount and no category.
             */
            val EMPTY = GlobalHistoryFiltersState(
                0,
                false,
                false,
                GlobalHistoryFilterType.ALL,
                GlobalHistoryRequestState.ALL,
                GlobalHistoryFilterPeriod(GlobalHistoryFilterPeriodType.LAST_12_MONTHS),
                emptyList(),
                null,
                null,
                false
            )
        }
    }

    sealed class Event {
        data object NavigateBack : Event()
        data object InvalidAmount : Event()
    }

    /**
     * A snapshot taken at construction. Edits change only this copy until applyFilters or
     * clearFilters writes to the manager.
     */
    private var currentFilters = filtersDataHolder.filters

    /**
     * Reads the last emitted state, not currentFilters. A missing bound counts as open, so
     * 50..null passes and 50..20 fails.
     */
    private fun hasValidAmountRange(): Boolean {
        val minAmount = uiState.value.selectedAmount?.amountFrom
        val maxAmount = uiState.value.selectedAmount?.amountTo

        return minAmount == null || maxAmount == null || minAmount <= maxAmount
    }

    /**
     * A key that is not a number falls back to the UNKNOWN category id for the icon lookup. A null
     * entry yields null.
     */
    private fun buildSelectedCategory(entry: Map.Entry<String, String>?): SelectedCategoryState? =
        entry?.let {
            SelectedCategoryState(
                categoryId = it.key,
                categoryDescription = it.value,
                categoryIcon = categoriesIconsProvider.getCategoryIcon(
                    GlobalHistoryCategory.fromId(
                        it.key.toIntOrNull()
                            ?: GlobalHistoryCategory.UNKNOWN.categoryId
                    ),
                    false
                )
            )
        }

    /**
     * Used when the ALL_TIME period is chosen. Type and status are forced to ALL, which emits once
     * for each change, and categories go back to the full list. If more than one product is
     * selected, only products with the first selected product's account number stay selected.
     * Otherwise only the product at index 0 is selected, whichever was selected before.
     */
    private fun applyProductSelection() {
        if (currentFilters.type != GlobalHistoryFilterType.ALL)
            selectType(GlobalHistoryFilterType.ALL)

        if (currentFilters.state != GlobalHistoryRequestState.ALL)
            selectStatus(GlobalHistoryRequestState.ALL)

        resetCategories()

        val products = currentFilters.products.filter { it.selected == true }

        if (products.size > 1) {
            val selectedProduct = products.first()
            setCurrentFilters(
                currentFilters.copy(products = currentFilters.products.map {
                    it.copy(selected = it.accountNumber == selectedProduct.accountNumber)
                })
            )
        } else {
            setCurrentFilters(currentFilters.copy(products = currentFilters.products.mapIndexed { index, product ->
                product.copy(selected = index == 0)
            }))
        }
    }

    private fun emitCurrentFilterState() {
        viewModelScope.launch {
            // A category is shown only when the working map differs in size from the full list.
            // For example, with 10 categories in total, 1 in the working map shows that one, and
            // 10 shows none.
            val selectedCategoryState =
                if (filtersDataHolder.getCategories().size != currentFilters.categories.size) {
                    buildSelectedCategory(currentFilters.categories.entries.firstOrNull())
                } else {
                    null
                }
            state.value = state.value.copy(
                amountOfSelectedFilters = filtersDataHolder.countActiveFilters(
                    currentFilters
                ),
                showClearButton = filtersDataHolder.countActiveFilters(currentFilters) != 0,
                selectedType = currentFilters.type,
                selectedState = currentFilters.state,
                selectedPeriod = currentFilters.period,
                selectedProducts = currentFilters.products,
                selectedAmount = currentFilters.amount,
                selectedCategory = selectedCategoryState,
                isAllTimeFilterActive = currentFilters.period.periodType == GlobalHistoryFilterPeriodType.ALL_TIME
            )
        }
    }

    /**
     * Gives the update methods a both-null amount to copy when no amount filter is set.
     */
    private fun getCurrentAmount(): GlobalHistoryFilterAmount =
        currentFilters.amount ?: GlobalHistoryFilterAmount(null, null)

    private fun updateAmount(newAmount: GlobalHistoryFilterAmount) {
        // If both bounds are cleared, the amount becomes null instead of an empty range object.
        if (newAmount.amountTo == null && newAmount.amountFrom == null)
            resetAmount()
        else
            setCurrentFilters(currentFilters.copy(amount = newAmount))
    }

    /**
     * All edits go through here so that the UI state is rebuilt after each change.
     */
    private fun setCurrentFilters(value: GlobalHistoryFiltersQuery) {
        currentFilters = value
        emitCurrentFilterState()
    }

    /**
     * A pair keeps only the categories whose key equals its first value, which can leave an empty
     * map. A null pair restores the full map.
     */
    fun selectCategory(selectedCategory: Pair<String, String>?) {
        setCurrentFilters(
            currentFilters.copy(
                categories = selectedCategory?.let {
                    filtersDataHolder.categories.filter { item -> item.key == selectedCategory.first }
                } ?: filtersDataHolder.categories
            )
        )
    }

    /**
     * Only acts when a custom range already has both ends. If the new end is earlier than the
     * start, the start moves to it, so a start of the 10th and a new end of the 5th gives
     * 5th..5th.
     */
    fun setEndDate(endDate: Calendar) {
        val startDate = currentFilters.period.customDate?.first
        val previousEndDate = currentFilters.period.customDate?.second

        if (startDate != null && previousEndDate != null) {
            val startDateAux =
                if (endDate.time < startDate.time) endDate else startDate

            setCurrentFilters(
                currentFilters.copy(
                    period = currentFilters.period.copy(
                        customDate = currentFilters.period.customDate?.copy(
                            first = startDateAux,
                            second = endDate
                        )
                    )
                )
            )
        }
    }

    /**
     * Sets both bounds to one value. A null amount clears the amount filter through updateAmount.
     */
    fun setExactAmount(amount: BigDecimal?) {
        updateAmount(getCurrentAmount().copy(amountFrom = amount, amountTo = amount))
    }

    /**
     * When checked, the current lower bound from the emitted state is copied into both bounds.
     * Unchecking leaves the bounds as they are.
     */
    fun setExactAmountCheck(checked: Boolean) {
        viewModelScope.launch {
            state.value = state.value.copy(exactAmountCheck = checked)

            if (checked)
                setExactAmount(state.value.selectedAmount?.amountFrom)
        }
    }

    /**
     * An equal period is ignored, so no state is emitted. ALL_TIME also resets type, status,
     * categories and products.
     */
    fun selectPeriod(period: GlobalHistoryFilterPeriod) {
        if (period != currentFilters.period) {
            val applyAllTimeFilter =
                period.periodType == GlobalHistoryFilterPeriodType.ALL_TIME

            setCurrentFilters(currentFilters.copy(period = period))

            if (applyAllTimeFilter)
                applyProductSelection()
        }
    }

    /**
     * Replaces the whole product list with the mapped UI items.
     */
    fun selectProducts(selectedProducts: List<FilterItem>) {
        setCurrentFilters(currentFilters.copy(products = selectedProducts.map { FilterItemMapper.toDomainItem(it) }))
    }

    /**
     * Mirrors setEndDate: a start of the 20th with an end of the 15th gives 20th..20th.
     */
    fun setStartDate(startDate: Calendar) {
        val previousStartDate = currentFilters.period.customDate?.first
        val endDate = currentFilters.period.customDate?.second

        if (previousStartDate != null && endDate != null) {
            val endDateAux =
                if (startDate.time > endDate.time) startDate else endDate

            setCurrentFilters(
                currentFilters.copy(
                    period = currentFilters.period.copy(
                        customDate = currentFilters.period.customDate?.copy(
                            first = startDate,
                            second = endDateAux
                        )
                    )
                )
            )
        }
    }

    /**
     * Skips an unchanged status to avoid an extra emission.
     */
    fun selectStatus(statusFilter: GlobalHistoryRequestState) {
        if (statusFilter != currentFilters.state)
            setCurrentFilters(currentFilters.copy(state = statusFilter))
    }

    fun selectType(typeFilter: GlobalHistoryFilterType) {
        if (typeFilter != currentFilters.type)
            setCurrentFilters(currentFilters.copy(type = typeFilter))
    }

    /**
     * When the range is valid, the working copy is written and marked as selected before
     * NavigateBack is sent. Otherwise the manager stays unchanged and InvalidAmount is sent.
     */
    fun applyFilters() {
        viewModelScope.launch {
            if (hasValidAmountRange()) {
                filtersDataHolder.replaceFilters(currentFilters)
                filtersDataHolder.setSelected(true)
                events.send(Event.NavigateBack)
            } else {
                events.send(Event.InvalidAmount)
            }
        }
    }

    /**
     * The manager is written only when its filters differ from the defaults. NavigateBack is
     * always sent, and the working copy itself is not reset.
     */
    fun clearFilters() {
        viewModelScope.launch {
            val defaultFilters = filtersDataHolder.createDefaultFilters()

            if (filtersDataHolder.filters != defaultFilters) {
                filtersDataHolder.replaceFilters(defaultFilters)
                filtersDataHolder.setSelected(true)
            }
            events.send(Event.NavigateBack)
        }
    }

    /**
     * Discards unapplied edits by reloading the manager's filters.
     */
    fun loadDefaultFilters() {
        setCurrentFilters(filtersDataHolder.getFilters())
    }

    fun resetAmount() =
        setCurrentFilters(currentFilters.copy(amount = null))

    fun resetCategories() =
        setCurrentFilters(currentFilters.copy(categories = filtersDataHolder.getCategories()))

    /**
     * Only the products come from a fresh default set. The other fields keep their edits.
     */
    fun resetProducts() =
        setCurrentFilters(currentFilters.copy(products = filtersDataHolder.createDefaultFilters().products))

    /**
     * Changes one bound and keeps the other. Clearing the last remaining bound removes the amount
     * filter.
     */
    fun updateMinAmount(amount: BigDecimal?) {
        updateAmount(getCurrentAmount().copy(amountFrom = amount))
    }

    fun updateMaxAmount(amount: BigDecimal?) {
        updateAmount(getCurrentAmount().copy(amountTo = amount))
    }
}
