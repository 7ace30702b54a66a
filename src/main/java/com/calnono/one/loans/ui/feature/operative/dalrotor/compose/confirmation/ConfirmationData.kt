/*
 * Holds the formatted values the confirmation screen renders, with amounts kept as AmountModel and
 * dates and identifiers as display strings.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import loan.model.LoanModel

/**
 * createConfirmationData never passes loanModel, so it stays null there, while
 * displayNewMortgageLaw is always set from the decorator.
 */
internal data class ConfirmationData(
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
    val newInsurancePremium: AmountModel
)
