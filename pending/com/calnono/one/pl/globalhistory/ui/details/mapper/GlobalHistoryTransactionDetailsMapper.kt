/*
 * Turns one GlobalHistoryTransactionResult into a GlobalHistoryDetailsItem for the transaction
 * details screen. map holds its helpers as local functions, computes the accounts and dates first,
 * then fills the item field by field. The transaction's debit flag decides which side is the
 * customer's own: for a debit the customer is the sender, for a credit the recipient. Card and
 * EWAL transactions hide the recipient account. buildExtras decides whether a repeat or return
 * transfer is offered, and only posted transactions get a booking date and the PDF buttons.
 */
package com.calnono.one.pl.globalhistory.ui.details.mapper

import app.format.AccountNumberValidator
import app.format.IbanFormatter
import app.common.view.formatAmountText
import app.globalhistory.mapping.GlobalHistoryAmountMapper
import app.globalhistory.mapping.hasCardType
import app.history.ui.BadgeData
import globalhistory.CategoryIconMapper
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryTransactionState
import com.calnono.one.pl.globalhistory.ui.details.model.ExtraAction
import com.calnono.one.pl.ui.extension.nullIfBlank
import com.calnono.one.presentation.extension.TypeFormat
import app.history.details2.ExtraActionData
import app.history.details2.GlobalHistoryDetailsItem
import app.history.details2.TransferData
import app.history.details2.TransferType2
import currency.format.CurrencyFormatConfig
import currency.format.CurrencyLocaleInfo
import app.resources5.LocalizedStrings
import strings.ResourceIds
import app.globalhistory.GlobalHistoryTransactionResult
import java.math.BigDecimal
import java.time.LocalDate

