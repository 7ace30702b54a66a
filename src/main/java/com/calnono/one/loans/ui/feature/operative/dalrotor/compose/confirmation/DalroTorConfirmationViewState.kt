/*
 * Holds, as one immutable value, the amounts, loan, account, IBAN, expiration date and
 * amortization type that the confirmation screen shows, plus two flags for the accept-terms
 * checkbox and its error.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import loan.model.LoanAccountModel
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import app.loan2.LoanOperativeModel

/**
 * With every parameter defaulted, the state can be built empty before any data arrives. Being a
 * data class, it is updated through copy, and equality compares all fifteen fields.
 */
internal data class DalroTorConfirmationViewState(
    val selectedAmount: AmountModel? = null,
    val loanModel: LoanOperativeModel? = null,
    val accountDetailHolder: String? = null,
    val ibanModel: IbanModel? = null,
    val accountModel: LoanAccountModel? = null,
    val amountCurrentLimit: AmountModel? = null,
    val expirationDate: String = "",
    val settlementAmount: AmountModel? = null,
    val startLimitAmount: AmountModel? = null,
    val amortizationType: AmortizationTypeModel? = null,
    val finantialLoss: AmountModel? = null,
    val compensationCommission: AmountModel? = null,
    val newInsurencePremium: AmountModel? = null,
    val isAcceptTermsChecked: Boolean = false,
    val isAcceptTermsErrorVisible: Boolean = false
)
