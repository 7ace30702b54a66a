/*
 * Turns the confirmation view state into the ConfirmationData the screen shows. Each amount is
 * tagged with one currency taken from the loan balance, and missing texts become empty strings.
 * The remaining amount comes from subtracting the selected amount from the current limit. Dates go
 * through the TimeManager, and the confirmation date is taken from the clock at the moment of the
 * call.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import app.common.view.withCurrency
import app.datetime.formatDateText
import app.datetime.parseAndFormat
import app.resources5.LocalizedStrings
import text.toSentenceCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import loan.detail.decorator.LoanCarouselDecorator
import java.util.Date

/**
 * Example: a limit of 5000 and a selection of 1200 give 3800 in the given currency; if either
 * input is null, the result is an AmountModel built from the currency alone.
 */
@Suppress("ReturnCount")
private fun subtractAmounts(
currentAmountLimit: AmountModel?, selectedAmount: AmountModel?, currency: CurrencyModel
    ): AmountModel = if (currentAmountLimit != null && selectedAmount != null)
        AmountModel(currentAmountLimit.value.subtract(selectedAmount.value), currency)
    else AmountModel(currency = currency)

/**
 * The IBAN is taken from the account model first, then from the state's own IBAN, then from an
 * empty IbanModel. The expiry date is reparsed from YYYYMMDD into D_MMM_YYYY, and a missing
 * amortization type defaults to DECREASE_FEE.
 */
internal fun createConfirmationData(
    state: DalroTorConfirmationViewState,
    cymeTo: LoanCarouselDecorator,
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
): ConfirmationData {
    // Shared by every amount below; with no loan model or balance it is CurrencyModel.EMPTY.
    val currency = state.loanModel?.balance?.currency ?: CurrencyModel.EMPTY

    return ConfirmationData(
        selectedAmount = state.selectedAmount.withCurrency(currency),

        loanAlias = state.loanModel?.alias?.toSentenceCase() ?: "",

        contract = state.loanModel?.contract ?: "",

        accountDetailHolder = state.accountDetailHolder?.toSentenceCase() ?: "",

        associatedIbanAccount = cymeTo
            .formatIban(state.accountModel?.iban ?: state.ibanModel ?: IbanModel()).toString(),

        remainedAmount = subtractAmounts(
            currentAmountLimit = state.amountCurrentLimit,
            selectedAmount = state.selectedAmount,
            currency = currency
        ),

        expiryDate = parseAndFormat(
            timeManager,
            state.expirationDate,
            TimeManager.TimeFormat.YYYYMMDD,
            TimeManager.TimeFormat.D_MMM_YYYY,
            stringLoader
        ),

        startLimitAmount = state.startLimitAmount.withCurrency(currency),

        confirmationDate = formatDateText(
            timeManager,
            Date(),
            TimeManager.TimeFormat.D_MMM_YYYY,
            stringLoader
        ),

        settlementAmount = state.settlementAmount.withCurrency(currency),

        amortizationType = state.amortizationType ?: AmortizationTypeModel.DECREASE_FEE,

        displayNewMortgageLaw = cymeTo.isEnabled(),

        financialLoss = state.financialLoss.withCurrency(currency),

        compensationCommission = state.compensationCommission.withCurrency(currency),

        newInsurancePremium = state.newInsurancePremium.withCurrency(currency)
    )
}