class GlobalHistoryTransactionDetailsMapper(
    private val stringLoader: LocalizedStrings,
    private val timeManagerConfig: CurrencyLocaleInfo,
    private val ibanFormatter: IbanFormatter,
    private val accountNumberRecognizer: AccountNumberValidator,
    private val categoriesIconsProvider: CategoryIconMapper
) : GlobalHistoryAmountMapper() {

    companion object {
        /**
         * Transaction subtypes matched by exact string in buildExtras; these two give no transfer
         * type.
         */
        private val nonRepeatableCodes = listOf("101", "158")
        /**
         * Subtypes in this list map to an external transfer; a subtype found in neither list also
         * gets no transfer type.
         */
        private val repeatableCodes = listOf("0", "102", "116", "130", "159", "163")

        /**
         * Every numeric exchange rate is formatted as a zloty amount, whatever the transaction's
         * currency.
         */
        private val ZLOTY_CURRENCY = CurrencyModel.ZLOTY
    }

    /**
     * Helpers are local functions so they can use the constructor's dependencies while staying
     * private to this single mapping call.
     */
    fun map(
        transaction: GlobalHistoryTransactionResult,
        subcategories: Map<String, String>,
        isTransferCloningAllowed: Boolean
    ): GlobalHistoryDetailsItem {
        // Only an exact, case-sensitive match on the network id counts as EWAL.
        fun isEwal(transaction: GlobalHistoryTransactionResult): Boolean =
            transaction.networkId == "EWAL"

        // Null and 0.0 both count as no rate, so a zero rate is never shown.
        fun isZeroAmount(value: Double?): Boolean =
            value == null || value == 0.0

        // Gives null when the currency code is null or empty or the rate is absent; otherwise, for
        // code "EUR" and rate 4.3, it gives "1 EUR = " followed by the trimmed four-decimal text
        // of 4.3 formatted as a zloty amount.
        fun formatRate(currencyCode: String?, exchangeRate: Double?): String? {
            return if (currencyCode.isNullOrEmpty() || isZeroAmount(exchangeRate)) {
                null
            } else {
                // The non-null assertion cannot throw here because isZeroAmount already returned
                // true for a null rate.
                val rateAmount =
                    AmountModel(BigDecimal.valueOf(exchangeRate!!), ZLOTY_CURRENCY)
                val rateValueStr = rateAmount.formatAmountText(TypeFormat.FOUR_DECIMAL, CurrencyFormat.TEXT)
                "1 $currencyCode = ${rateValueStr.trim()}"
            }
        }

        // Replaces every '.' in the text with the configured decimal separator's space value, not
        // only a dot used as a decimal point.
        fun replaceDots(text: String): String {
            return text.replace('.', CurrencyFormatConfig.decimalSeparator.space)
        }

        // The day is not zero-padded (day 5 gives "5") and the full month name comes from the
        // configured locale.
        fun formatDate(date: LocalDate): String {
            val locale = timeManagerConfig.locale
            val day = date.dayOfMonth
            val month = date.month.getDisplayName(java.time.format.TextStyle.FULL, locale)
            val year = date.year
            return "$day $month $year"
        }

        // Any transaction with a card type is treated as special and loses its recipient account
        // details.
        fun isSpecialTransaction(transaction: GlobalHistoryTransactionResult): Boolean =
            transaction.cardType.hasCardType()

        // Returns the customer's own account number only on the side where the customer stands:
        // recipient for a credit, sender for a debit; the other side gets null.
        fun getCounterpartyAccount(
            transaction: GlobalHistoryTransactionResult,
            accountType: AccountType
        ): String? = when {
            accountType == AccountType.RECIPIENT && transaction.debitFlag == GlobalHistoryDebitFlag.CREDIT ->
                transaction.customerAccountModel?.accountNumber

            accountType == AccountType.SENDER && transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT ->
                transaction.customerAccountModel?.accountNumber

            else -> null
        }

        // Picks the own or the other party's account number, depending on direction, and formats it as a Polish IBAN
        fun getFormattedAccount(
            transaction: GlobalHistoryTransactionResult,
            accountType: AccountType
        ): String? {
            // Own account for the customer's side, the other party's account otherwise; any other
            // debit flag falls back to the other party's account.
            val rawAccount = when {
                accountType == AccountType.RECIPIENT && transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT ->
                    transaction.otherCustomerAccountNumber

                accountType == AccountType.RECIPIENT && transaction.debitFlag == GlobalHistoryDebitFlag.CREDIT ->
                    transaction.customerAccountNumber

                accountType == AccountType.SENDER && transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT ->
                    transaction.customerAccountNumber

                accountType == AccountType.SENDER && transaction.debitFlag == GlobalHistoryDebitFlag.CREDIT ->
                    transaction.otherCustomerAccountNumber

                else ->
                    transaction.otherCustomerAccountNumber
            }

            // A blank formatted IBAN becomes null, so the caller sees either a real number or
            // nothing.
            return ibanFormatter.formatIban(rawAccount, IbanConstants.Countries.POLAND.code)
                .nullIfBlank()
        }

        // The acceptor is used as a reference only for EWAL transactions; for all others the
        // result is null.
        fun getEwalReference(
            transaction: GlobalHistoryTransactionResult
        ): String? {
            val acceptor: String? = transaction.acceptor
            return acceptor.takeIf { _ -> isEwal(transaction) }
        }

        // With no other party name the plain title is used; otherwise a debit or credit label is
        // joined with that name. A name made only of spaces is not empty, so it still gets the
        // label, while transactionName below falls back to the title for it.
        fun getDescription(transaction: GlobalHistoryTransactionResult): String {
            return when {
                transaction.otherCustomerName.isEmpty() -> transaction.title
                transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT -> joinAllSentences(
                    stringLoader.getString(ResourceIds.debitDescriptionLabel),
                    transaction.otherCustomerName
                )

                else -> joinAllSentences(
                    stringLoader.getString(ResourceIds.creditDescriptionLabel),
                    transaction.otherCustomerName
                )
            }
        }

        // The second argument is always false for this screen.
        fun getCategoryIcon(transaction: GlobalHistoryTransactionResult): Int {
            return categoriesIconsProvider.getCategoryIcon(transaction.category, false)
        }

        // The when covers every state, so adding a state forces a decision here;
        // PROCESSED_MEMO_TO_BE_POSTED gets no badge.
        fun getStatusTag(transaction: GlobalHistoryTransactionResult): BadgeData? {
            return when (transaction.state) {
                GlobalHistoryTransactionState.CARD_AUTHORISATION ->
                    BadgeData(ResourceIds.statusCardAuthorisation, TagType2.Neutral)

                GlobalHistoryTransactionState.PROCESSING_TO_BE_SENT ->
                    BadgeData(ResourceIds.statusProcessingToBeSent, TagType2.Neutral)

                GlobalHistoryTransactionState.PROCESSING_SENT ->
                    BadgeData(ResourceIds.statusProcessingSent, TagType2.Neutral)

                GlobalHistoryTransactionState.EXECUTED ->
                    BadgeData(ResourceIds.statusExecuted, TagType2.Success)

                GlobalHistoryTransactionState.POSTED ->
                    BadgeData(ResourceIds.statusPosted, TagType2.Success)

                GlobalHistoryTransactionState.REJECTED ->
                    BadgeData(ResourceIds.statusRejected, TagType2.Alert)

                GlobalHistoryTransactionState.PROCESSED_MEMO_TO_BE_POSTED ->
                    null
            }
        }

        // Ready-made rate texts take precedence; otherwise the rate is built from currency and numeric rate
        fun getExchangeRate(
            transaction: GlobalHistoryTransactionResult,
            exchangeRateType: ExchangeRateType
        ): String? = when {
            // If either ready-made text exists, only the texts are used: FIRST takes the selling
            // text and SECOND the buying text. So with only a buying text, FIRST yields null even
            // if a numeric rate is present.
            transaction.buyingRateText.isNullOrEmpty().not()
                    || transaction.sellingRateText.isNullOrEmpty().not() -> when (exchangeRateType) {
                ExchangeRateType.FIRST -> transaction.sellingRateText?.let(::replaceDots)
                ExchangeRateType.SECOND -> transaction.buyingRateText?.let(::replaceDots)
            }

            // Without texts, FIRST pairs the transaction currency with currencyRateOther, and
            // SECOND pairs currencyBill with currencyRate.
            exchangeRateType == ExchangeRateType.FIRST ->
                formatRate(transaction.currency, transaction.currencyRateOther)

            else ->
                formatRate(transaction.currencyBill, transaction.currencyRate)
        }

        fun buildExtras(
            transaction: GlobalHistoryTransactionResult,
            isTransferCloningAllowed: Boolean
        ): ExtraActionData {
            // Only the listed transaction subtypes can be repeated or returned
            val transferType =
                when (transaction.transactionSubtype) {
                    in nonRepeatableCodes -> null
                    in repeatableCodes -> TransferType2.ExternalTransfer
                    else -> null
                }

            // Only a cloned or a rejected transaction can offer a repeat or return.
            val canPerformExtraAction =
                transaction.isCloned ||
                        transaction.state == GlobalHistoryTransactionState.REJECTED

            val canTransfer =
                isTransferCloningAllowed &&
                        canPerformExtraAction &&
                        transferType != null

            // A debit offers repeating the transfer and a credit offers sending it back; any other
            // flag, or canTransfer being false, gives NONE.
            val action =
                when {
                    canTransfer &&
                            transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT ->
                        ExtraAction.REPEAT_TRANSFER

                    canTransfer &&
                            transaction.debitFlag == GlobalHistoryDebitFlag.CREDIT ->
                        ExtraAction.RETURN_TRANSFER

                    else ->
                        ExtraAction.NONE
                }

            // Transfer data is filled from the other party's fields only when an action is
            // offered.
            val transferData =
                if (action != ExtraAction.NONE) {
                    TransferData(
                        recipientAccount = transaction.otherCustomerAccountNumber,
                        currency = transaction.currency,
                        amount = transaction.amount,
                        recipient = transaction.otherCustomerName,
                        title = transaction.title
                    )
                } else {
                    null
                }

            return ExtraActionData(action, transferType, transferData)
        }

        // Only POSTED transactions show the PDF buttons.
        fun hasButtonsForPdfToBeGenerated(transaction: GlobalHistoryTransactionResult): Boolean =
            listOf(GlobalHistoryTransactionState.POSTED).contains(transaction.state)

        // Card and EWAL transactions show no recipient account; the same check hides
        // recipientAccountName further down.
        val counterpartyAccount =
            if (isSpecialTransaction(transaction) || isEwal(transaction)) null
            else getFormattedAccount(transaction, AccountType.RECIPIENT)
        val senderAccount = getFormattedAccount(transaction, AccountType.SENDER)
        // If the date fails to parse, parseDate's null result skips formatting and leaves the
        // field null.
        val sourceDate = transaction.sourceDate.parseDate()?.let(::formatDate)
        val initialBookingDate = transaction.postedDate?.parseDate()?.let(::formatDate)
        // A posted date is shown as the booking date only once the state is POSTED.
        val bookingDate =
            if (transaction.state == GlobalHistoryTransactionState.POSTED) initialBookingDate else null

        // Sender and recipient names swap with the debit flag: for a debit the sender is the
        // customer and the recipient the other party, and for a credit the reverse. Blank names
        // become null. The bank logo flags are true only for a non-null formatted account that the
        // recognizer accepts.
        return GlobalHistoryDetailsItem(
            listPosition = transaction.listPosition,
            transactionName = transaction.otherCustomerName.ifBlank { transaction.title },
            description = getDescription(transaction),
            category = subcategories.findSubcategory(transaction.subcategoryId),
            categoryIcon = getCategoryIcon(transaction),
            operationAmount = transaction.toAmount()?.toFiguresAmount(transaction.isCreditTransaction()),
            notTransferedAmount = transaction.fromAmount(),
            transactionAmountCurrency = transaction.currency,
            rfamMasterAmount = transaction.fromDoubleAmount(),
            rfamMasterAmountOther = transaction.fromOtherDoubleAmount(),
            sourceCurrencyRate = getExchangeRate(transaction, ExchangeRateType.FIRST),
            transactionCurrencyRateOther = getExchangeRate(transaction, ExchangeRateType.SECOND),
            sourceDate = sourceDate,
            bookingDate = bookingDate,
            title = transaction.title.nullIfBlank(),
            cardNumberLastSixDigits = transaction.cardMasked,
            debitFlag = transaction.debitFlag,
            transactionTypeDescription = transaction.transactionTypeDescription,
            status = getStatusTag(transaction),
            senderName =
                (if (transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT) transaction.customerName else transaction.otherCustomerName).nullIfBlank(),
            senderAccount = senderAccount,
            senderAccountName = getCounterpartyAccount(transaction, AccountType.SENDER),
            isSanLogoForSenderAccountVisible =
                senderAccount?.let(accountNumberRecognizer::isKnownBankAccount) ?: false,
            recipientName =
                (if (transaction.debitFlag == GlobalHistoryDebitFlag.DEBIT) transaction.otherCustomerName else transaction.customerName).nullIfBlank(),
            recipientAccount = counterpartyAccount,
            recipientAccountName = getCounterpartyAccount(transaction, AccountType.RECIPIENT).takeIf { !isSpecialTransaction(transaction) && !isEwal(transaction) },
            isSanLogoForRecipientAccountVisible =
                counterpartyAccount?.let(accountNumberRecognizer::isKnownBankAccount) ?: false,
            transactionId = transaction.receiptId,
            extras = buildExtras(transaction, isTransferCloningAllowed),
            isPdfButtonsSectionVisible = hasButtonsForPdfToBeGenerated(transaction),
            customerAccount = transaction.customerAccountModel,
            customerCard = transaction.cardModel,
            ewalReference = getEwalReference(transaction)
        )
    }

    /**
     * FIRST and SECOND pick which rate getExchangeRate builds: the selling text or currency with
     * currencyRateOther, versus the buying text or currencyBill with currencyRate.
     */
    private enum class ExchangeRateType { FIRST, SECOND }
    /**
     * Selects which side of the transfer the account helpers resolve.
     */
    private enum class AccountType { RECIPIENT, SENDER }
}
