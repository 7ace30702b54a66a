/*
 * Turns pending-transaction domain models into display items for a transaction details screen.
 * Each enum or code becomes a localized label and each amount becomes an AmountModel.
 * mapTransactions is the main entry: for each TransactionItemModel it builds amounts,
 * exchange-rate text, formatted dates and labels. It also calls mapSignatures for the nested sign
 * history, which in turn uses formatDateTime and signResultLabel. Text comes from the injected
 * LocalizedStrings and date conversion from TimeManager. The mapper holds no mutable state, so its
 * public methods can be called in any order and as often as needed.
 */
package app.transaction.mapping

import app.common.view.formatAmountText
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import basket.transaction.details.BasketTransactionDetailsItem
import basket.transaction.details.BasketTransactionDetailsSignHistoryItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionCoverCostModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionSignResultCodeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.ui.IntegerIds
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import packages.model.PackageSignHistoryModel
import packages.model.TransactionItemModel
import java.math.BigDecimal

/**
 * Holds only the two injected collaborators, both read-only, so one instance can map any number of
 * lists.
 */
class TransactionMapper(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) {
    /**
     * Wraps a raw amount and a currency code into the domain AmountModel. The currency string goes
     * to CurrencyModel.of unchanged, so when mapTransactions has no fee currency, an empty code
     * reaches it as is.
     */
    private fun toAmount(amount: BigDecimal, currency: String): AmountModel {
        return AmountModel(amount, CurrencyModel.of(currency, ""))
    }

