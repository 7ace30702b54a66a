/*
 * Drives a loan transaction filter screen by combining the selected loan and the stored filter
 * into one FilterState, with a loader shown until that combined flow completes. The state carries
 * a save callback bound to validateAmountInput, so the UI starts a save through the state it
 * renders. Validation either emits an amount error effect or persists the filter through
 * setBraraTec, which emits FilterSaved when the save flow finishes. Effects use a shared flow with
 * no replay, so only collectors active at emission time receive them.
 */
package com.calnono.one.loans.ui.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import filter2.TransactionFilter
import injection.config.AppScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import loan.filter.LoanFilter as LoanTransactionFilterModel

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoanTransactionFilterComposeViewModel(
    getSelectedLoanUseCase: GetSelectedLoanUseCase,
    getBraraTecUseCase: GetBraraTecUseCase,
    private val setBraraTecUseCase: SetBraraTecUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val loadingManager: LoadingViewModelManager,
    loansConfig: TransactionFilter
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Stays null until both source flows have emitted once, because combine waits for a first
     * value from each.
     */
    private val mutableState: MutableStateFlow<FilterState?> = MutableStateFlow(null)
    val uiState = mutableState.asStateFlow()

    private val mutableEffects = MutableSharedFlow<FilterEffect>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * onCompletion also runs when viewModelScope is cancelled, so showDelay follows showCustom
     * however the flow ends.
     */
    init {
        combine(
            getSelectedLoanUseCase.safePrepare(),
            getBraraTecUseCase.safePrepare(),
        ) { loan, filter ->
            FilterState(
                filter,
                loan.balance.currency,
                this::validateAmountInput,
                loansConfig
            )
        }
            .onStart { loadingManager.showCustom() }
            .onEach { mutableState.value = it }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    private fun setBraraTec(input: LoanTransactionFilterModel) {
        setBraraTecUseCase.safePrepare(
            input = input,
        )
            .onStart { loadingManager.showCustom() }
            .onCompletion {
                // FilterSaved is emitted only after the save flow finishes, following the loader
                // switch.
                loadingManager.showDelay()
                mutableEffects.emit(FilterEffect.FilterSaved)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Example: from 100 and to 50 gives the amount error, while from 50 and to null skips the
     * check and saves.
     */
    internal fun validateAmountInput(loanTransactionFilterModel: LoanTransactionFilterModel) {
        val minAmount: BigDecimal? = loanTransactionFilterModel.amountFilter.from
        val maxAmount: BigDecimal? = loanTransactionFilterModel.amountFilter.to

        if (minAmount != null && maxAmount != null &&
            maxAmount.isSmallerThan(minAmount)
        ) {
            // emit suspends, so this non-suspending function launches a coroutine to send the
            // effect.
            viewModelScope.launch {
                mutableEffects.emit(FilterEffect.FilterAmountError)
            }
        } else {
            setBraraTec(loanTransactionFilterModel)
        }

    }

    /**
     * Effects are one-off events kept apart from FilterState.
     */
    sealed interface FilterEffect {
        data object FilterSaved: FilterEffect
        data object FilterAmountError : FilterEffect
    }

    /**
     * saveFilterClick is bound to validateAmountInput, so every save from the UI is validated
     * first.
     */
    data class FilterState(
        val filter: LoanTransactionFilterModel?,
        val currencyModel: CurrencyModel?,
        val saveFilterClick: (LoanTransactionFilterModel) -> Unit,
        val loansConfig: TransactionFilter
    )
}
