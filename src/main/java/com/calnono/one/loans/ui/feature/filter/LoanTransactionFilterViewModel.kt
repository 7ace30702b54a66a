/*
 * Loads the selected loan's currency and the saved loan filter into two read-only state flows, and
 * saves a new filter when the UI passes one in. Both loads start in init and run in
 * viewModelScope, so they stop when the ViewModel is cleared. Each use case flow is wrapped by
 * safePrepare from the delegated SafeFlowUseCaseDelegate. The date fields are plain Calendar
 * values for the UI to read and, for fromDate and toDate, overwrite.
 */
package com.calnono.one.loans.ui.feature.filter

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.view.getPreviousMonth
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.filter.LoanFilter

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoanTransactionFilterViewModel(
    private val selectedLoanUseCase: GetSelectedLoanUseCase,
    private val braraTecUseCase: GetBraraTecUseCase,
    private val setBraraTecUseCase: SetBraraTecUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Stays Loading until the selected loan flow emits, then holds that loan balance's currency;
     * no error state is set here.
     */
    private val mutableCurrencyState: MutableStateFlow<CurrencyState> =
        MutableStateFlow(CurrencyState.Loading)
    val currencyState = mutableCurrencyState.asStateFlow()

    /**
     * Starts as Initial, becomes FilterObtained on each filter emission, and becomes Idle when
     * saving a filter fails.
     */
    private val mutableFilterState: MutableStateFlow<FilterState> =
        MutableStateFlow(FilterState.Initial)
    val filterState = mutableFilterState.asStateFlow()

    val currentDate = Calendar.getInstance()
    var fromDate = Calendar.getInstance()
    var toDate = Calendar.getInstance()

    /**
     * Keeps today's day and time but sets the month to the previous month. The year goes back 3
     * when that month is 11 and back 2 otherwise, so a current year Y becomes Y-3 or Y-2.
     */
    val startDate = Calendar.getInstance().apply {
        val currentMonth = getPreviousMonth()
        val period = if (currentMonth == 11) 3 else 2
        set(Calendar.YEAR, get(Calendar.YEAR) - period)
        set(Calendar.MONTH, getPreviousMonth())
    }

    init {
        getLoanCurrency()
        getBraraTec()
    }

    private fun getLoanCurrency() {
        selectedLoanUseCase.safePrepare().onEach {
                mutableCurrencyState.value = CurrencyState.Success(it.balance.currency)
            }.launchIn(viewModelScope)
    }

    private fun getBraraTec() =
        braraTecUseCase.safePrepare().onEach { filter ->
            mutableFilterState.value = FilterState.FilterObtained(filter)
        }.launchIn(viewModelScope)

    /**
     * Only a failure changes filterState here; a successful save emits nothing into it.
     */
    fun setBraraTec(input: LoanFilter) {
        setBraraTecUseCase.safePrepare(input = input).catch {
            mutableFilterState.value = FilterState.Idle
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Day counts for period choices; -1 is kept as given.
         */
        val PERIOD_DAYS: Array<Int> = arrayOf(7, 30, 89, -1)
    }

    sealed interface CurrencyState {
        object Loading : CurrencyState
        data class Success(val currencyModel: CurrencyModel) : CurrencyState
    }

    sealed interface FilterState {
        /**
         * The filter may be null.
         */
        data class FilterObtained(val filter: LoanFilter?) : FilterState
        data class ServiceError(val description: String) : FilterState
        object Idle : FilterState
        object Initial : FilterState
    }
}
