/*
 * Holds the editable state of a card-transaction filter screen and turns user edits into a saved
 * filter. loadTransactionFilter has to run first. It reads the stored filter, or builds a default
 * from cardsConfig.dateRange, puts it in filterState, and only then starts the currency lookup
 * behind currencyStateFlow. Each setter copies the current model with one field changed and writes
 * it back through FilterSelection.fromModel. applyFilters checks the amounts, asks the resolver
 * for conflicts and saves, and reports each outcome as a one-off event on eventFlow.
 */
package com.calnono.one.cards.ui.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dates.getDayOfMonth
import dates.getMonth
import dates.getPreviousMonth
import app.common.view.getYear
import cardsettings.CardFilterSettings
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.selected.GetSelectedCardCurrencyUseCase
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import filter.TextFilter
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
/**
 * Anvil adds this class to the AppScope set of ViewModel bindings, and every collaborator arrives
 * through the constructor.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BraveTecViewModel(
    private val getSelectedCardCurrencyUseCase: GetSelectedCardCurrencyUseCase,
    private val setCardFilterUseCase: SetCardFilterUseCase,
    private val getCardFilterUseCase: GetCardFilterUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cardsTransactionsFilterResolver: CardFilterSaveFlowFactory,
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val cardsConfig: CardFilterSettings,
    private val coreConfig: CurrencyFormatOptions
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Loading and becomes CurrencyLoaded once fetchCardCurrency emits; no shown code
     * moves it back.
     */
    private val currencyState = MutableStateFlow<TransactionScreenData>(TransactionScreenData.Loading)
    val currencyStateFlow = currencyState.asStateFlow()

    /**
     * Holds one undelivered event for a slow collector. With no replay, events emitted while
     * nobody collects are lost. When the slot is taken, tryEmit returns false instead of waiting.
     */
    private val eventChannel = MutableSharedFlow<FilterResult>(extraBufferCapacity = 1)
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Stays NotSelected until loadTransactionFilter delivers. Every setter reads .filter from
     * here, so edits made before that point have no model to copy.
     */
    private val filterState = MutableStateFlow<FilterSelection>(FilterSelection.NotSelected)
    val filterStateFlow = filterState.asStateFlow()

    // Earliest selectable date: two years back (three when the previous month is December), at the previous month
    val minDate = Calendar.getInstance().apply {
        // Only year and month are changed; the day of month and time of day stay those of the
        // moment the ViewModel is created.
        val diffYears = if (getPreviousMonth(this) == Calendar.DECEMBER) 3 else 2
        set(Calendar.YEAR, get(Calendar.YEAR) - diffYears)
        set(Calendar.MONTH, getPreviousMonth(this))
    }

    /**
     * Fills a missing end of the date range and clears range, because the result is no longer a
     * preset. If from is missing and to is set, from becomes a copy of to, giving a one-day span.
     * If to is missing and from is set, to becomes today. If both are set, both are missing, or
     * there is no filter, it returns null.
     */
    private fun applyDateDefaults(): FilterSelection? {
        return when {
            filterState.value.filter?.dateFilter?.from == null -> {
                filterState.value.filter?.dateFilter?.to?.let {
                    FilterSelection.Selected(
                        filterState.value.filter!!.copy(dateFilter = filterState.value.filter!!.dateFilter.copy(from = it.toCalendarDate(), range = null))
                    )
                }
            }

            // Reached only when from is set, so filter is non-null for the !! here.
            filterState.value.filter?.dateFilter?.to == null -> FilterSelection.Selected(
                filterState.value.filter!!.copy(
                    dateFilter = filterState.value.filter!!.dateFilter.copy(
                        to = Calendar.getInstance().toCalendarDate(),
                        range = null
                    )
                )
            )

            else -> null
        }
    }

    /**
     * Returns the first and last selectable day of date's month, capped at today for the current
     * month. With today 15 March 2025, a March 2025 date gives (1, 15) and a February 2024 date
     * gives (1, 29).
     */
    @Suppress("MagicNumber")
    private fun getDayRange(date: Calendar): Pair<Int, Int> {
        val currentDate = Calendar.getInstance()
        val lastDay = if (date.getMonth() == currentDate.getMonth() &&
            date.getYear() == currentDate.getYear()
        ) {
            currentDate.get(Calendar.DAY_OF_MONTH)
        } else {
            date.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        return Pair(1, lastDay)
    }

    /**
     * Maps a preset to the day count used by setDateRange. MONTH uses the -1 sentinel, and
     * LAST_90_DAYS is 89 days back, which covers 90 calendar days once today is counted. Null or
     * other values give null.
     */
    @Suppress("MagicNumber")
    private fun rangeToDays(range: DateFilter.Range?): Int? = when (range) {
        DateFilter.Range.LAST_7_DAYS -> 7
        DateFilter.Range.LAST_30_DAYS -> 30
        DateFilter.Range.LAST_90_DAYS -> 89
        DateFilter.Range.MONTH -> -1
        else -> null
    }

    /**
     * Accepts comma decimals and space-grouped digits, so "1 234,50" becomes 1234.50. Text the
     * BigDecimal constructor still cannot parse throws NumberFormatException to the setter's
     * caller.
     */
    private fun parseAmount(amount: String): BigDecimal =
        BigDecimal(amount.replace(",", ".").replace(" ", ""))

    /**
     * Defaults go only into the copy being saved; filterState itself keeps its open date ends.
     */
    private fun saveCurrentFilter() {
        val defaults = applyDateDefaults()
        val currentFilter = filterState.value.filter ?: return
        storeCardFilter(defaults?.filter ?: currentFilter)
    }

    /**
     * Emits FilterSaved with the filter passed in, once per emission of the save flow; emit
     * suspends while the single buffer slot is taken.
     */
    private fun storeCardFilter(input: BraveTecModel) {
        safePrepare(setCardFilterUseCase, input).onEach {
            eventChannel.emit(FilterResult.FilterSaved(input))
        }.launchIn(viewModelScope)
    }

    /**
     * Inverse of rangeToDays and matches dayOptions; an unlisted number falls back to
     * cardsConfig.dateRange instead of null.
     */
    @Suppress("MagicNumber")
    private fun daysToRange(range: Int): DateFilter.Range? = when (range) {
        -1 -> DateFilter.Range.MONTH
        7 -> DateFilter.Range.LAST_7_DAYS
        30 -> DateFilter.Range.LAST_30_DAYS
        89 -> DateFilter.Range.LAST_90_DAYS
        else -> cardsConfig.dateRange
    }

    /**
     * Returns a fresh Calendar with the receiver's year, month and day and the current time of
     * day, so callers can later mutate the receiver without changing the stored date.
     */
    @Suppress("ComplexMethod", "MagicNumber")
    private fun Calendar.toCalendarDate(): Calendar {
        return Calendar.getInstance().also { calendar ->
            calendar.set(
                this.getYear(),
                this.getMonth(),
                this.getDayOfMonth()
            )
        }
    }

    /**
     * A null model means nothing was stored, so a default is built from cardsConfig.dateRange.
     * With LAST_30_DAYS, from is now minus 30 days and to is now; with no configured range, both
     * ends are null.
     */
    private fun updateFilterState(filter: BraveTecModel?) {
        filterState.value = when (filter) {
            null -> {
                val days = rangeToDays(cardsConfig.dateRange)
                val fromDate = days?.let { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -it) } }
                val toDate = if (cardsConfig.dateRange != null) Calendar.getInstance() else null
                val dateFilter = DateFilter(fromDate, toDate, cardsConfig.dateRange)
                val defaultFilter = BraveTecModel(dateFilter, cardsConfigMapper = cardsConfig)
                FilterSelection.Selected(defaultFilter)
            }

            else -> FilterSelection.Selected(filter)
        }
    }

    /**
     * Falls back to coreConfig.currencyModel when the use case yields null.
     */
    private fun fetchCardCurrency() {
        safePrepare(getSelectedCardCurrencyUseCase).onEach {
            currencyState.value = TransactionScreenData.CurrencyLoaded(it ?: coreConfig.currencyModel)
        }.launchIn(viewModelScope)
    }

    /**
     * For every stored-filter emission, the filter state is set first and the currency lookup is
     * started after it, each time as a new collection.
     */
    fun loadTransactionFilter() {
        safePrepare(getCardFilterUseCase).onEach {
            updateFilterState(it)
            fetchCardCurrency()
        }.launchIn(viewModelScope)
    }

    /**
     * Only transactionType changes; when no filter is loaded, the copy is null.
     */
    fun setSettledOnly() {
        val updatedFilter = filterState.value.filter?.copy(transactionType = BraveTecModel.TransactionType.SETTLED)
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * Amounts pass unless to is set and, by isSmallerThan, below from, with 0 used when from is
     * empty. For example, from 50 with to 20, or no from with to -5, raises AmountError, while an
     * empty to always passes.
     */
    fun applyFilters() {
        val currentFilter = filterState.value.filter ?: return
        val isAmountValid = currentFilter.amountFilter.to?.let {
            !it.isSmallerThan(currentFilter.amountFilter.from ?: BigDecimal(0))
        } ?: true
        if (!isAmountValid) {
            eventChannel.tryEmit(FilterResult.AmountError)
            return
        }
        // A Conflict result is reported without saving; an Empty result goes on to
        // saveCurrentFilter.
        when (val result = cardsTransactionsFilterResolver.create(currentFilter)) {
            is FilterState.Conflict -> eventChannel.tryEmit(FilterResult.FilterError(result))
            is FilterState.Empty -> saveCurrentFilter()
        }
    }

    /**
     * An empty string clears the lower bound; any other text goes through parseAmount.
     */
    fun setAmountFrom(amountFrom: String) {
        val amount = amountFrom.takeIf { it.isNotEmpty() }?.let { parseAmount(it) }
        val updatedFilter = filterState.value.filter?.let { it.copy(amountFilter = it.amountFilter.copy(from = amount)) }
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    fun setAmountTo(amountTo: String) {
        val amount = amountTo.takeIf { it.isNotEmpty() }?.let { parseAmount(it) }
        val updatedFilter = filterState.value.filter?.let { it.copy(amountFilter = it.amountFilter.copy(to = amount)) }
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * Whitespace-only text becomes null and clears the text filter.
     */
    fun setConcept(concept: String) {
        val sanitizedConcept = concept.trim()
        val formattedConcept = sanitizedConcept.takeIf { it.isNotEmpty() }
        val updatedFilter = filterState.value.filter?.copy(textFilter = TextFilter(formattedConcept))
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * The copy arguments, including the !!, are evaluated only when filter is non-null. Range is
     * cleared because a hand-picked date ends any preset.
     */
    fun setDateFrom(dateFrom: Calendar) {
        val updatedFilter = filterState.value.filter?.copy(
            dateFilter = filterState.value.filter!!.dateFilter.copy(
                from = dateFrom.toCalendarDate(),
                range = null
            )
        )
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    fun setDateTo(dateTo: Calendar) {
        val updatedFilter = filterState.value.filter?.copy(
            dateFilter = filterState.value.filter!!.dateFilter.copy(
                to = dateTo.toCalendarDate(),
                range = null
            )
        )
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * Mutates date in place: its day is set to 1 and copied into from, then set to the last day
     * and copied into to, so the caller's Calendar ends on the last day. With today 15 March 2025
     * and a March date, the filter covers 1 to 15 March, and month holds the zero-based Calendar
     * value.
     */
    fun setMonthFilter(date: Calendar) {
        val updatedFilter = filterState.value.filter?.copy(
            dateFilter = DateFilter(
                from = date.apply { set(Calendar.DAY_OF_MONTH, getDayRange(date).first) }.toCalendarDate(),
                to = date.apply { set(Calendar.DAY_OF_MONTH, getDayRange(date).second) }.toCalendarDate(),
                range = daysToRange(-1),
                month = date.get(Calendar.MONTH),
                year = date.get(Calendar.YEAR)
            )
        )
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    fun setOperationType(operationType: CardOperationTypeFilter.Type) {
        val updatedFilter = filterState.value.filter?.copy(cardOperationTypeFilter = CardOperationTypeFilter(operationType))
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * -1 selects month mode; any other value counts that many days back from today.
     */
    fun setDateRange(range: Int) {
        if (range == -1) {
            // Reuses the month and year already stored in the filter; if either is missing, the
            // current date is passed on unchanged.
            val monthSelected = filterState.value.let {
                Calendar.getInstance().apply {
                    val month = it.filter?.dateFilter?.month
                    val year = it.filter?.dateFilter?.year
                    if (month != null && year != null) {
                        set(year, month, 1)
                    }
                }
            }
            setMonthFilter(monthSelected)
        } else {
            // DateFilter is rebuilt from from, to and range only. With 89, from is 89 days before
            // today and range is LAST_90_DAYS. An unlisted count such as 15 still moves from, but
            // takes cardsConfig.dateRange as range.
            val updatedFilter = filterState.value.filter?.copy(
                dateFilter = DateFilter(
                    from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -range) }.toCalendarDate(),
                    to = Calendar.getInstance().toCalendarDate(),
                    range = daysToRange(range)
                )
            )
            filterState.value = FilterSelection.fromModel(updatedFilter)
        }
    }

    fun setExpenseIncome(expenseIncome: ExpenseIncomeFilter.ExpenseIncome) {
        val updatedFilter = filterState.value.filter?.copy(expenseIncomeFilter = ExpenseIncomeFilter(expenseIncome))
        filterState.value = FilterSelection.fromModel(updatedFilter)
    }

    /**
     * Position of the configured range in rangeOptions, which lines up with dayOptions; -1 when
     * the range is null or not listed.
     */
    fun getDefaultRangeIndex() = rangeOptions.indexOf(cardsConfig.dateRange)

    companion object {
        private val rangeOptions = arrayOf(
            DateFilter.Range.LAST_7_DAYS,
            DateFilter.Range.LAST_30_DAYS,
            DateFilter.Range.LAST_90_DAYS,
            DateFilter.Range.MONTH
        )

        // Same order as rangeOptions, using the day values from rangeToDays.
        @Suppress("MagicNumber")
        val dayOptions = arrayOf(7, 30, 89, -1)
    }

    /**
     * Returns the Job from launchIn and forwards each offer emitted for the
     * duplicated-transactions location as an event.
     */
    fun fetchDuplicateOffer() =
        safePrepare(getCandidateOfferUseCase, CardLocation.CARD.CARDS_TRANSACTIONS_DUPLICATED)
            .onEach { eventChannel.emit(FilterResult.DuplicateTransactionFilterObtained(it)) }
            .launchIn(viewModelScope)
}
