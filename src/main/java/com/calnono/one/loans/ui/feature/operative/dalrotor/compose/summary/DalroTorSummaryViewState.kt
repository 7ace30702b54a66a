/*
 * Holds everything the summary screen of this flow has gathered, with every data field null or
 * empty by default so the state can be filled in step by step. toSummaryData turns it into
 * SummaryData.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import loan.model.LoanAccountModel
import app.loan2.LoanOperativeModel

/**
 * expirationDate is kept as raw text that toSummaryData parses as YYYYMMDD. The three Boolean
 * flags at the end are not read by toSummaryData.
 */
data class DalroTorSummaryViewState(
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
    val isAcceptTermsErrorVisible: Boolean = false,
    val isDetailsExpanded: Boolean = false,
)
