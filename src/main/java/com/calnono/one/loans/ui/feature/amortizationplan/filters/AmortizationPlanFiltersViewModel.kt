/*
 * Holds the editable state of an amortization-plan transaction filter screen. On creation the
 * filter use case's flow is collected: each emission becomes the baseline in currentFilters and,
 * when the shared store holds a loan model, is wrapped into ContentState.Data together with the
 * loan's allowed date range. The update methods copy that Data with one changed field and set
 * needUpdate by comparing it with the baseline, while the text methods check typed dates against
 * the range and drive ErrorState. The update methods change content only while it is Data, so they
 * depend on init having produced Data first.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import app.amortization.AmortizationPlanTransactionFilterModel
import app.date.isSameDay
import injection.config.AppScope
import app.loan.LoanDetailAmortizationPlanModel
import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.GetAmortizationPlanTransactionFilterUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class AmortizationPlanFiltersViewModel constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    getAmortizationPlanTransactionFilterUseCase: GetAmortizationPlanTransactionFilterUseCase,
    private val timeManager: TimeManager,
    override val store: Store
) : StoreHolder, ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Baseline from the use case. It stays null until the first emission, or when the emission is
     * null, and then any non-null input counts as a change.
     */
    private var currentFilters: AmortizationPlanTransactionFilterModel? = null

    /**
     * Read through the Store by class name on each access. When it is null, getLoanStartEndDate
     * emits nothing and content stays Idle.
     */
    private val loanDetailAmortizationPlan by SharedDataDelegate(LoanDetailAmortizationPlanModel::class.java)

    sealed interface ContentState {
        // Emitted only by applyFilter. It replaces Data, so later update calls leave the content
        // unchanged until Data is emitted again.
        data class ValidatedFilters(
            val filters: AmortizationPlanTransactionFilterModel
        ) : ContentState

        data class Data(
            val data: AmortizationPlanFiltersData?
        ) : ContentState

        data object Idle : ContentState
    }

    sealed interface ErrorState {
        /**
         * The two flags are independent. The clear functions fall back to Idle once neither flag
         * is set, so every Data reached through these functions has at least one flag true.
         */
        data class Data(
            val amountError: Boolean = false,
            val dateError: Boolean = false
        ) : ErrorState
        data object Idle : ErrorState
    }

    private val _contentState : MutableStateFlow<ContentState> = MutableStateFlow(ContentState.Idle)
    val contentState: StateFlow<ContentState> = _contentState.asStateFlow()

    private val _errorState : MutableStateFlow<ErrorState> = MutableStateFlow(ErrorState.Idle)
    val errorState : StateFlow<ErrorState> = _errorState.asStateFlow()

    init {
        (getAmortizationPlanTransactionFilterUseCase)
            .safePrepare()
            .onEach { filters ->
                currentFilters = filters
                // A null emission is replaced by a default model so Data always carries filters,
                // while currentFilters keeps the null.
                getLoanStartEndDate(filters ?: AmortizationPlanTransactionFilterModel())
            }.launchIn(viewModelScope)
    }

    fun applyFilter(filter: AmortizationPlanTransactionFilterModel) {
        viewModelScope.launch {
            // Rejects a to value that isSmallerThan from, with a null from compared as 0. For
            // example, from 100 and to 50 sets the amount error and leaves the content untouched.
            if (filter.amountFilter?.to?.isSmallerThan(filter.amountFilter?.from ?: BigDecimal(0)) == true) {
                setAmountError()
                return@launch
            }
            _contentState.update {
                ContentState.ValidatedFilters(
                    filters = filter
                )
            }
        }
    }

    /**
     * Returns false whenever either side is null. So a null baseline with a null new date still
     * yields needUpdate = true in the date updates.
     */
    fun isSameDate(initialDate: Calendar?, newDate: Calendar?): Boolean {
        return initialDate?.let {
            newDate?.let {
                isSameDay(initialDate.time, newDate.time)
            }
        } ?: false
    }

    /**
     * needUpdate reflects only this field and overwrites the previous flag. BigDecimal inequality
     * is scale-sensitive, so a baseline of 100 and an input of 100.00 give true.
     */
    fun updateAmountFrom(input: BigDecimal) {
        (contentState.value as? ContentState.Data)?.data?.let { data ->
            val amountFilter = data.filters.amountFilter.copy(from = input)
            _contentState.update {
                ContentState.Data(
                    data = data.copy(
                        filters = data.filters.copy(amountFilter = amountFilter),
                        needUpdate = currentFilters?.amountFilter?.from != input
                    )
                )
            }
        }
        // Runs even when content is not Data, so typing always removes a pending amount error.
        clearAmountError()
    }

    fun updateAmountTo(input: BigDecimal) {
        (contentState.value as? ContentState.Data)?.data?.let { data ->
            val amountFilter = data.filters.amountFilter.copy(to = input)
            _contentState.update {
                ContentState.Data(
                    data = data.copy(
                        filters = data.filters.copy(amountFilter = amountFilter),
                        needUpdate = currentFilters?.amountFilter?.to != input
                    )
                )
            }
        }
        clearAmountError()
    }

    /**
     * Does not touch ErrorState; date errors come only from the text variants.
     */
    fun updateDateFrom(newDate: Calendar?){
        (contentState.value as? ContentState.Data)?.data?.let { data ->
            val dateFilter = data.filters.dateFilter.copy(from = newDate)
            _contentState.update {
                ContentState.Data(
                    data = data.copy(
                        filters = data.filters.copy(dateFilter = dateFilter),
                        needUpdate = !isSameDate(currentFilters?.dateFilter?.from, newDate)
                    )
                )
            }
        }
    }

    fun updateDateTo(newDate: Calendar?) {
        (contentState.value as? ContentState.Data)?.data?.let { data ->
            val dateFilter = data.filters.dateFilter.copy(to = newDate)
            _contentState.update {
                ContentState.Data(
                    data = data.copy(
                        filters = data.filters.copy(dateFilter = dateFilter),
                        needUpdate = !isSameDate(currentFilters?.dateFilter?.to, newDate)
                    )
                )
            }
        }
    }

    /**
     * Blank text clears the lower bound. Non-blank text only sets or clears the date error: a
     * typed 15 Mar with loan start 1 Mar and a chosen to-date of 10 Mar is after the end, so it is
     * flagged. before/after are strict, so the boundary instants themselves pass.
     */
    fun updateDateFromText(date: String) {
        if (date.isBlank()) {
            updateDateFrom(null)
        } else {
            // A null parse result falls through to the run block and is flagged as a date error.
            val parsedDate = timeManager.parseDate(date, TimeManager.TimeFormat.DD7MM7YYYY)
            parsedDate?.let { parsed ->
                (contentState.value as ContentState.Data).data?.let { loanData ->
                    val endDate = loanData.filters.dateFilter.to?.time
                        ?: loanData.loanEndDate.time

                    if (parsed.before(loanData.loanStartDate.time) || parsed.after(endDate)) {
                        setDateError()
                    } else {
                        clearDateError()
                    }
                }
            } ?: run {
                setDateError()
            }
        }
    }

    /**
     * Mirrors updateDateFromText. The lower bound is the chosen from-date when set, otherwise the
     * loan start, and the upper bound is always loanEndDate.
     */
    fun updateDateToText(date: String) {
        if (date.isBlank()) {
            updateDateTo(null)
        } else {
            val parsedDate = timeManager.parseDate(date, TimeManager.TimeFormat.DD7MM7YYYY)
            parsedDate?.let { parsed ->
                (contentState.value as ContentState.Data).data?.let { loanData ->
                    val startDate = loanData.filters.dateFilter.from?.time
                        ?: loanData.loanStartDate.time

                    if (parsed.before(startDate) ||
                        parsed.after(loanData.loanEndDate.time)) {
                        setDateError()
                    } else {
                        clearDateError()
                    }
                }
            } ?: run {
                setDateError()
            }
        }
    }

    /**
     * Rebuilds Data from scratch on each use-case emission, discarding in-progress edits and
     * resetting needUpdate to false.
     */
    private fun getLoanStartEndDate(filters: AmortizationPlanTransactionFilterModel){
        loanDetailAmortizationPlan?.let { loanData ->
            viewModelScope.launch {
                _contentState.update {
                    ContentState.Data(
                        data = AmortizationPlanFiltersViewModel.AmortizationPlanFiltersData(
                            filters = filters,
                            loanStartDate = Calendar.getInstance().also {
                                // A loan without an opening date gets the current time as its
                                // start.
                                it.time = loanData.openingDate ?: Calendar.getInstance().time
                            },
                            // the model's end date is read but the end date is always set to today
                            loanEndDate = Calendar.getInstance().also {
                                loanData.maturityData
                                loanData.maturityData
                                it.time = Calendar.getInstance().time
                            },
                            needUpdate = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Snapshot rendered by the screen. needUpdate tells whether the last edited field differs from
     * the baseline.
     */
    data class AmortizationPlanFiltersData(
        val filters: AmortizationPlanTransactionFilterModel = AmortizationPlanTransactionFilterModel(),
        val loanStartDate: Calendar,
        val loanEndDate: Calendar,
        val needUpdate: Boolean = false
    )

    /**
     * Keeps an existing date error and only raises the amount flag.
     */
    private fun setAmountError() {
        _errorState.update {
            when (it) {
                is ErrorState.Data -> it.copy(
                    amountError = true
                )
                else -> ErrorState.Data(
                    amountError = true,
                    dateError = false
                )
            }
        }
    }

    /**
     * Drops to Idle when no date error remains, otherwise keeps the date flag alone.
     */
    private fun clearAmountError() {
        _errorState.update {
            when (it) {
                is ErrorState.Data -> if (it.dateError) it.copy(
                    amountError = false
                ) else ErrorState.Idle
                else -> ErrorState.Idle
            }
        }
    }

    /**
     * Keeps an existing amount error and only raises the date flag.
     */
    private fun setDateError() {
        _errorState.update {
            when (it) {
                is ErrorState.Data -> it.copy(
                    dateError = true
                )
                else -> ErrorState.Data(
                    amountError = false,
                    dateError = true
                )
            }
        }
    }

    /**
     * Drops to Idle when no amount error remains.
     */
    private fun clearDateError() {
        _errorState.update {
            when (it) {
                is ErrorState.Data -> if (it.amountError) it.copy(
                    dateError = false
                ) else ErrorState.Idle
                else -> ErrorState.Idle
            }
        }
    }
}
