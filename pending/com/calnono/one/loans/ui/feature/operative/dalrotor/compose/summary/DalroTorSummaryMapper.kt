/*
 * Turns a DalroTorSummaryViewState into a SummaryData with no nullable fields, then renders that
 * data as plain multi-line text of labelled values. toSummaryData has to run first. It picks one
 * currency from the loan's amount and applies it to every amount, fills missing strings with empty
 * ones, computes the remaining limit and formats both dates. buildSummaryText then reads only the
 * SummaryData. It looks up each label through the StringLoader and writes one "label: value" line
 * per field, plus three more lines when displayNewMortgageLaw was set from cymeTo.isEnabled() at
 * mapping time.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import accessibility.toAnnotatedString
import amount.toComposeAmountText
import app.common.view.withCurrency
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import app.datetime.formatDateText
import app.datetime.parseAndFormat
import loan.detail.decorator.LoanCarouselDecorator
import resources.StringIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import text.toSentenceCase
import java.util.Date

/**
 * Takes the selected amount off the current limit and keeps the given currency: a limit of 10000
 * with 2500 selected gives 7500. No clamping is done here.
 */
private fun subtractAmount(
    currentAmountLimit: AmountModel?,
    selectedAmount: AmountModel?,
    currency: CurrencyModel
): AmountModel {
    return if (currentAmountLimit != null && selectedAmount != null) {
        AmountModel(currentAmountLimit.value.subtract(selectedAmount.value), currency)
    } else {
        // If either amount is missing, the result is an AmountModel built from the currency alone,
        // with whatever default value that constructor gives, rather than a partial subtraction.
        AmountModel(currency = currency)
    }
}

/**
 * Resolves each nullable view-state field to a concrete value so SummaryData can be built, passing
 * every amount through withCurrency with the single currency chosen below.
 */
fun toSummaryData(
    state: DalroTorSummaryViewState,
    cymeTo: LoanCarouselDecorator,
    stringLoader: StringLoader,
    timeManager: TimeManager,
): SummaryData {
    // The loan amount's currency is applied to every amount in the summary, including the selected
    // amount and the three new-law amounts. Without a loan model, all of them get
    // CurrencyModel.EMPTY.
    val currency = state.loanModel?.amount?.currency ?: CurrencyModel.EMPTY
    // The IBAN from the account model is preferred over the standalone ibanModel, falling back to
    // an empty IbanModel. expiryDate is parsed as YYYYMMDD and reformatted to D_MMM_YYYY, while
    // confirmationDate is the current time when this runs, so mapping again later changes it. A
    // missing amortization type defaults to DECREASE_FEE.
    return SummaryData(
        selectedAmount = state.selectedAmount.withCurrency(currency),
        loanAlias = state.loanModel?.alias?.toSentenceCase().orEmpty(),
        contract = state.loanModel?.contract.orEmpty(),
        accountDetailHolder = state.accountDetailHolder?.toSentenceCase().orEmpty(),
        associatedIbanAccount = cymeTo.formatIban(
            state.accountModel?.iban ?: state.ibanModel ?: IbanModel(),
        ).toString(),
        remainedAmount = subtractAmount(state.amountCurrentLimit, state.selectedAmount, currency),
        expiryDate = timeManager.parseAndFormat(
            state.expirationDate,
            TimeFormat.YYYYMMDD,
            TimeFormat.D_MMM_YYYY,
            stringLoader,
        ),
        startLimitAmount = state.startLimitAmount.withCurrency(currency),
        confirmationDate = timeManager.formatDateText(Date(), TimeFormat.D_MMM_YYYY, stringLoader),
        settlementAmount = state.settlementAmount.withCurrency(currency),
        amortizationType = state.amortizationType ?: AmortizationTypeModel.DECREASE_FEE,
        displayNewMortgageLaw = cymeTo.isEnabled(),
        financialLoss = state.finantialLoss.withCurrency(currency),
        compensationCommission = state.compensationCommission.withCurrency(currency),
        newInsurancePremium = state.newInsurencePremium.withCurrency(currency),
    )
}

/**
 * Every entry ends with a newline, the last one included. Amounts are rendered through
 * toComposeAmountText, and string fields are inserted exactly as toSummaryData already formatted
 * them.
 */
@Suppress("LongMethod")
fun SummaryData.buildSummaryText(
    stringLoader: StringLoader,
): String {
    // Both branches are listed with no else, so this when expression is exhaustive over
    // AmortizationTypeModel, and a new type stops compiling until both label mappings handle it.
    val amortizationLabel = when (amortizationType) {
        AmortizationTypeModel.DECREASE_TIME -> {
            stringLoader.getString(StringIds.decreaseTimeTitle).toAnnotatedString()
        }

        AmortizationTypeModel.DECREASE_FEE -> {
            stringLoader.getString(StringIds.decreaseFeeTitle).toAnnotatedString()
        }
    }

    // Picks the description that belongs to the same amortization type, so the title and its
    // matching description end up together on one line.
    val monthlyQuotaLabel = when (amortizationType) {
        AmortizationTypeModel.DECREASE_TIME -> {
            stringLoader.getString(StringIds.decreaseTimeDescription).toAnnotatedString()
        }

        AmortizationTypeModel.DECREASE_FEE -> {
            stringLoader.getString(StringIds.decreaseFeeDescription).toAnnotatedString()
        }
    }

    return StringBuilder().apply {
        append(
            "${stringLoader.getString(StringIds.selectedAmountLabel)}: ${
                selectedAmount.toComposeAmountText()
            }",
        )
        append("\n")
        append("${stringLoader.getString(StringIds.loanAliasLabel)}: $loanAlias")
        append("\n")
        append("${stringLoader.getString(StringIds.contractLabel)}: $contract")
        append("\n")
        append("${stringLoader.getString(StringIds.accountHolderLabel)}: $accountDetailHolder")
        append("\n")
        append("${stringLoader.getString(StringIds.associatedAccountLabel)}: $associatedIbanAccount")
        append("\n")
        append(
            "${stringLoader.getString(StringIds.remainedAmountLabel)}: ${
                remainedAmount.toComposeAmountText()
            }",
        )
        append("\n")
        append("${stringLoader.getString(StringIds.expiryDateLabel)}: $expiryDate")
        append("\n")
        append(
            "${stringLoader.getString(StringIds.startLimitAmountLabel)}: ${
                startLimitAmount.toComposeAmountText()
            }",
        )
        append("\n")
        append("${stringLoader.getString(StringIds.confirmationDateLabel)}: $confirmationDate")
        append("\n")
        append(
            "${stringLoader.getString(StringIds.settlementAmountLabel)}: ${
                settlementAmount.toComposeAmountText()
            }",
        )
        append("\n")
        // Unlike the other entries, the left side here is not a fixed label but the amortization
        // title. Interpolating the AnnotatedString values puts their plain text into the line.
        append("$amortizationLabel: $monthlyQuotaLabel")
        append("\n")
        // Mirrors cymeTo.isEnabled() at mapping time; without it, the three new-law amounts
        // are left out entirely.
        if (displayNewMortgageLaw) {
            append(
                "${stringLoader.getString(StringIds.financialLossLabel)}: ${
                    financialLoss.toComposeAmountText()
                }",
            )
            append("\n")
            append(
                "${stringLoader.getString(StringIds.compensationCommissionLabel)}: ${
                    compensationCommission.toComposeAmountText()
                }",
            )
            append("\n")
            append(
                "${stringLoader.getString(StringIds.newInsurancePremiumLabel)}: ${
                    newInsurancePremium.toComposeAmountText()
                }",
            )
            append("\n")
        }
    }.toString()
}