    /**
     * Builds the display text for an amount using the default type format and the text-style
     * currency format. Only exchangeRateText uses it, to render the unit side of a rate.
     */
    private fun toFormattedAmount(amount: BigDecimal, currency: String): CharSequence {
        return toAmount(amount, currency).formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT)
    }

    /**
     * Builds a rate line of the form "<unit amount> = <rate> <reference currency>". For example, a
     * unit of 100 in JPY, a rate string "2.80" and a reference currency "PLN" give the formatted
     * 100 JPY, then " = 2.80 PLN". The rate string is inserted as received, without parsing or
     * rounding.
     */
    private fun exchangeRateText(
        currencyRateToExchange: BigDecimal,
        currencyToExchange: String,
        currencyRate: String,
        currency: String
    ): String {
        // Text is produced only when the transaction currency differs from the reference currency
        // and a rate string is present. Equal currencies or an empty rate give an empty string, so
        // callers always receive non-null text.
        return if (currencyToExchange != currency && currencyRate.isNotEmpty()) {
            "%s = %s %s".format(
                toFormattedAmount(currencyRateToExchange, currencyToExchange),
                currencyRate,
                currency
            )
        } else {
            ""
        }
    }

    /**
     * Parses a YYYYMMDD_T_HHMM timestamp and re-renders only its date part in DD_MMM_YYYY. Null or
     * empty input returns null, which mapTransactions replaces with an empty string. Input that
     * does not match the pattern is handled however TimeManager.parseDate handles it.
     */
    private fun formatDate(value: String?): String? {
        return if (value.isNullOrEmpty()) null else {
            timeManager.fromDateToString(
                timeManager.parseDate(
                    value,
                    TimeManager.TimeFormat.YYYYMMDD_T_HHMM
                ),
                TimeManager.TimeFormat.DD_MMM_YYYY
            )
        }
    }

    /**
     * Uses the same parsing as formatDate, but joins the DD_MMM_YYYY date and the HHMMSS time with
     * a single space. The input is parsed twice, once for each half, and both halves come from the
     * same string. Null or empty input returns null, and mapSignatures turns that into an empty
     * sign time.
     */
    private fun formatDateTime(value: String?): String? {
        return if (value.isNullOrEmpty()) null else {
            "${
                timeManager.fromDateToString(
                    timeManager.parseDate(
                        value,
                        TimeManager.TimeFormat.YYYYMMDD_T_HHMM
                    ),
                    TimeManager.TimeFormat.DD_MMM_YYYY
                )
            } ${
                timeManager.fromDateToString(
                    timeManager.parseDate(
                        value,
                        TimeManager.TimeFormat.YYYYMMDD_T_HHMM
                    ),
                    TimeManager.TimeFormat.HHMMSS
                )
            }"
        }
    }

    // The credit amount is only shown when its currency differs from the debit currency
    private fun differenceAmount(item: TransactionItemModel): AmountModel? {
        // A null result leaves creditAmount empty in the details item. For example, a debit in EUR
        // with a credit in EUR gives null, while a debit in EUR with a credit in USD gives the
        // credit amount in USD.
        return if (item.creditCurrency != item.debitCurrency) {
            toAmount(item.creditAmount, item.creditCurrency)
        } else {
            null
        }
    }

    /**
     * Maps the three known cover-cost values to labels; null or any other value gives null.
     * mapTransactions calls it only for a non-null swiftDataCost, after converting that value to
     * TransactionCoverCostModel by enum name.
     */
    fun coverCostLabel(coverCost: TransactionCoverCostModel?): CharSequence? {
        return when (coverCost) {
            TransactionCoverCostModel.BEN -> stringLoader.getString(ResourceIds2.resourceIdCoverCostBen)
            TransactionCoverCostModel.OUR -> stringLoader.getString(ResourceIds2.resourceIdCoverCostOur)
            TransactionCoverCostModel.SHA -> stringLoader.getString(ResourceIds2.resourceIdCoverCostSha)
            else -> null
        }
    }

    /**
     * The branch conditions are property reads rather than constants, so they are checked top to
     * bottom at runtime and the first matching code wins. A code that matches none of the seven
     * known results falls to a formatted fallback string with the number substituted. For example,
     * an unmatched 99 gives the resourceIdSignOtherCode text filled with 99.
     */
    fun signResultLabel(signResultCode: Int): CharSequence {
        return when (signResultCode) {
            TransactionSignResultCodeModel.CORRECT_SIGN.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignCorrect
            )
            TransactionSignResultCodeModel.WRONG_USER.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignWrongUser
            )
            TransactionSignResultCodeModel.LIMIT_EXCEEDED.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignLimitExceeded
            )
            TransactionSignResultCodeModel.LIMIT_ACCEPTING.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignLimitAccepting
            )
            TransactionSignResultCodeModel.SIGNED_TRANSACTION_USER.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignSignedTransactionUser
            )
            TransactionSignResultCodeModel.SIGNED_TRANSACTION.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignSignedTransaction
            )
            TransactionSignResultCodeModel.CANCELLED.code -> stringLoader.getString(
                ResourceIds2.resourceIdSignCancelled
            )
            else -> stringLoader.formatString(
                ResourceIds2.resourceIdSignOtherCode,
                StringReplacement.forValue().withNumber(signResultCode)
            )
        }
    }

    /**
     * Converts each sign-history entry one to one and keeps the input order; an empty list gives
     * an empty list. A missing or empty sign time becomes an empty string rather than null, and
     * the result label is flattened to a String.
     */
    fun mapSignatures(input: List<PackageSignHistoryModel>): List<BasketTransactionDetailsSignHistoryItem> {
        return input.map {
            BasketTransactionDetailsSignHistoryItem(
                signLoginId = it.signLoginId,
                signLoginName = it.signLoginName,
                signTime = formatDateTime(it.signTime) ?: "",
                signResult = signResultLabel(it.signResult).toString()
            )
        }
    }

    /**
     * Builds one details item per input item, in input order. The type, state and swiftDataCost
     * values are converted to the mapper's enums by name with valueOf. valueOf throws
     * IllegalArgumentException if the source carries a name the target enum lacks, so the source
     * and target enums must keep matching constant names.
     */
    fun mapTransactions(input: List<TransactionItemModel>): List<BasketTransactionDetailsItem> {
        return input.map {
            // totalAmount adds the absolute debit amount and the absolute feeTotalAmount2Sac, both
            // in the debit currency. A debit of -150.00 with a fee total of 5.00 gives 155.00, and
            // a null fee total gives 150.00. feeAmount also uses the absolute fee, falling back to
            // zero with an empty currency when either part is missing. Both exchange-rate texts
            // compare against the default currency read from IntegerIds.defaultCurrency, which is
            // loaded separately for each of the two fields.
            BasketTransactionDetailsItem(
                batchId = it.batchId,
                batchDate = it.batchDate,
                keyId = it.keyId,
                keyDate = it.keyDate,
                creditAccountName = it.creditAccountName,
                debitAccountName = it.debitAccountName,
                type = typeLabel(TransactionTypeModel.valueOf(it.type.name)).toStringOrEmpty(),
                debitAmount = toAmount(it.debitAmount, it.debitCurrency),
                creditAmount = differenceAmount(it),
                feeAmount = toAmount(it.feeAmount?.abs() ?: BigDecimal.ZERO, it.feeCurrency ?: ""),
                feeId = it.feeId,
                totalAmount = toAmount(
                    it.debitAmount.abs()
                        .plus(it.feeTotalAmount2Sac?.abs() ?: BigDecimal.ZERO),
                    it.debitCurrency
                ),
                debitExchangeRate = exchangeRateText(
                    it.debitCurrencyUnit,
                    it.debitCurrency,
                    it.debitCurrencyRate,
                    stringLoader.getString(IntegerIds.defaultCurrency).toString()
                ),
                entryTime = formatDate(it.entryTime) ?: "",
                postingDate = it.postingDate,
                creditExchangeRate = exchangeRateText(
                    it.creditCurrencyUnit,
                    it.creditCurrency,
                    it.creditCurrencyRate,
                    stringLoader.getString(IntegerIds.defaultCurrency).toString()
                ),
                currencyTableNo = it.currencyTableNo,
                swiftDataCost = it.swiftDataCost?.let {
                    "${coverCostLabel(TransactionCoverCostModel.valueOf(it.name))}"
                } ?: "",
                feePaymentAccount = it.feePaymentAccountNumber ?: "",
                state = stateLabel(TransactionStateModel.valueOf(it.state.name)).toString(),
                creditAccountNumber = it.creditAccountNumber,
                bic = it.bic,
                bankBranchName = it.bankBranchName,
                debitAccountNumber = it.debitAccountNumber,
                entryLoginId = "${it.entryLoginId}",
                signHistoryModel = mapSignatures(it.signHistoryData),
                transactionTitle = it.transactionTitle
            )
        }
    }

    /**
     * This is an exhaustive when expression with no else branch, so adding a TransactionStateModel
     * value stops compilation until it gets a label here. Several states share one label, so the
     * label alone does not always identify the exact state.
     */
    fun stateLabel(state: TransactionStateModel): CharSequence {
        return when (state) {
            // MODIFIED_TRASH_BIN shows the same text as TRASH_BIN, so the modification is not
            // visible in the label.
            TransactionStateModel.TRASH_BIN,
            TransactionStateModel.MODIFIED_TRASH_BIN -> {
                stringLoader.getString(ResourceIds2.resourceIdStateTrashBin)
            }

            TransactionStateModel.EXTERNAL_ORDER -> {
                stringLoader.getString(ResourceIds2.resourceIdStateExternalOrder)
            }

            TransactionStateModel.WAIT_ROOM -> {
                stringLoader.getString(ResourceIds2.resourceIdStateWaitRoom)
            }

            TransactionStateModel.PARTIALLY_SIGNED -> {
                stringLoader.getString(ResourceIds2.resourceIdStatePartiallySigned)
            }

            TransactionStateModel.SIGNED -> {
                stringLoader.getString(ResourceIds2.resourceIdStateSigned)
            }

            TransactionStateModel.EXTERNAL_ORDER_POSTED -> {
                stringLoader.getString(ResourceIds2.resourceIdStateExternalOrderPosted)
            }

            // ACCEPTED_WITH_BLOCK shares the plain accepted label, so the block is not reflected
            // in the text.
            TransactionStateModel.ACCEPTED,
            TransactionStateModel.ACCEPTED_WITH_BLOCK -> {
                stringLoader.getString(ResourceIds2.resourceIdStateAccepted)
            }

            TransactionStateModel.SENT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateSent)
            }

            TransactionStateModel.CANCELLED -> {
                stringLoader.getString(ResourceIds2.resourceIdStateCancelled)
            }

            TransactionStateModel.POSTED -> {
                stringLoader.getString(ResourceIds2.resourceIdStatePosted)
            }

            TransactionStateModel.MEMO_POSTED -> {
                stringLoader.getString(ResourceIds2.resourceIdStateMemoPosted)
            }

            // The bare ERROR state has its own label, distinct from the generic text that
            // ERROR_OTHER and the checksum states share further down.
            TransactionStateModel.ERROR -> {
                stringLoader.getString(ResourceIds2.resourceIdStateError)
            }

            // From here to ERROR_FRAUD, each specific error reason maps to a string of its own.
            TransactionStateModel.ERROR_INSUFFICIENT_FUNDS -> {
                stringLoader.getString(ResourceIds2.resourceIdStateInsufficientFunds)
            }

            TransactionStateModel.ERROR_CLOSED_ACCOUNT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateClosedAccount)
            }

            TransactionStateModel.ERROR_NO_ACCOUNT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateNoAccount)
            }

            TransactionStateModel.ERROR_MANUAL_DENY -> {
                stringLoader.getString(ResourceIds2.resourceIdStateManualDeny)
            }

            TransactionStateModel.ERROR_OTHER_REASON -> {
                stringLoader.getString(ResourceIds2.resourceIdStateOtherReason)
            }

            TransactionStateModel.ERROR_NO_PRODUCT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateNoProduct)
            }

            TransactionStateModel.ERROR_AGAINST_INSTRUCTION -> {
                stringLoader.getString(ResourceIds2.resourceIdStateAgainstInstruction)
            }

            TransactionStateModel.ERROR_TO_SMALL_AMOUNT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateToSmallAmount)
            }

            TransactionStateModel.ERROR_TO_BIG_AMOUNT -> {
                stringLoader.getString(ResourceIds2.resourceIdStateToBigAmount)
            }

            TransactionStateModel.ERROR_BNF_BANK_REJECTED -> {
                stringLoader.getString(ResourceIds2.resourceIdStateBnfBankRejected)
            }

            TransactionStateModel.ERROR_FRAUD -> {
                stringLoader.getString(ResourceIds2.resourceIdStateFraud)
            }

            // The two checksum states are not distinguished from ERROR_OTHER; all three show the
            // generic error label.
            TransactionStateModel.ERROR_OTHER,
            TransactionStateModel.ERROR_BAD_CHECK_SUM,
            TransactionStateModel.ERROR_CHECK_SUM -> {
                stringLoader.getString(ResourceIds2.resourceIdStateErrorOther)
            }
        }
    }

    /**
     * Unlike stateLabel, this when has an else branch. Null and any unlisted type therefore return
     * null, and a new TransactionTypeModel value compiles without a label. Many branches group the
     * plain, PIN, mobile, WA and ONEAPP variants of one transfer kind under a single string.
     * mapTransactions passes the nullable result through toStringOrEmpty.
     */
    fun typeLabel(type: TransactionTypeModel?): CharSequence? {
        return when (type) {
            TransactionTypeModel.OWN_TRANSACTION,
            TransactionTypeModel.OWN_TRANSACTION_WA,
            TransactionTypeModel.ONEAPP_OWN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeOwnTransaction
            )

            TransactionTypeModel.ONEAPP_ZUS_TRANSACTION,
            TransactionTypeModel.ZUS_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeZus)

            TransactionTypeModel.LOAN_REPAYMENT -> stringLoader.getString(
                ResourceIds2.resourceIdTypeLoanRepayment
            )

            // DEPOSIT_ACTIVATION_WA is grouped with deposit opening rather than given a label of
            // its own.
            TransactionTypeModel.DEPOSIT_OPENING,
            TransactionTypeModel.DEPOSIT_ACTIVATION_WA -> stringLoader.getString(ResourceIds2.resourceIdTypeDepositOpening)

            TransactionTypeModel.DEPOSIT_CLOSING,
            TransactionTypeModel.DEPOSIT_CLOSING_WA -> stringLoader.getString(ResourceIds2.resourceIdTypeDepositClosing)

            TransactionTypeModel.LOAN_REVOLVING_WA_ACTIVATION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeLoanRevolvingWa
            )

            TransactionTypeModel.MULTICURRENCY_INTERNAL_TRANSACTION,
            TransactionTypeModel.MULTICURRENCY_INTERNAL_PIN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeMulticurrencyInternal
            )

            TransactionTypeModel.LOAN_REVOLVING_ACTIVATION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeLoanRevolving
            )

            // TWO_CURRENCY_TRANSACTION shares the label of the SWIFT variants, so the two kinds
            // look the same on screen.
            TransactionTypeModel.SWIFT_TRANSACTION,
            TransactionTypeModel.SWIFT_PIN_TRANSACTION,
            TransactionTypeModel.SWIFT_MOBILE_TRANSACTION,
            TransactionTypeModel.TWO_CURRENCY_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeSwift)

            TransactionTypeModel.ONEAPP_OWN_CURRENCY_TRANSACTION,
            TransactionTypeModel.OWN_CURRENCY_TRANSACTION,
            TransactionTypeModel.OWN_CURRENCY_TRANSACTION_WA -> stringLoader.getString(ResourceIds2.resourceIdTypeOwnCurrency)

            TransactionTypeModel.ONEAPP_TAX_TRANSACTION,
            TransactionTypeModel.TAX_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeTax)

            TransactionTypeModel.TAX_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeTaxToken
            )

            TransactionTypeModel.ONEAPP_MOBILE_TRANSACTION,
            TransactionTypeModel.MOBILE_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeMobile)

            TransactionTypeModel.ONEAPP_VALSAREX_TRANSACTION,
            TransactionTypeModel.VALSAREX_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeValsarex)

            TransactionTypeModel.WESTERN_UNION_TRANSFER -> stringLoader.getString(
                ResourceIds2.resourceIdTypeWesternUnion
            )

            TransactionTypeModel.PAYROLL_TRANSFER -> stringLoader.getString(ResourceIds2.resourceIdTypePayroll)

            TransactionTypeModel.ONLINE_SHOP_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeOnlineShopToken
            )

            TransactionTypeModel.ONLINE_SHOP_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeOnlineShop
            )

            // LOAN_REPAYMENT_WA keeps a label separate from LOAN_REPAYMENT, as
            // LOAN_REVOLVING_WA_ACTIVATION does. Most other WA variants in this method share their
            // base type's label.
            TransactionTypeModel.LOAN_REPAYMENT_WA -> stringLoader.getString(
                ResourceIds2.resourceIdTypeLoanRepaymentWa
            )

            TransactionTypeModel.ONEAPP_PREPAID_SMS_TRANSACTION,
            TransactionTypeModel.SMS_PREPAID -> stringLoader.getString(ResourceIds2.resourceIdTypeSmsPrepaid)

            TransactionTypeModel.INTERNET_PREPAID -> stringLoader.getString(
                ResourceIds2.resourceIdTypeInternetPrepaid
            )

            TransactionTypeModel.INVESTMENT_FUNDS -> stringLoader.getString(ResourceIds2.resourceIdTypeInvestmentFunds)

            TransactionTypeModel.ZUS_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeZusToken
            )

            TransactionTypeModel.ONEAPP_BLIK_P2P_TRANSACTION,
            TransactionTypeModel.BLIK_P2P_TRANSACTION,
            TransactionTypeModel.BLIK_P2PR_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeBlikP2p)

            TransactionTypeModel.ONEAPP_PREPAID_MOBILE_TRANSACTION,
            TransactionTypeModel.PREPAID_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypePrepaidMobile
            )

            TransactionTypeModel.PAYROLL_PIN_TRANSFER -> stringLoader.getString(ResourceIds2.resourceIdTypePayrollPin)

            TransactionTypeModel.MIFID_OPENING_TRANSFER -> stringLoader.getString(ResourceIds2.resourceIdTypeMifidOpening)

            TransactionTypeModel.MIFID_TRANSFER -> stringLoader.getString(ResourceIds2.resourceIdTypeMifid)

            // These four split-payment variants, including the direct-debit one, share one label.
            // The mobile and own split-payment variants have separate labels further down.
            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION,
            TransactionTypeModel.SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.DIRECT_DEBIT_SPLIT_PAYMENT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeSplitPayment
            )

            TransactionTypeModel.PRZELEW24_BLIK_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypePrzelew24Blik
            )

            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION,
            TransactionTypeModel.SPLIT_PAYMENT_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeSplitPaymentMobile
            )

            TransactionTypeModel.DEPOSIT_SURCHARGE -> stringLoader.getString(ResourceIds2.resourceIdTypeDepositSurcharge)

            TransactionTypeModel.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION,
            TransactionTypeModel.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeMulticurrencyMobile
            )

            TransactionTypeModel.ONEAPP_FOREIGN_MOBILE_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeForeignMobile
            )

            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypePlnFromCurrency
            )

            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TOKEN_TRANSACTION -> stringLoader.getString(
                ResourceIds2.resourceIdTypePlnFromCurrencyToken
            )

            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION,
            TransactionTypeModel.KRUS_TRANSACTION_LOW_AUTHORIZATION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeKrusLow
            )

            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION,
            TransactionTypeModel.KRUS_TRANSACTION_HIGH_AUTHORIZATION -> stringLoader.getString(
                ResourceIds2.resourceIdTypeKrusHigh
            )

            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION,
            TransactionTypeModel.OWN_SPLIT_PAYMENT_TRANSACTION -> stringLoader.getString(ResourceIds2.resourceIdTypeSplitPaymentOwn)

            TransactionTypeModel.DIRECT_DEBIT_PAYMENT -> stringLoader.getString(
                ResourceIds2.resourceIdTypeDirectDebitPayment
            )

            TransactionTypeModel.THIRD_PARTY_BANKS_TRANSFER,
            TransactionTypeModel.THIRD_PARTY_BANKS_PIN_TRANSFER -> stringLoader.getString(
                ResourceIds2.resourceIdTypeThirdPartyBanks
            )

            // UNDEFINED and DEFAULT_TRANSACTION each have a label of their own, so only null or a
            // type missing from this list reaches the else branch.
            TransactionTypeModel.UNDEFINED -> {
                stringLoader.getString(ResourceIds2.resourceIdTypeUndefined)
            }

            TransactionTypeModel.DEFAULT_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resourceIdTypeDefault)
            }

            TransactionTypeModel.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION,
            TransactionTypeModel.TO_DEFINED_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resourceIdTypeToDefined)
            }

            else -> null
        }
    }
}
