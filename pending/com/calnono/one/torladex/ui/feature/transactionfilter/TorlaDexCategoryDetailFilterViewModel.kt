/*
 * Backs a transaction filter screen that edits date, amount and description filters on a shared
 * filter-state object and writes them back when they are applied. The filter state lives in a
 * Store under its class name, so every holder of the same store reads and changes the same object.
 * initValues is meant to run first: it copies the stored filters into committed fields and working
 * copies and publishes them through stateFlow. The setters then change only the working copies and
 * the flow. applyFilters turns the working copies into filter values through the view helper and
 * puts or removes each filter on the stored object.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import injection.config.AppScope
import app.common.view.toStringOrEmpty
import app.torladex.datecomparison.resolvePeriod
import app.store.Store
import app.store.StoreHolder
import app.util.android.DateUtils2 as DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.ui.feature.adapter.items.FilterType
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import torladex.ui.AmountRange
import torladex.ui.DateRange
import torladex.ui.ExtraText
import sysafen.CalendarRange
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexCategoryDetailFilterViewModel constructor(
    override val store: Store,
    private val viewHelper: TransactionFilterViewHelper
) : ViewModel(), StoreHolder {

    /**
     * Cached period used by isDateFilterChanged; it is assigned only inside getDateRange.
     */
    private var dateRange: CalendarRange? = null
    /**
     * Committed values as loaded by initValues; hasPendingChanges compares them with the flow.
     */
    private var dateFrom: Calendar? = null
    private var dateTo: Calendar? = null
    private var amountFromValue: BigDecimal? = null
    private var amountToValue: BigDecimal? = null
    private var searchText: CharSequence? = null

    /**
     * Working values written by the setters and read by applyFilters. initValues fills the amount
     * and text copies but not these two dates, so both stay null until a date setter accepts a
     * value, and until then addDateFilter yields no date filter.
     */
    private var dateToTemp: Calendar? = null
    private var dateFromTemp: Calendar? = null
    private var amountFromTemp: AmountModel? = null
    private var amountToTemp: AmountModel? = null
    private var searchTextTemp: CharSequence? = null

    // The shared store keys its entries by the class name of the stored type.
    var infoWrapper: TorlaDexInfoWrapper? by object : ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        // canonicalName is null for local and anonymous classes, hence the fallback; both
        // accessors must build the same key. Anything else stored under that key makes the cast
        // throw ClassCastException.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexInfoWrapper? =
            thisRef.store.get(
                TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name
            ) as TorlaDexInfoWrapper?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TorlaDexInfoWrapper?) {
            // A null value is passed straight to put rather than skipped.
            thisRef.store.put(
                TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name,
                value
            )
        }
    }

    /**
     * Holds the edited values shown on screen; each setter updates its own field with copy, so the
     * other fields keep their values.
     */
    private val _state = MutableStateFlow(StateFilters())
    val stateFlow: StateFlow<StateFilters> = _state.asStateFlow()

    fun hasPendingChanges(): Boolean {
        // Text is compared as strings through toStringOrEmpty rather than as CharSequence
        // instances.
        val isTextEqual = searchText.toStringOrEmpty() == _state.value.filterSearchTemp.toStringOrEmpty()
        val isFromDateEqual = areDatesEqual(dateFrom?.time, _state.value.filterDateFromTemp?.time)
        val isToDateEqual = areDatesEqual(dateTo?.time, _state.value.filterDateToTemp?.time)
        // BigDecimal.equals counts scale, so a committed 5.0 against an edited 5.00 reports a
        // pending change.
        val isFromAmountEqual = amountFromValue == _state.value.filterAmountFromTemp?.value
        val isToAmountEqual = amountToValue == _state.value.filterAmountToTemp?.value

        return !(isTextEqual && isFromDateEqual && isToDateEqual && isFromAmountEqual && isToAmountEqual)
    }

    /**
     * Two nulls count as equal and one null as different; only two real dates reach DateUtils.
     */
    private fun areDatesEqual(date1: Date?, date2: Date?): Boolean {
        return when {
            date1 == null && date2 == null -> true
            date1 == null || date2 == null -> false
            else -> DateUtils.isSameDate(date1, date2)
        }
    }

    /**
     * The also binds only to the resolvePeriod result, so the dateRange field is written only when
     * the wrapper has no dateRange of its own. Each call reads the store again.
     */
    fun getDateRange(): CalendarRange? =
        infoWrapper?.dateRange ?: infoWrapper?.resolvePeriod()
            .also { dateRange = it }

    fun initValues() {
        dateFrom = getDateRange()?.dateFrom ?: infoWrapper?.startOfMonth
        // The range end is used only when it is not after now. With today 15 Feb, a range ending
        // 31 Jan gives 31 Jan; a range ending next week, or no range at all, gives the current
        // time.
        dateTo = if (getDateRange()?.dateTo?.after(Calendar.getInstance()) == false) {
            getDateRange()?.dateTo ?: Calendar.getInstance()
        } else {
            Calendar.getInstance()
        }
        amountFromTemp = infoWrapper?.amountFilter?.minAmount
        amountToTemp = infoWrapper?.amountFilter?.maxAmount
        searchTextTemp = infoWrapper?.descriptionFilter?.extraText
            ?: ""

        amountFromValue = infoWrapper?.amountFilter?.minAmount?.value
        amountToValue = infoWrapper?.amountFilter?.maxAmount?.value
        searchText = infoWrapper?.descriptionFilter?.extraText ?: ""

        viewModelScope.launch {
            // With filters applied, the whole state is rebuilt from the wrapper; otherwise only
            // the two dates are replaced and the other fields keep their previous values.
            if (infoWrapper?.isFiltersApplied == true) {
                _state.value = buildState()
            } else {
                _state.update {
                    it.copy(
                        filterDateFromTemp = dateFrom,
                        filterDateToTemp = dateTo
                    )
                }
            }
        }
    }


    private fun buildState(): StateFilters {
        return StateFilters(
            filterSearchTemp = infoWrapper?.descriptionFilter?.extraText ?: "",
            filterAmountFromTemp = infoWrapper?.amountFilter?.minAmount,
            filterAmountToTemp = infoWrapper?.amountFilter?.maxAmount,
            filterDateFromTemp = dateFrom,
            filterDateToTemp = dateTo
        )
    }

    /**
     * Calendar != uses Calendar.equals, which compares exact milliseconds and calendar settings,
     * so the same day at another time counts as changed. The result is true whenever dateRange was
     * never cached.
     */
    fun isDateFilterChanged(): Boolean =
        dateRange == null
                || (_state.value.filterDateFromTemp != null && _state.value.filterDateFromTemp != dateRange?.dateFrom)
                || (_state.value.filterDateFromTemp != null && _state.value.filterDateToTemp != dateRange?.dateTo)

    fun setAmountFrom(amountFrom: AmountModel?) {
        amountFromTemp = amountFrom
        viewModelScope.launch {
            _state.update { state ->
                state.copy(filterAmountFromTemp = amountFrom)
            }
        }
    }

    fun setAmountTo(amountTo: AmountModel?) {
        amountToTemp = amountTo
        viewModelScope.launch {
            _state.update { state ->
                state.copy(filterAmountToTemp = amountTo)
            }
        }
    }

    fun setDateFrom(dateFrom: Calendar) {
        dateToTemp?.let {
            when {
                // A start is taken when no end was chosen yet, or when it is on or before the
                // end's day. With end 10 Mar 08:00, a start of 10 Mar 20:00 passes through
                // isSameDay, while 11 Mar is silently ignored. The check uses dateToTemp, not the
                // end that initValues put in the flow.
                isSameDay(dateFrom, it) || dateFrom.compareTo(it) < 0 -> {
                    updateDateFrom(dateFrom)
                }
                else -> { // no op
                }
            }
        } ?: updateDateFrom(dateFrom)
    }

    /**
     * Each Calendar's fields are read in that calendar's own time zone.
     */
    private fun isSameDay(dateFrom: Calendar, dateToTemp: Calendar): Boolean =
        dateFrom.get(Calendar.DAY_OF_MONTH) == dateToTemp.get(Calendar.DAY_OF_MONTH) &&
                dateFrom.get(Calendar.MONTH) == dateToTemp.get(Calendar.MONTH) &&
                dateFrom.get(Calendar.YEAR) == dateToTemp.get(Calendar.YEAR)

    private fun updateDateFrom(dateFrom: Calendar) {
        dateFromTemp = dateFrom
        viewModelScope.launch {
            _state.update { state ->
                state.copy(filterDateFromTemp = dateFrom)
            }
        }
    }

    fun setDateTo(dateTo: Calendar) {
        dateFromTemp?.let {
            when {
                // Mirror of setDateFrom: the end is kept only if it is on or after the chosen
                // start's day.
                isSameDay(it, dateTo) || it.compareTo(dateTo) < 0 -> {
                    updateDateTo(dateTo)
                }
                else -> { // do nothing
                }
            }
        } ?: updateDateTo(dateTo)
    }

    private fun updateDateTo(dateTo: Calendar) {
        dateToTemp = dateTo
        viewModelScope.launch {
            _state.update { state ->
                state.copy(filterDateToTemp = dateTo)
            }
        }
    }

    fun setSearchText(text: String) {
        searchTextTemp = text
        viewModelScope.launch {
            _state.update { state ->
                state.copy(filterSearchTemp = text)
            }
        }
    }

    /**
     * A missing bound is filled with the wrapper's month start or end; the result is null when the
     * user picked neither date.
     */
    private fun addDateFilter(): DateRange? =
        if (dateFromTemp != null || dateToTemp != null) {
            viewHelper.formatDateFilter(
                dateFromTemp ?: infoWrapper?.startOfMonth,
                dateToTemp ?: infoWrapper?.endOfMonth
            )
        } else null

    /**
     * All three filters are built from the working copies before any is written. When dateFilter
     * is null, an existing DATE filter on the wrapper is left as it is; with no wrapper in the
     * store, nothing is written.
     */
    fun applyFilters() {
        val dateFilter = addDateFilter()
        val amountFilter = viewHelper.formatAmountFilter(amountFromTemp, amountToTemp)
        val searchFilter = viewHelper.formatSearchFilter(searchTextTemp)
        dateFilter?.let { dateRange -> applyDateFilter(dateRange) }
        applyAmountFilter(amountFilter)
        applySearchFilter(searchFilter)
    }


    private fun applyDateFilter(dateFilter: DateRange) {
        infoWrapper?.let { wrapper ->
            if (isDateFilterChanged() &&
                (dateFilter.startDate != null || dateFilter.endDate != null)
            ) {
                wrapper.putFilter(FilterType.DATE, dateFilter)
            } else {
                wrapper.removeFilter(FilterType.DATE)
            }
        }
    }

    private fun applyAmountFilter(amountFilter: AmountRange?) {
        infoWrapper?.let { wrapper ->
            if (_state.value.filterAmountFromTemp != null || _state.value.filterAmountToTemp != null) {
                wrapper.putFilter(FilterType.AMOUNT, amountFilter)
            } else {
                wrapper.removeFilter(FilterType.AMOUNT)
            }
        }
    }

    private fun applySearchFilter(searchFilter: ExtraText?) {
        infoWrapper?.let { wrapper ->
            if (_state.value.filterSearchTemp.isNullOrEmpty()) {
                wrapper.removeFilter(FilterType.DESCRIPTION)
            } else {
                wrapper.putFilter(FilterType.DESCRIPTION, searchFilter)
            }
        }
    }

    /**
     * Snapshot of the edited values emitted by stateFlow; every field is null before initValues
     * runs.
     */
    data class StateFilters(
        val filterSearchTemp: CharSequence? = null,
        val filterAmountFromTemp: AmountModel? = null,
        val filterAmountToTemp: AmountModel? = null,
        val filterDateFromTemp: Calendar? = null,
        val filterDateToTemp: Calendar? = null
    )
}
