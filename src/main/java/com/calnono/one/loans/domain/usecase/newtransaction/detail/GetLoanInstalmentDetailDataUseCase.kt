/*
 * Gathers what an instalment detail view needs and emits it once as a single OkOutput: the loan
 * from getFilter, the count from getPageSize, an instalment, the SCA availability and the
 * navigation options. The repository calls run one after another inside one flow, and emit is the
 * last step, so an exception from any call ends the flow with nothing emitted.
 */
package com.calnono.one.loans.domain.usecase.newtransaction.detail

import app.loans.amortization.SelraZoPlanInstalment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.model.LoanModel
import loans2.LoansRepository
import zl.navigation.categories.NavigationOptionsProvider
import app.core.result.getOrNull
import sca.provider.ScaScenarioProvider

class GetLoanInstalmentDetailDataUseCase(
    private val loansRepository: LoansRepository,
    private val loanNavigationProvider: NavigationOptionsProvider,
    private val changedLinkedAccountRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetLoanInstalmentDetailDataUseCase.OkOutput>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<OkOutput> =
        flow {
            // This loan supplies both the id for the stored detail lookup and the loan passed to
            // fetchInstalments, so every later step depends on it.
            val loan = loansRepository.getFilter()
            val totalPayments = loansRepository.getPageSize()
            // Falls back to the first unpaid instalment, oldest first
            val loanDetails = loansRepository.getLoanDetails(loan.id)
                ?: loansRepository.fetchInstalments(
                        loan = loan,
                        typeCode = SelraZoPlanInstalmentStatusType.UNPAID,
                        limit = 1,
                        sort = SelraZoPlanSortType.ASCENDING_DATE
                    ).getOrNull()?.instalments?.firstOrNull()
            // Availability comes from the same SCA provider the change-account use cases call, so
            // the output can show whether that flow may start.
            val scaAvailability = changedLinkedAccountRepository.getAvailability()
            // Only options whose isAvailable is true are kept; if none are, the output carries an
            // empty list rather than failing.
            val options = loanNavigationProvider.getOptions().filter { it.isAvailable }
            emit(OkOutput(options, loan, totalPayments, loanDetails, scaAvailability))
        }

    /**
     * instalment is null when no detail is stored and the fallback yields nothing, for example
     * when the fetch fails (getOrNull turns it into null) or returns no unpaid instalments.
     */
    data class OkOutput(
        val options: List<NavigationOption>,
        val loan: LoanModel,
        val totalPayments: Int,
        val instalment: SelraZoPlanInstalment?,
        val valviTixAvailability: AvailabilityType
    )
}
