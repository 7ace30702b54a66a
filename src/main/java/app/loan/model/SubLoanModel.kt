/*
 * Describes one sub-loan's terms, balances, rates and key dates as an immutable record with nearly
 * every field optional. Most rates are typed as InterestRate, while the revisionary base rate and
 * its differential are plain Doubles and the reference rate and allowance percentage stay strings.
 */
package app.loan.model

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * The two Booleans default to false, so a missing value reads as false rather than unknown. copy()
 * is shallow, so the mutable Date instances are shared between copies.
 */
data class SubLoanModel (
    val disposedAmount: AmountModel? = null,
    val interestRate: InterestRate? = null,
    val referenceRate: String? = null,
    val periodicity: String? = null,
    val constitutionDate: Date? = null,
    val maturity: Date? = null,
    val initialExpiration: Date? = null,
    val revocable: Boolean = false,
    val amortizable: Boolean = false,
    val currentInterestAmount: AmountModel? = null,
    val lastOperationDate: Date? = null,
    val alias: String? = null,
    val outstandingBalance: AmountModel? = null,
    val remainingTermInYears: Int? = null,
    val remainingTermInMonths: Int? = null,
    val annualOverpaymentAllowancePercentage: String? = null,
    val annualOverpaymentAllowance: AmountModel? = null,
    val repaymentType: String? = null,
    val followOnRate: InterestRate? = null,
    val revisionaryBaseRate: Double? = null,
    val revisionaryBaseRateDifferential: Double? = null,
    val standardVariableRate: InterestRate? = null,
    val earlyRepaymentCharge: InterestRate? = null,
    val earlyRepaymentChargeRepayInFull: AmountModel? = null,
    val accountNumber: String? = null,
    val accountStandardName: String? = null,
    val accountHolderName: String? = null,
    val loanAmount: AmountModel? = null,
    val apr: InterestRate? = null,
    val initialTerm: Int? = null,
    val startDate: Date? = null,
    val finalRepaymentDate: Date? = null,
    val estimatedSettlement: AmountModel? = null
)
