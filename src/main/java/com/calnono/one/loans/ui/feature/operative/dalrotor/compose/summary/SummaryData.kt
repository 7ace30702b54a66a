/*
 * Carries the summary values after mapping, with strings already formatted and every amount in the
 * loan currency, ready for buildSummaryText.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import loan.model.LoanModel

/**
 * Only loanModel and displayNewMortgageLaw have defaults. toSummaryData always fills the three
 * amounts after the flag, but buildSummaryText prints them only when displayNewMortgageLaw is
 * true.
 */
data class SummaryData(
    val selectedAmount: AmountModel,
    val loanAlias: String,
    val contract: String,
    val accountDetailHolder: String,
    val associatedIbanAccount: String,
    val remainedAmount: AmountModel,
    val expiryDate: String,
    val startLimitAmount: AmountModel,
    val confirmationDate: String,
    val settlementAmount: AmountModel,
    val amortizationType: AmortizationTypeModel,
    val loanModel: LoanModel? = null,
    val displayNewMortgageLaw: Boolean = false,
    val financialLoss: AmountModel,
    val compensationCommission: AmountModel,
    val newInsurancePremium: AmountModel,
)
