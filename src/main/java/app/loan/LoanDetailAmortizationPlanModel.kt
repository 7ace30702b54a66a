/*
 * Carries the amortization plan details of one loan as an immutable data holder whose fields all
 * default to null, so partial data can be built with named arguments.
 */
package app.loan

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.util.Date

/**
 * maturityData and paymentsPeriodicity are typed Any?, so readers must check and cast them; the
 * pending payment count is a String, while the completed count is an Int.
 */
data class LoanDetailAmortizationPlanModel(
    val loanIdentification: LoanIdentificationModel? = null,
    val contract: LoanContractModel? = null,
    val activeLoanPartCount: String? = null,
    val statusInfo: StatusInfoModel? = null,
    val baseCurrency: CurrencyModel? = null,
    val initialCapital: AmountModel? = null,
    val totalCapitalAmount: AmountModel? = null,
    val drawdownAmount: AmountModel? = null,
    val conditions: ConditionsModel? = null,
    val openingDate: Date? = null,
    val delayedDate: Date? = null,
    val transferredDate: Date? = null,
    val maturityData: Any? = null,
    val coolingPeriodIndicator: String? = null,
    val isRevocable: Boolean? = null,
    val numberOfPendingPayments: String? = null,
    val numberOfCompletedPayments: Int? = null,
    val paymentsPeriodicity: Any? = null,
    val balances: List<LoanBalanceModel>? = null,
)
