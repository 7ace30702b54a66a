/*
 * Loads the detail of one loan instalment as soon as the view model is created and exposes it as a
 * read-only StateFlow. The use case is wrapped by safePrepare, which comes from the delegated
 * SafeFlowUseCaseDelegate. Each emitted value overwrites the State held in _state.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loans.amortization.SelraZoPlanInstalment
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.usecase.newtransaction.detail.GetLoanInstalmentDetailDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import loan.model.LoanModel

/**
 * Anvil contributes this class to the AppScope multibinding of ViewModel, so no hand-written
 * module has to list it.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LoanInstalmentDetailAmortizationPlanViewModel(
    private val getLoanInstalmentDetailDataUseCase: GetLoanInstalmentDetailDataUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every field starts as null or empty, so the UI sees that default until the first emission
     * arrives.
     */
    data class State(
        val loan: LoanModel? = null,
        val totalPayments: Int? = null,
        val instalmentDetail: SelraZoPlanInstalment? = null,
        val valviTixAvailability: AvailabilityType? = null,
        val stateOptions: List<NavigationOption> = emptyList()
    )

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    init {
        getLoanTransactionDetailData()
    }

    /**
     * Collection runs in viewModelScope and stops when the view model is cleared. The returned Job
     * is ignored by init.
     */
    private fun getLoanTransactionDetailData(): Job {
        return safePrepare(getLoanInstalmentDetailDataUseCase)
            .onEach {
                // All five fields are replaced on every emission. For example, an emission with
                // totalPayments 12 sets totalPayments to 12 whatever the earlier value was.
                _state.update { state ->
                    state.copy(
                        loan = it.loan,
                        totalPayments = it.totalPayments,
                        instalmentDetail = it.instalment,
                        valviTixAvailability = it.valviTixAvailability,
                        stateOptions = it.options
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
