/*
 * Gathers the selected loan and its related detail data in a single flow emission. The flow first
 * reads the selected LoanModel from the repository. It then makes four further repository calls in
 * order: the loan list detail, the amortization plan settings, the earliest unpaid instalment and
 * the loan summary. Each of these results is unwrapped with getOrNull, and the values are packed
 * into Output.
 */
package com.calnono.one.loans.domain.usecase.newdetail

import app.core.result.getOrNull
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.amortization.SelraZoPlanParticipantsModel
import loan.model.LoanModel
import app.loan.model.LoanDetailModel
import app.loan.LoanDetailAmortizationPlanModel
import app.loans.amortization.SelraZoPlanInstalments
import loans2.LoansRepository

class GetSelectedNewLoanDetailUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetSelectedNewLoanDetailUseCase.Output>(dispatcherProvider) {

    /**
     * Data of the selected loan returned by the use case.
     */
    data class Output(
        val selectedLoan: LoanModel,
        val oldLoanDetail: LoanDetailModel?,
        val selraZoPlanData: LoanDetailAmortizationPlanModel?,
        val selraZoInstalments: SelraZoPlanInstalments?,
        val selraZoParticipants: SelraZoPlanParticipantsModel?
    ) {
        /**
         * The text begins with the label OkOutput rather than the class name, so logs show that
         * label.
         */
        override fun toString(): String =
            "OkOutput(selectedLoan=" + selectedLoan + ", oldLoanDetail=" + oldLoanDetail +
                ", selraZoPlanData=" + selraZoPlanData +
                ", selraZoInstalments=" + selraZoInstalments +
                ", selraZoParticipants=" + selraZoParticipants + ")"
    }

    /**
     * Input is Unit, so every collection runs the same calls from the start and emits exactly one
     * Output.
     */
    override fun prepareFlow(input: Unit): Flow<Output> = flow {
        /** 1º Get the selected loan **/
        val selectedLoan = repository.getFilter()
        /** 2º Fetch the old loan detail **/
        val oldLoanDetail = repository.fetchLoans().getOrNull()
        /** 3º Fetch the amortization plan data, next unpaid instalment and participants **/
        val selraZoPlanData = repository.fetchLoanSettings(selectedLoan).getOrNull()
        // UNPAID filter, limit 1 and ascending date together ask for at most one instalment, the
        // earliest unpaid one.
        val selraZoInstalments = repository.fetchInstalments(
            loan = selectedLoan,
            typeCode = SelraZoPlanInstalmentStatusType.UNPAID,
            limit = 1,
            sort = SelraZoPlanSortType.ASCENDING_DATE
        ).getOrNull()
        // The summary result is stored as the participants field of Output.
        val selraZoParticipants = repository.fetchLoanSummary(selectedLoan).getOrNull()

        // Only selectedLoan is non-null. The other four fields are null wherever getOrNull yields
        // null, so consumers must handle each one being absent.
        val output = Output(selectedLoan, oldLoanDetail, selraZoPlanData, selraZoInstalments, selraZoParticipants)

        emit(output)
    }
}
