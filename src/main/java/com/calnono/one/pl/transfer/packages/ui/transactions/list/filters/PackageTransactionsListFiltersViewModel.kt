/*
 * Holds the filter chosen on the package transactions list and publishes it to the screen. Callers
 * seed it with applyFilters, then change it through selectFilterType, selectPeriodType,
 * updateCustomDate, validateIban or resetFilters. Each whole-filter change goes through
 * updateSelectedFilter, which stores the filter and pushes a ViewState.UpdateFilters onto the
 * state flow. Date-range and IBAN results go out as one-shot ViewEvents over a channel. Every
 * method reads the shared selectedFilter, and the date calculations depend on its periodType, so
 * the period must be set before a date is updated.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transaction.mapping.TransactionFilterLabels
import transactions.filter.TransactionsListSelectedFilterModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import packages.model.TransactionItemModel
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PackageTransactionsListFiltersViewModel(
    private val transactionsListFilterMapper: TransactionFilterLabels
) : ViewModel() {
    /**
     * Current filter, starting as the default (STATE with ALL). updateSelectedFilter replaces it
     * whole, but updateCustomDate and validateIban write customDate and transferNumber in place.
     */
    private var selectedFilter: TransactionsListSelectedFilterModel = createDefaultFilter()
    /**
     * Type options for the type filter. It stays null until applyFilters runs, and after that its
     * first entry is ALL.
     */
    private var selectedTransactionTypes: MutableList<TransactionsListFilterTransactionTypeState>? =
        null

    /**
     * Starts as Empty and then holds the latest UpdateFilters. As a StateFlow it drops any
     * emission equal to the current value.
     */
    private val mutableUiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Empty)
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * This is a default, rendezvous channel, so each send suspends inside its launched coroutine
     * until a collector takes it. receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<ViewEvent>()

    val events = eventChannel.receiveAsFlow()

    /**
     * Sets the range from whichever end is given and derives the other end from the period type.
     * If both ends are non-null, the to-date wins because it is applied second. Example: period
     * MONTH with to = 15 March gives (15 February, 15 March). The model is changed in place, so no
     * new UiState is emitted; only an UpdateCustomDate event is sent.
     */
    fun updateCustomDate(newDateFrom: Calendar?, newDateTo: Calendar?) {
        if (newDateFrom != null)
            selectedFilter.customDate = Pair(newDateFrom, calculateEndDate(newDateFrom))

        if (newDateTo != null)
            selectedFilter.customDate = Pair(calculateStartDate(newDateTo), newDateTo)

        viewModelScope.launch {
            eventChannel.send(ViewEvent.UpdateCustomDate(selectedFilter.customDate))
        }
    }

    fun getSelectedFilter() = selectedFilter

    fun getTransactionTypes() = selectedTransactionTypes

    /**
     * Compares the length after removing all whitespace against 26 characters. For example, a
     * 32-character input with 6 spaces counts as 26 and is CORRECT. Only a correct value is
     * stored, with its spaces kept. A string of only spaces is not empty, so it yields TOO_SHORT.
     */
    fun validateIban(ibanNumber: String) {
        val result = when {
            ibanNumber.isEmpty() -> IbanValidationState.EMPTY
            ibanNumber.replace(Regex("\\s"), "").length > 26 -> IbanValidationState.TOO_LONG
            ibanNumber.replace(Regex("\\s"), "").length < 26 -> IbanValidationState.TOO_SHORT
            else -> {
                selectedFilter.transferNumber = ibanNumber
                IbanValidationState.CORRECT
            }
        }
        viewModelScope.launch {
            eventChannel.send(ViewEvent.IbanValidationResult(result))
        }
    }

    private fun calculateStartDate(newDateTo: Calendar): Calendar? {
        return Calendar.getInstance().apply {
            time = newDateTo.time
            // Because apply is inline, the return in the else branch exits calculateStartDate
            // itself. So for CUSTOM or null periods the existing start date is kept, or null is
            // returned if no range exists yet.
            when (selectedFilter.periodType) {
                TransactionsListFilterPeriodState.DAY -> add(Calendar.DAY_OF_YEAR, -1)
                TransactionsListFilterPeriodState.WEEK -> add(Calendar.WEEK_OF_YEAR, -1)
                TransactionsListFilterPeriodState.MONTH -> add(Calendar.MONTH, -1)
                TransactionsListFilterPeriodState.YEAR -> add(Calendar.YEAR, -1)
                else -> return selectedFilter.customDate?.first
            }
        }
    }

    /**
     * Mirrors calculateStartDate by moving one period forward from the from-date. For CUSTOM or
     * null periods it keeps the existing end date.
     */
    private fun calculateEndDate(newDateFrom: Calendar): Calendar? {
        return Calendar.getInstance().apply {
            time = newDateFrom.time
            when (selectedFilter.periodType) {
                TransactionsListFilterPeriodState.DAY -> add(Calendar.DAY_OF_YEAR, 1)
                TransactionsListFilterPeriodState.WEEK -> add(Calendar.WEEK_OF_YEAR, 1)
                TransactionsListFilterPeriodState.MONTH -> add(Calendar.MONTH, 1)
                TransactionsListFilterPeriodState.YEAR -> add(Calendar.YEAR, 1)
                else -> return selectedFilter.customDate?.second
            }
        }
    }

    /**
     * Compares with a freshly built default model using equals, so any differing field, including
     * customDate, makes this false.
     */
    private fun isDefaultFilter() = selectedFilter == createDefaultFilter()

    /**
     * Any fixed period makes the date filter active, but a CUSTOM period also needs a date range.
     */
    private fun isDateFilterActive() =
        ((selectedFilter.filterType == TransactionsListFilterTypeState.DATE && selectedFilter.periodType != null && selectedFilter.periodType != TransactionsListFilterPeriodState.CUSTOM)
                || (selectedFilter.filterType == TransactionsListFilterTypeState.DATE && selectedFilter.periodType == TransactionsListFilterPeriodState.CUSTOM && selectedFilter.customDate != null))

    private fun isStateFilterActive() =
        (selectedFilter.filterType == TransactionsListFilterTypeState.STATE && selectedFilter.transactionState != null)

    private fun isTypeFilterActive() =
        (selectedFilter.filterType == TransactionsListFilterTypeState.TYPE && selectedFilter.transactionType != null)

    private fun isRecipientsAccountFilterActive() =
        (selectedFilter.filterType == TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT && selectedFilter.transferNumber != null)

    /**
     * Transaction types are rebuilt first. Then the given filter, or the default when it is null,
     * is stored and the state is emitted.
     */
    fun applyFilters(
        transactionsListSelectedFilterModel: TransactionsListSelectedFilterModel?,
        transactions: List<TransactionItemModel>?
    ) {
        updateTransactionTypes(transactions)

        updateSelectedFilter(transactionsListSelectedFilterModel ?: createDefaultFilter())

        emitFiltersUpdatedEvent()
    }

    /**
     * Switching the filter kind clears every criterion of the other kinds and sets a starting
     * value: ALL for state and type, DAY for date, and nothing for recipient account, which is
     * filled only by validateIban.
     */
    fun selectFilterType(filterType: TransactionsListFilterTypeState) {
        when (filterType) {
            TransactionsListFilterTypeState.STATE ->
                updateSelectedFilter(
                    selectedFilter.copy(
                        filterType = filterType,
                        transactionState = TransactionsListFilterTransactionState.ALL,
                        transactionType = null,
                        periodType = null,
                        customDate = null,
                        transferNumber = null
                    )
                )
            TransactionsListFilterTypeState.TYPE ->
                updateSelectedFilter(
                    selectedFilter.copy(
                        filterType = filterType,
                        transactionType = TransactionsListFilterTransactionTypeState.ALL,
                        transactionState = null,
                        periodType = null,
                        customDate = null,
                        transferNumber = null
                    )
                )
            TransactionsListFilterTypeState.DATE -> {
                updateSelectedFilter(
                    selectedFilter.copy(
                        filterType = filterType,
                        transactionType = null,
                        transactionState = null,
                        periodType = TransactionsListFilterPeriodState.DAY,
                        customDate = null,
                        transferNumber = null
                    )
                )
                // Seeds a one-day range ending now, from now minus one day to now.
                updateCustomDate(null, Calendar.getInstance())
            }
            TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> {
                updateSelectedFilter(
                    selectedFilter.copy(
                        filterType = filterType,
                        transactionType = null,
                        transactionState = null,
                        periodType = null,
                        customDate = null,
                        transferNumber = null
                    )
                )
            }
        }
    }

    /**
     * Re-derives the range ending now for the new period. For CUSTOM, the start stays as the
     * previous range's start, so the range becomes (old start, now).
     */
    fun selectPeriodType(periodType: TransactionsListFilterPeriodState) {
        updateSelectedFilter(selectedFilter.copy(periodType = periodType))

        updateCustomDate(null, Calendar.getInstance())
    }

    /**
     * Replaces the whole filter, and every call emits a new UpdateFilters state.
     */
    fun updateSelectedFilter(value: TransactionsListSelectedFilterModel) {
        selectedFilter = value
        emitFiltersUpdatedEvent()
    }

    fun resetFilters() {
        updateSelectedFilter(createDefaultFilter())
    }

    /**
     * Raw types are de-duplicated before mapping, and any type the mapper turns into null is
     * dropped. A null transaction list leaves only ALL.
     */
    private fun updateTransactionTypes(transactions: List<TransactionItemModel>?) {
        val transactionTypes = (transactions?.map { it.type }?.distinct())
        selectedTransactionTypes = mutableListOf(TransactionsListFilterTransactionTypeState.ALL)
        selectedTransactionTypes?.addAll(
            transactionTypes?.mapNotNull {
                transactionsListFilterMapper.toTransactionTypeFilterState(it)
            }.orEmpty()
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
     * Builds the state from the current selectedFilter together with the active flag.
     */
    private fun emitFiltersUpdatedEvent() {
        viewModelScope.launch {
            mutableUiState.emit(ViewState.UpdateFilters(selectedFilter, hasAnyActiveFilter()))
        }
    }

    /**
     * Feeds UpdateFilters.isEnableButton. It is true for the default filter and for any kind whose
     * criterion is set. So it is false only for a non-default filter whose chosen kind has no
     * value yet, such as RECIPIENTS_ACCOUNT before a valid IBAN or CUSTOM without a range.
     */
    private fun hasAnyActiveFilter(): Boolean {
        return isDefaultFilter() || isStateFilterActive() || isTypeFilterActive() || isRecipientsAccountFilterActive() || isDateFilterActive()
    }

    /**
     * Empty is only the initial state; every state emitted afterwards is an UpdateFilters.
     */
    sealed class ViewState {
        object Empty : ViewState()
        data class UpdateFilters(
            val selectedFilterModel: TransactionsListSelectedFilterModel?,
            val isEnableButton: Boolean
        ) : ViewState()
    }

    /**
     * One-shot results are sent through the channel instead of being kept as state, so a late
     * collector never sees them again.
     */
    sealed class ViewEvent {
        data class UpdateCustomDate(val customDate: Pair<Calendar?, Calendar?>?) : ViewEvent()
        data class IbanValidationResult(val ibanValidationState: IbanValidationState) : ViewEvent()
    }

    companion object
}
