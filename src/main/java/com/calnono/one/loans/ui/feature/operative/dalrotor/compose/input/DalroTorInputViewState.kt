/*
 * Holds the input screen's state. Its defaults give no loan, no amortization type and no selected
 * amount.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import app.loan2.LoanOperativeModel

data class DalroTorInputViewState(
    val loanModel: LoanOperativeModel? = null,
    val isSelectOptionErrorVisible: Boolean = false,
    val amortizationType: AmortizationTypeModel? = null,
    val selectedAmount: AmountModel? = null,
    val inputStepCompleted: Boolean = false,
    val isAmountInputValid: Boolean = true,
)
