/*
 * Turns domain transaction records into display items for a package's transaction details. Enum
 * values and numeric result codes become localized labels, and amounts, dates and exchange rates
 * are reformatted. mapTransactions is the entry point: for each record it calls the type, state
 * and cover-cost label lookups, builds AmountModel values, and maps the nested sign history
 * through mapSignatures, which uses the sign-result lookup. The class keeps no mutable state
 * beyond the two collaborators passed to its constructor, so its public methods can be called in
 * any order. Optional inputs that are missing mostly end up as empty strings or zero amounts in
 * the produced items.
 */
package app.transaction.mapping

import app.common.view.formatAmountText
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.transaction.details.PackageTransactionDetailsItem
import app.transaction.details.PackageTransactionDetailsSignHistoryItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionCoverCostModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionSignResultCodeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import packages.model.PackageSignHistoryModel
import packages.model.TransactionItemModel
import com.calnono.one.pl.transfer.packages.ui.IntegerIds
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal

/**
 * The stringLoader supplies every label and the exchange-rate currency text, and timeManager does
 * all date parsing and formatting; the mapper only reads from them.
 */
class TransactionListMapper2(
    private val stringLoader: LocalizedStrings, private val timeManager: TimeManager
) {

    /**
     * Wraps a raw amount and a currency code into an AmountModel without formatting. The sign of
     * the amount is kept, so callers that need a positive value take abs() first, as the fee and
     * total fields do.
     */
    private fun createAmount(amount: BigDecimal, currencyString: String): AmountModel {
        val currency = CurrencyModel.of(currencyString, "")
        return AmountModel(amount, currency)
    }

    /**
     * Wraps the values the same way createAmount does, then renders them as text with the default
     * type format and the textual currency format. Only formatExchangeRate uses it, for the
     * left-hand side of a rate line.
     */
    private fun formatAmount(amount: BigDecimal, currencyString: String): CharSequence {
        val currency = CurrencyModel.of(currencyString, "")
        val amountModel = AmountModel(amount, currency)
        return amountModel.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT)
    }

    /**
     * Builds a rate line of the form "<formatted unit amount> = <rate> <currency>". The left side
     * goes through formatAmount, and the rate string is inserted unchanged. Example: a unit of 1
     * in EUR, rate text "4.30" and label X give "<1 formatted as EUR> = 4.30 X".
     */
    private fun formatExchangeRate(
        rateDebitAmount: BigDecimal,
        currencyDebit: String,
        rateCreditAmount: String,
        currencyCredit: String
    ): String {

        // An empty string is returned when the two currency values are equal or no rate text is
        // present. The caller stores that empty string as is, so the item gets a blank rate rather
        // than null.
        return if (currencyDebit != currencyCredit && rateCreditAmount.isNotEmpty()) {
            "%s = %s %s".format(
                formatAmount(rateDebitAmount, currencyDebit),
                rateCreditAmount,
                currencyCredit,
            )
        } else {
            ""
        }
    }

    /**
     * Converts a timestamp in the YYYYMMDD_T_HHMM layout into the DD_MMM_YYYY display layout, so
     * the time of day is not shown. Null and empty input give null, which mapTransactions turns
     * into an empty string.
     */
    private fun formatDate(date: String?): String? {
        return if (date.isNullOrEmpty()) {
            null
        } else {
            val formattedDate = timeManager.fromStringtoDate(
                date, TimeManager.TimeFormat.YYYYMMDD_T_HHMM
            )
            timeManager.fromDateToString(
                formattedDate, TimeManager.TimeFormat.DD_MMM_YYYY
            )
        }
    }

    // Both parts joined by a space are formatted with DD_MMM_YYYY.
    private fun formatDateRange(date: String?): String? {
        // A null or empty sign time yields null, which mapSignatures replaces with an empty
        // string.
        return if (date.isNullOrEmpty()) {
            null
        } else {
            // Parses with parseDate, whereas formatDate uses fromStringtoDate; both read the same
            // YYYYMMDD_T_HHMM source layout.
            val parsedSrcDate = timeManager.parseDate(date, TimeManager.TimeFormat.YYYYMMDD_T_HHMM)
            val destDate = timeManager.fromDateToString(parsedSrcDate, TimeManager.TimeFormat.DD_MMM_YYYY)

            val parsedDestDate = timeManager.parseDate(date, TimeManager.TimeFormat.YYYYMMDD_T_HHMM)

            "$destDate ${timeManager.fromDateToString(
                parsedDestDate, TimeManager.TimeFormat.DD_MMM_YYYY
            )}"
        }
    }

    /**
     * Produces one details item per input record, in the same order, and an empty list gives an
     * empty list. Enum fields are converted between model types by constant name with valueOf,
     * which throws IllegalArgumentException if a name has no counterpart. Adding a constant to a
     * source enum therefore needs a matching constant in the target enum, or mapping that record
     * fails.
     */
    fun mapTransactions(transactions: List<TransactionItemModel>): List<PackageTransactionDetailsItem> {

        return transactions.map {

            // An unlisted type gives a null label here, which is passed through toStringOrEmpty
            // when the item is built.
            val type = getTypeLabel(TransactionTypeModel.valueOf(it.type.name))

            // amountTransfer keeps the signed debit amount, and amountRecipient is set only for
            // cross-currency records. feesAndCommissions uses the absolute fee amount or zero,
            // with the fee currency or an empty code. sumAmountAndFees adds the absolute debit
            // amount to the absolute feeTotalAmount2Sac (not feeAmount) in the debit currency; for
            // example, a debit of -100.00 and a fee total of 2.50 give 102.50. Both rate lines use
            // the same localized currency label, once with the debit unit and rate and once with
            // the credit ones. Cover cost is empty when swiftDataCost is null.
            PackageTransactionDetailsItem(
                episodeId = it.episodeId,
                episodeDate = it.episodeDate,
                packageId = it.packageId,
                packageDate = it.packageDate,
                recipientAccountName = it.creditAccountName,
                payerAccountName = it.debitAccountName,
                transactionType = type.toStringOrEmpty(),
                amountTransfer = createAmount(it.debitAmount, it.debitCurrency),
                amountRecipient = getForeignAmount(it),
                feesAndCommissions = createAmount(it.feeAmount?.abs() ?: BigDecimal.ZERO, it.feeCurrency ?: ""),
                feeId = it.feeId,
                sumAmountAndFees = createAmount(it.debitAmount.abs() + (it.feeTotalAmount2Sac?.abs() ?: BigDecimal.ZERO), it.debitCurrency),
                exchangeRate = formatExchangeRate(
                    it.debitCurrencyUnit,
                    it.debitCurrency,
                    it.debitCurrencyRate,
                    stringLoader.getString(IntegerIds.exchangeRateCurrency).toString()
                ),
                transactionDate = formatDate(it.entryTime) ?: "",
                settlementDate = it.postingDate,
                exchangeRateRetailSales = formatExchangeRate(
                    it.creditCurrencyUnit,
                    it.creditCurrency,
                    it.creditCurrencyRate,
                    stringLoader.getString(IntegerIds.exchangeRateCurrency).toString()
                ),
                currencyTableNo = it.currencyTableNo,
                coverCostOfPayment = it.swiftDataCost?.let { cost ->
                    getCoverCostLabel(TransactionCoverCostModel.valueOf(cost.name)).toString()
                } ?: "",
                feePaymentAccountNumber = it.feePaymentAccountNumber ?: "",
                status = getStateLabel(TransactionStateModel.valueOf(it.state.name)).toString(),
                recipientAccountNo = it.creditAccountNumber,
                bic = it.bic,
                bankBranchName = it.bankBranchName,
                transactionCreator = it.debitAccountNumber,
                loginId = it.entryLoginId.toString(),
                packageSignHistoryItem = mapSignatures(it.signHistoryData),
                transactionName = it.transactionTitle
            )
        }
    }

    /**
     * Returns the credit amount in the credit currency only when that currency differs from the
     * debit currency. For a same-currency record it returns null, so the item carries no separate
     * recipient amount. Example: a debit in PLN and a credit in EUR yield the credit amount as
     * EUR.
     */
    fun getForeignAmount(transactionItemT: TransactionItemModel): AmountModel? {
        return if (transactionItemT.creditCurrency != transactionItemT.debitCurrency) {
            createAmount(transactionItemT.creditAmount, transactionItemT.creditCurrency)
        } else {
            null
        }
    }

    /**
     * Maps the three listed cover-cost options to their localized labels; null or any other value
     * gives null.
     */
    fun getCoverCostLabel(coverCost: TransactionCoverCostModel?): CharSequence? {
        return when (coverCost) {
            TransactionCoverCostModel.BEN -> stringLoader.getString(ResourceIds2.coverCostBen)
            TransactionCoverCostModel.OUR -> stringLoader.getString(ResourceIds2.coverCostOur)
            TransactionCoverCostModel.SHA -> stringLoader.getString(ResourceIds2.coverCostSha)
            else -> null
        }
    }

    /**
     * Compares the raw integer result against each TransactionSignResultCodeModel code from top to
     * bottom and returns the label of the first match.
     */
    fun getSignResultLabel(signResult: Int): CharSequence {
        return when (signResult) {
            TransactionSignResultCodeModel.CORRECT_SIGN.code -> stringLoader.getString(ResourceIds2.signResultCorrectSign)
            TransactionSignResultCodeModel.WRONG_USER.code -> stringLoader.getString(ResourceIds2.signResultWrongUser)
            TransactionSignResultCodeModel.LIMIT_EXCEEDED.code -> stringLoader.getString(ResourceIds2.signResultLimitExceeded)
            TransactionSignResultCodeModel.LIMIT_ACCEPTING.code -> stringLoader.getString(ResourceIds2.signResultLimitAccepting)
            TransactionSignResultCodeModel.SIGNED_TRANSACTION_USER.code -> stringLoader.getString(
                ResourceIds2.signResultSignedTransactionUser
            )
            TransactionSignResultCodeModel.SIGNED_TRANSACTION.code -> stringLoader.getString(
                ResourceIds2.signResultSignedTransaction
            )
            TransactionSignResultCodeModel.CANCELLED.code -> stringLoader.getString(ResourceIds2.signResultCancelled)
            else -> {
                // Any code without a dedicated label falls back to a generic message with the
                // number as its replacement value. An unknown code such as 42 therefore still
                // yields a formatted string built with 42, never null.
                stringLoader.formatString(
                    ResourceIds2.signResultOther,
                    StringReplacement.forValue().withNumber(signResult)
                )
            }
        }
    }

    /**
     * Maps each sign-history entry to a display row, keeping the input order. The sign time goes
     * through formatDateRange and the numeric result through getSignResultLabel; a null or empty
     * time is shown as an empty string.
     */
    fun mapSignatures(signatures: List<PackageSignHistoryModel>): List<PackageTransactionDetailsSignHistoryItem> {
        return signatures.map {
            PackageTransactionDetailsSignHistoryItem(
                loginId = it.signLoginId,
                name = it.signLoginName,
                date = formatDateRange(it.signTime) ?: "",
                signResult = getSignResultLabel(it.signResult).toString()
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only while it lists every TransactionStateModel
     * constant; adding a state means adding a branch here. Several states share one label: both
     * trash-bin states, both accepted states, and the three generic error states.
     */
    fun getStateLabel(it: TransactionStateModel): CharSequence {
        return when (it) {
            TransactionStateModel.TRASH_BIN, TransactionStateModel.MODIFIED_TRASH_BIN -> stringLoader.getString(
                ResourceIds2.stateTrashBin
            )
            TransactionStateModel.EXTERNAL_ORDER -> stringLoader.getString(ResourceIds2.stateExternalOrder)
            TransactionStateModel.WAIT_ROOM -> stringLoader.getString(ResourceIds2.stateWaitRoom)
            TransactionStateModel.PARTIALLY_SIGNED -> stringLoader.getString(ResourceIds2.statePartiallySigned)
            TransactionStateModel.SIGNED -> stringLoader.getString(ResourceIds2.stateSigned)
            TransactionStateModel.EXTERNAL_ORDER_POSTED -> stringLoader.getString(ResourceIds2.stateExternalOrderPosted)
            TransactionStateModel.ACCEPTED, TransactionStateModel.ACCEPTED_WITH_BLOCK -> stringLoader.getString(
                ResourceIds2.stateAccepted
            )
            TransactionStateModel.SENT -> stringLoader.getString(ResourceIds2.stateSent)
            TransactionStateModel.CANCELLED -> stringLoader.getString(ResourceIds2.stateCancelled)
            TransactionStateModel.POSTED -> stringLoader.getString(ResourceIds2.statePosted)
            TransactionStateModel.MEMO_POSTED -> stringLoader.getString(ResourceIds2.stateMemoPosted)
            TransactionStateModel.ERROR -> stringLoader.getString(ResourceIds2.stateError)
            TransactionStateModel.ERROR_INSUFFICIENT_FUNDS -> stringLoader.getString(ResourceIds2.stateErrorInsufficientFunds)
            TransactionStateModel.ERROR_CLOSED_ACCOUNT -> stringLoader.getString(ResourceIds2.stateErrorClosedAccount)
            TransactionStateModel.ERROR_NO_ACCOUNT -> stringLoader.getString(ResourceIds2.stateErrorNoAccount)
            TransactionStateModel.ERROR_MANUAL_DENY -> stringLoader.getString(ResourceIds2.stateErrorManualDeny)
            TransactionStateModel.ERROR_OTHER_REASON -> stringLoader.getString(ResourceIds2.stateErrorOtherReason)
            TransactionStateModel.ERROR_NO_PRODUCT -> stringLoader.getString(ResourceIds2.stateErrorNoProduct)
            TransactionStateModel.ERROR_AGAINST_INSTRUCTION -> stringLoader.getString(ResourceIds2.stateErrorAgainstInstruction)
            TransactionStateModel.ERROR_TO_SMALL_AMOUNT -> stringLoader.getString(ResourceIds2.stateErrorToSmallAmount)
            TransactionStateModel.ERROR_TO_BIG_AMOUNT -> stringLoader.getString(ResourceIds2.stateErrorToBigAmount)
            TransactionStateModel.ERROR_BNF_BANK_REJECTED -> stringLoader.getString(ResourceIds2.stateErrorBnfBankRejected)
            TransactionStateModel.ERROR_FRAUD -> stringLoader.getString(ResourceIds2.stateErrorFraud)
            // ERROR_BAD_CHECK_SUM and ERROR_CHECK_SUM have no label of their own and show the same
            // text as ERROR_OTHER.
            TransactionStateModel.ERROR_OTHER, TransactionStateModel.ERROR_BAD_CHECK_SUM, TransactionStateModel.ERROR_CHECK_SUM -> stringLoader.getString(
                ResourceIds2.stateErrorOther
            )
        }
    }

    /**
     * Groups many type constants under one label each, often a plain constant together with its
     * ONEAPP_ or _WA counterpart. Unlike getStateLabel it has an else branch, so null and any
     * unlisted type return null. A new enum constant therefore compiles without a label here and
     * shows as empty text in the item.
     */
    fun getTypeLabel(transactionType: TransactionTypeModel?): CharSequence? {
        return when (transactionType) {
            TransactionTypeModel.OWN_TRANSACTION,
            TransactionTypeModel.OWN_TRANSACTION_WA,
            TransactionTypeModel.ONEAPP_OWN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeOwnTransaction
            )

            TransactionTypeModel.ONEAPP_ZUS_TRANSACTION,
            TransactionTypeModel.ZUS_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeZusTransaction
            )

            TransactionTypeModel.LOAN_REPAYMENT -> stringLoader.getString(
                ResourceIds2.typeLoanRepayment
            )

            TransactionTypeModel.DEPOSIT_OPENING,
            TransactionTypeModel.DEPOSIT_ACTIVATION_WA -> stringLoader.getString(
                ResourceIds2.typeDepositOpening
            )

            TransactionTypeModel.DEPOSIT_CLOSING,
            TransactionTypeModel.DEPOSIT_CLOSING_WA -> stringLoader.getString(
                ResourceIds2.typeDepositClosing
            )

            TransactionTypeModel.LOAN_REVOLVING_WA_ACTIVATION -> stringLoader.getString(
                ResourceIds2.typeLoanRevolvingWaActivation
            )

            TransactionTypeModel.MULTICURRENCY_INTERNAL_TRANSACTION,
            TransactionTypeModel.MULTICURRENCY_INTERNAL_PIN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeMulticurrencyInternalTransaction
            )

            TransactionTypeModel.LOAN_REVOLVING_ACTIVATION -> stringLoader.getString(
                ResourceIds2.typeLoanRevolvingActivation
            )

            // TWO_CURRENCY_TRANSACTION shares the SWIFT label with the three SWIFT variants.
            TransactionTypeModel.SWIFT_TRANSACTION,
            TransactionTypeModel.SWIFT_PIN_TRANSACTION,
            TransactionTypeModel.SWIFT_MOBILE_TRANSACTION,
            TransactionTypeModel.TWO_CURRENCY_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeSwiftTransaction
            )

            TransactionTypeModel.ONEAPP_OWN_CURRENCY_TRANSACTION,
            TransactionTypeModel.OWN_CURRENCY_TRANSACTION,
            TransactionTypeModel.OWN_CURRENCY_TRANSACTION_WA -> stringLoader.getString(
                ResourceIds2.typeOwnCurrencyTransaction
            )

            TransactionTypeModel.ONEAPP_TAX_TRANSACTION,
            TransactionTypeModel.TAX_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeTaxTransaction
            )

            TransactionTypeModel.TAX_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeTaxTokenTransaction
            )

            TransactionTypeModel.ONEAPP_MOBILE_TRANSACTION,
            TransactionTypeModel.MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeMobileTransaction
            )

            TransactionTypeModel.ONEAPP_VALSAREX_TRANSACTION,
            TransactionTypeModel.VALSAREX_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeValsarexTransaction
            )

            TransactionTypeModel.WESTERN_UNION_TRANSFER -> stringLoader.getString(
                ResourceIds2.typeWesternUnionTransfer
            )

            TransactionTypeModel.PAYROLL_TRANSFER -> stringLoader.getString(
                ResourceIds2.typePayrollTransfer
            )

            TransactionTypeModel.ONLINE_SHOP_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeOnlineShopTokenTransaction
            )

            TransactionTypeModel.ONLINE_SHOP_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeOnlineShopTransaction
            )

            TransactionTypeModel.LOAN_REPAYMENT_WA -> stringLoader.getString(
                ResourceIds2.typeLoanRepaymentWa
            )

            TransactionTypeModel.ONEAPP_PREPAID_SMS_TRANSACTION,
            TransactionTypeModel.SMS_PREPAID -> stringLoader.getString(
                ResourceIds2.typePrepaidSms
            )

            TransactionTypeModel.INTERNET_PREPAID -> stringLoader.getString(
                ResourceIds2.typeInternetPrepaid
            )

            TransactionTypeModel.INVESTMENT_FUNDS -> stringLoader.getString(ResourceIds2.typeInvestmentFunds)
            TransactionTypeModel.ZUS_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeZusTokenTransaction
            )

            TransactionTypeModel.ONEAPP_BLIK_P2P_TRANSACTION,
            TransactionTypeModel.BLIK_P2P_TRANSACTION,
            TransactionTypeModel.BLIK_P2PR_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeBlikP2pTransaction
            )

            TransactionTypeModel.ONEAPP_PREPAID_MOBILE_TRANSACTION,
            TransactionTypeModel.PREPAID_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typePrepaidMobileTransaction
            )

            TransactionTypeModel.PAYROLL_PIN_TRANSFER -> stringLoader.getString(
                ResourceIds2.typePayrollPinTransfer
            )

            TransactionTypeModel.MIFID_OPENING_TRANSFER -> stringLoader.getString(
                ResourceIds2.typeMifidOpeningTransfer
            )
            TransactionTypeModel.MIFID_TRANSFER -> stringLoader.getString(
                ResourceIds2.typeMifidTransfer
            )
            // Four split-payment constants share one label; the mobile and own split-payment
            // variants further down have labels of their own.
            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION,
            TransactionTypeModel.SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.DIRECT_DEBIT_SPLIT_PAYMENT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeSplitPaymentTransaction
            )

            TransactionTypeModel.PRZELEW24_BLIK_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typePrzelew24BlikTransaction
            )


            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION,
            TransactionTypeModel.SPLIT_PAYMENT_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeSplitPaymentMobileTransaction
            )

            TransactionTypeModel.DEPOSIT_SURCHARGE -> stringLoader.getString(
                ResourceIds2.typeDepositSurcharge
            )

            TransactionTypeModel.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION,
            TransactionTypeModel.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeMulticurrencyMobileTransaction
            )

            TransactionTypeModel.ONEAPP_FOREIGN_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeForeignMobileTransaction
            )

            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typePlnFromCurrencyAccountTransaction
            )

            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typePlnFromCurrencyAccountTokenTransaction
            )

            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION,
            TransactionTypeModel.KRUS_TRANSACTION_LOW_AUTHORIZATION -> stringLoader.getString(
                ResourceIds2.typeKrusTransactionLowAuthorization
            )

            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION,
            TransactionTypeModel.KRUS_TRANSACTION_HIGH_AUTHORIZATION -> stringLoader.getString(
                ResourceIds2.typeKrusTransactionHighAuthorization
            )

            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION,
            TransactionTypeModel.OWN_SPLIT_PAYMENT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeOwnSplitPaymentTransaction
            )

            TransactionTypeModel.DIRECT_DEBIT_PAYMENT -> stringLoader.getString(
                ResourceIds2.typeDirectDebitPayment
            )

            TransactionTypeModel.THIRD_PARTY_BANKS_TRANSFER,
            TransactionTypeModel.THIRD_PARTY_BANKS_PIN_TRANSFER -> stringLoader.getString(
                ResourceIds2.typeThirdPartyBanksTransfer
            )

            // UNDEFINED and DEFAULT_TRANSACTION have dedicated labels, so they produce text
            // instead of the null returned by the else branch.
            TransactionTypeModel.UNDEFINED -> stringLoader.getString(ResourceIds2.typeUndefined)
            TransactionTypeModel.DEFAULT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeDefaultTransaction
            )

            TransactionTypeModel.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION,
            TransactionTypeModel.TO_DEFINED_TRANSACTION -> stringLoader.getString(
                ResourceIds2.typeToDefinedTransaction
            )

            else -> null
        }
    }
}
