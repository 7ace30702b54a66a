/*
 * Holds the filter chosen on a basket transaction list filter screen and reports changes to the
 * UI. Every wholesale replacement of the filter goes through updateSelectedFilter, which publishes
 * UiState.UpdateFilters on a StateFlow. One-off results, such as an IBAN check or a recomputed
 * date range, go out through a Channel that is exposed as a Flow. The caller starts with
 * initialize, which builds the list of transaction types from the given transactions and restores
 * an earlier filter or the default one. Choosing a date period fills in a range that ends at the
 * current moment.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transaction.mapping.TransactionFilterLabels
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import packages.model.TransactionItemModel
import java.util.Calendar
import transactions.filter.TransactionsListSelectedFilterModel

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope, and its constructor
 * receives the label mapper.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BasketTransactionsListFiltersViewModel(
    private val transactionsListFilterMapper: TransactionFilterLabels
) : ViewModel() {

    /**
     * Stays IdleState until the first filter update is emitted.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.IdleState)
    val uiState = mutableUiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewModelEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Can be replaced wholesale through updateSelectedFilter; updateCustomDate and
     * checkIbanValidationState change its fields in place without emitting a UiState.
     */
    var selectedFilter: TransactionsListSelectedFilterModel = createDefaultFilter()
        private set

    /**
     * Stays null until initialize runs.
     */
    var selectedTransactionTypes: MutableList<TransactionsListFilterTransactionTypeState>? = null
        private set

    /**
     * A start date is paired with its computed end, and an end date with its computed start; if
     * both are given, the end-based pair overwrites the other. For example, with WEEK and
     * newDateTo of 10 March, the range becomes (3 March, 10 March). If both are null, the current
     * range is sent again unchanged.
     */
    fun updateCustomDate(newDateFrom: Calendar?, newDateTo: Calendar?) {
        if (newDateFrom != null) selectedFilter.customDate = Pair(newDateFrom, calculateDateFrom(newDateFrom))
        if (newDateTo != null) selectedFilter.customDate = Pair(calculateDateTo(newDateTo), newDateTo)
        viewModelScope.launch {
            eventChannel.send(ViewModelEvent.UpdateCustomDate(customDate = selectedFilter.customDate))
        }
    }

    // Start of the selected period ending at newDateTo; other periods keep the stored start date
    private fun calculateDateTo(newDateTo: Calendar): Calendar? = Calendar.getInstance().apply {
        // Copying the instant into a fresh Calendar keeps newDateTo itself unshifted; with MONTH,
        // 31 March steps back to the end of February because Calendar.add clamps the day.
        time = newDateTo.time
        when (selectedFilter.periodType) {
            TransactionsListFilterPeriodState.DAY -> add(Calendar.DAY_OF_YEAR, -1)
            TransactionsListFilterPeriodState.WEEK -> add(Calendar.WEEK_OF_YEAR, -1)
            TransactionsListFilterPeriodState.MONTH -> add(Calendar.MONTH, -1)
            TransactionsListFilterPeriodState.YEAR -> add(Calendar.YEAR, -1)
            else -> return selectedFilter.customDate?.first
        }
    }

    // End of the selected period starting at newDateFrom; other periods keep the stored end date
    private fun calculateDateFrom(newDateFrom: Calendar): Calendar? = Calendar.getInstance().apply {
        // Works on a copy, so newDateFrom is not moved; with MONTH, 31 January moves forward to
        // the last day of February.
        time = newDateFrom.time
        when (selectedFilter.periodType) {
            TransactionsListFilterPeriodState.DAY -> add(Calendar.DAY_OF_YEAR, 1)
            TransactionsListFilterPeriodState.WEEK -> add(Calendar.WEEK_OF_YEAR, 1)
            TransactionsListFilterPeriodState.MONTH -> add(Calendar.MONTH, 1)
            TransactionsListFilterPeriodState.YEAR -> add(Calendar.YEAR, 1)
            else -> return selectedFilter.customDate?.second
        }
    }

    /**
     * Only the length is checked, after all whitespace is removed, and it must equal
     * IBAN_MAX_LENGTH exactly. The emptiness test uses the raw string, so input made only of
     * whitespace gives TOO_SHORT, not EMPTY.
     */
    fun checkIbanValidationState(ibanNumber: String) {
        when {
            ibanNumber.isEmpty() -> {
                IbanValidationState.EMPTY
            }
            ibanNumber.replace("\\s".toRegex(), "").length > IBAN_MAX_LENGTH -> {
                IbanValidationState.TOO_LONG
            }
            ibanNumber.replace("\\s".toRegex(), "").length < IBAN_MAX_LENGTH -> {
                IbanValidationState.TOO_SHORT
            }
            else -> {
                // Only a correct length stores the number, spaces included, and it is stored in
                // place with no UiState emission.
                selectedFilter.transferNumber = ibanNumber
                IbanValidationState.CORRECT
            }
        }.apply {
            // Inside apply, this@apply is the validation state the when block produced.
            viewModelScope.launch {
                eventChannel.send(ViewModelEvent.IbanValidationResult(ibanValidationState = this@apply))
            }
        }
    }

    fun resetFilters() = updateSelectedFilter(value = createDefaultFilter())

    /**
     * Transaction types are built first; a null model falls back to the default filter.
     */
    fun initialize(transactionsListSelectedFilterModel: TransactionsListSelectedFilterModel?, transactions: List<TransactionItemModel>?) {
        updateTransactionTypes(transactions)
        updateSelectedFilter(transactionsListSelectedFilterModel ?: createDefaultFilter())
        emitFiltersUpdatedEvent()
    }

    /**
     * Each branch clears the fields that belong to the other filter types and seeds a starting
     * value for the chosen type. RECIPIENTS_ACCOUNT keeps transferNumber null until
     * checkIbanValidationState accepts a number.
     */
    fun onFilterTypeSelected(filterType: TransactionsListFilterTypeState) {
        when (filterType) {
            TransactionsListFilterTypeState.STATE -> updateSelectedFilter(
                value = selectedFilter.copy(
                    filterType = filterType,
                    transactionState = TransactionsListFilterTransactionState.ALL,
                    transactionType = null,
                    periodType = null,
                    customDate = null,
                    transferNumber = null
                )
            )
            TransactionsListFilterTypeState.TYPE -> updateSelectedFilter(
                value = selectedFilter.copy(
                    filterType = filterType,
                    transactionState = null,
                    transactionType = TransactionsListFilterTransactionTypeState.ALL,
                    periodType = null,
                    customDate = null,
                    transferNumber = null
                )
            )
            TransactionsListFilterTypeState.DATE -> {
                updateSelectedFilter(
                    value = selectedFilter.copy(
                        filterType = filterType,
                        transactionState = null,
                        transactionType = null,
                        periodType = TransactionsListFilterPeriodState.DAY,
                        customDate = null,
                        transferNumber = null
                    )
                )
                // Has to run after the update above so that calculateDateTo sees DAY; at 10 March
                // 12:00 the range becomes (9 March 12:00, 10 March 12:00).
                updateCustomDate(newDateFrom = null, newDateTo = Calendar.getInstance())
            }
            TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> {
                updateSelectedFilter(
                    value = selectedFilter.copy(
                        filterType = filterType,
                        transactionState = null,
                        transactionType = null,
                        periodType = null,
                        customDate = null,
                        transferNumber = null
                    )
                )
            }
        }
    }

    fun onPeriodSelected(periodType: TransactionsListFilterPeriodState) {
        updateSelectedFilter(value = selectedFilter.copy(periodType = periodType))
        // For CUSTOM, the range keeps its stored start, or null if none was stored, and ends now.
        updateCustomDate(newDateFrom = null, newDateTo = Calendar.getInstance())
    }

    private fun isDefaultFilter(): Boolean {
        // Structural equality between data classes, so any field that differs from the defaults
        // makes this false.
        return selectedFilter == createDefaultFilter()
    }

    private fun isDateFilterSet(): Boolean {
        // && binds tighter than ||, so this holds for DATE with any non-custom period, or for
        // CUSTOM once a range has been set.
        return selectedFilter.filterType == TransactionsListFilterTypeState.DATE && selectedFilter.periodType != null && selectedFilter.periodType != TransactionsListFilterPeriodState.CUSTOM ||
                selectedFilter.filterType == TransactionsListFilterTypeState.DATE && selectedFilter.periodType == TransactionsListFilterPeriodState.CUSTOM && selectedFilter.customDate != null
    }

    private fun isStateFilterSet(): Boolean {
        return selectedFilter.filterType == TransactionsListFilterTypeState.STATE && selectedFilter.transactionState != null
    }

    private fun isTypeFilterSet(): Boolean {
        return selectedFilter.filterType == TransactionsListFilterTypeState.TYPE && selectedFilter.transactionType != null
    }

    private fun isRecipientsAccountFilterSet(): Boolean {
        return selectedFilter.filterType == TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT && selectedFilter.transferNumber != null
    }

    private fun emitFiltersUpdatedEvent() {
        viewModelScope.launch {
            mutableUiState.emit(UiState.UpdateFilters(selectedFilter, hasAnyActiveFilter()))
        }
    }

    private fun updateTransactionTypes(transactions: List<TransactionItemModel>?) {
        // Repeated types are collapsed, and types that the mapper maps to null are dropped.
        val transactionTypesToDisplay = transactions?.map { it.type }?.distinct().orEmpty()
        // The list is rebuilt on every call, always with ALL first.
        selectedTransactionTypes = mutableListOf(TransactionsListFilterTransactionTypeState.ALL)
        selectedTransactionTypes?.addAll(
            transactionTypesToDisplay.mapNotNull { type ->
                transactionsListFilterMapper.toTransactionTypeFilterState(type)
            }
        )
    }

    private fun createDefaultFilter() = TransactionsListSelectedFilterModel(
        filterType = TransactionsListFilterTypeState.STATE,
        transactionState = TransactionsListFilterTransactionState.ALL,
        transactionType = null,
        periodType = null,
        customDate = null,
        transferNumber = null
    )

    /**
     * The only method that publishes the filter; changes made in place reach the UI only with the
     * next call here.
     */
    fun updateSelectedFilter(value: TransactionsListSelectedFilterModel) {
        selectedFilter = value
        emitFiltersUpdatedEvent()
    }

    private fun hasAnyActiveFilter(): Boolean {
        // The default filter also counts, so isEnableButton is true for it as well.
        return isDefaultFilter() || isStateFilterSet() || isTypeFilterSet() || isRecipientsAccountFilterSet() || isDateFilterSet()
    }

    sealed class UiState {
        object IdleState : UiState()
        data class UpdateFilters(val selectedFilterModel: TransactionsListSelectedFilterModel?, val isEnableButton: Boolean) :
            UiState()
    }

    sealed class ViewModelEvent {
        data class IbanValidationResult(val ibanValidationState: IbanValidationState) : ViewModelEvent()
        /**
         * The pair and either of its dates may be null, for example (null, now) for a custom
         * period with no stored start.
         */
        data class UpdateCustomDate(val customDate: Pair<Calendar?, Calendar?>?) : ViewModelEvent()
    }

    companion object {
        /**
         * The stripped length is compared against this value in both directions, so it is the only
         * accepted length.
         */
        private const val IBAN_MAX_LENGTH = 26
    }
}
