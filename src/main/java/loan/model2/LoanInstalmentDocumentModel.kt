/*
 * Groups a loan with its amortization plan detail, its instalment list and nullable plan
 * participants, all supplied by the caller.
 */
package loan.model2

import app.loan.LoanDetailAmortizationPlanModel
import app.loans.amortization.SelraZoPlanInstalment
import loan.amortization.SelraZoPlanParticipantsModel
import loan.model.LoanModel

data class LoanInstalmentDocumentModel(
    val loan: LoanModel,
    val loanDetailAmortizationPlan: LoanDetailAmortizationPlanModel,
    val instalments: List<SelraZoPlanInstalment>,
    val participants: SelraZoPlanParticipantsModel?
)
