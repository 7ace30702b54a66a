/*
 * Holds the loan detail for its screen as a StateFlow and starts loading it as soon as the view
 * model is constructed. The use case's prepared flow is collected in viewModelScope, and each
 * result it emits replaces the whole state.
 */
package com.calnono.one.loans.ui.feature.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.detail.GetTier3LoanDetailUseCase
import com.calnono.one.loans.domain.usecase.detail.LoanWithDetail
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import loanresult.LoanTransactionDetailResult
import app.core.result.Result2
import app.core.result.getOrNull

/**
 * Binds this class into AppScope's multibinding as a ViewModel, so it sits alongside the other
 * ViewModel bindings.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LoanDetailViewModel(
    private val getSelectedLoanDetailUseCase: GetTier3LoanDetailUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as State() with null loanData until the first result arrives.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    init {
        getLoanDetails()
    }

    private fun getLoanDetails(): Job {
        return getSelectedLoanDetailUseCase
            .safePrepare()
            .onEach { result: Result2<LoanWithDetail, LoanTransactionDetailResult> ->
                mutableState.update { State(result.getOrNull()) }
            }
            .launchIn(viewModelScope)
    }

    @JvmInline
    value class State(val loanData: LoanWithDetail? = null)
}
