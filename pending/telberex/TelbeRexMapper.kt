/*
 * Builds the ordered list of rows for a card transaction detail screen from a TelbeRexModel. The
 * rows are status, two amounts, two exchange rates, recipient, account number and card number.
 * buildItems calls one private builder per row. Every shown builder returns null when its source
 * field is missing, and listOfNotNull drops those nulls, so the row order is fixed but any shown
 * row may be absent. The status row depends on three TransactionStatus extensions that only
 * recognise PolandCardTransactionStatus values. StringLoader supplies the labels, and
 * CardDecorator formats the IBAN.
 */
package telberex

import app.amount.format.AmountFormatter
import app.card.transactiondetail.TelbeRexItem.TelbeRexStandardItem
import app.card.transactiondetail.TelbeRexItem.TelbeRexStatusItem
import app.card.transactiondetail.TelbeRexItem
import app.cards.tags.TitleSubtitle
import injection.config.AppScope
import app.common.view.formatAmountText
import textformat.toDisplayMask
import resources.StringIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import card.model2.TelbeRexModel
import cardmodel.TransactionStatus
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.feature.detail.CardDecorator
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.domain.cards.PolandCardTransactionStatus
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the AppScope implementation of
 * detailmapping.TelbeRexMapper.
 */
@ContributesBinding(AppScope::class)
class TelbeRexMapper(
    private val cardDecorator: CardDecorator,
    private val stringLoader: StringLoader,
) : detailmapping.TelbeRexMapper {

    /**
     * The description and share strings are interpolated before each builder runs, so a null field
     * turns into the text "null" inside them. For the exchange-rate, recipient, account and card
     * rows, such a string is only used when the field is non-null and the row is kept. The two
     * exchange-rate rows share a title and differ only in their source field (currencyRateOth,
     * then currencyRate) and their test-tag subtitle.
     */
    override fun buildItems(
        detail: TelbeRexModel,
        filters: BraveTecModel?,
        action: (TelbeRexViewModel.ViewEvent) -> Unit,
    ): List<TelbeRexItem> {
        // Rows without data come back as null and are left out of the list
        return listOfNotNull(
            buildStatusRow(detail.status, filters?.transactionType),
            buildAmountRow(
                label = StringIds.resourceIdForeignAmountLabel,
                amount = detail.amountBill,
                currencyFormat = CurrencyFormat.TEXT,
                contentDescriptionTag = TitleSubtitle(
                    "transaction_label_amountForeignCurrency",
                    "transactionLabelAmountForeignCurrencyValue",
                ),
                contentDescription = "${stringLoader.getString(StringIds.resourceIdForeignAmountLabel)} ${
                    detail.amountBill?.formatAmountText(currencyFormat = CurrencyFormat.TEXT)
                }",
                labelAccessibility = buildAmountLabel(detail.amountBill, StringIds.resourceIdForeignAmountLabel),
            ),
            buildAmountRow(
                label = StringIds.resourceIdEuroAmountLabel,
                amount = detail.amountOth,
                currencyFormat = CurrencyFormat.TEXT,
                contentDescriptionTag = TitleSubtitle(
                    "transaction_label_amountEuro",
                    "transactionLabelAmountEuroValue",
                ),
                contentDescription = "${stringLoader.getString(StringIds.resourceIdEuroAmountLabel)} ${
                    detail.amountOth?.formatAmountText(currencyFormat = CurrencyFormat.TEXT)
                }",
                labelAccessibility = buildAmountLabel(detail.amountOth, StringIds.resourceIdEuroAmountLabel),
            ),
            buildExchangeRateRow(
                title = StringIds.resourceIdExchangeRateLabel,
                exchangeRate = detail.currencyRateOth,
                testTag = TitleSubtitle(
                    "transaction_label_exchangeRate",
                    "transactionLabelExchangeRateValue",
                ),
                shareableText = "${stringLoader.getString(StringIds.resourceIdExchangeRateLabel)} ${detail.currencyRateOth}",
            ),
            buildExchangeRateRow(
                title = StringIds.resourceIdExchangeRateLabel,
                exchangeRate = detail.currencyRate,
                testTag = TitleSubtitle(
                    "transaction_label_exchangeRate",
                    "transactionLabelExchangeRateValueEur",
                ),
                shareableText = "${stringLoader.getString(StringIds.resourceIdExchangeRateLabel)} ${detail.currencyRate}",
            ),
            buildRecipientRow(
                receipt = detail.recipient,
                shareableText = "${stringLoader.getString(StringIds.resourceIdRecipientLabel)} ${detail.recipient}",
            ),
            buildAccountNumberRow(
                accountNumber = detail.cardAccountNumber,
                shareableText = "${stringLoader.getString(StringIds.resourceIdCardAccountNumberLabel)} ${detail.cardAccountNumber?.let { cardDecorator.formatIban(it) }}",
            ),
            buildCardNumberRow(
                cardMasked = detail.cardMasked,
                shareableText = "${stringLoader.getString(StringIds.resourceIdCardNumberLabel)} ${detail.cardMasked}",
            ),
        )
    }

    /**
     * A row is produced only when the status maps to both a tag type and a label. For example,
     * CARD_AUTHORISATION with transactionType NEXT_SETTLEMENT gets TagType.PENDING but a null
     * label, so no status row appears. With null filters the transactionType is null, so the
     * authorisation label is kept.
     */
    private fun buildStatusRow(
        cardStatus: TransactionStatus,
        transactionType: BraveTecModel.TransactionType?,
    ) = cardStatus.toTagType()?.let { tagType ->
        cardStatus.statusLabelResId(transactionType)?.let { labelResId ->
            TelbeRexStatusItem(
                image = StringIds.resourceIdStatusLabel,
                label = labelResId,
                tagType = tagType,
                contentDescriptionTag = TitleSubtitle(
                    "cardDetail_text_liquidated",
                    "cardDetail_text_liquidated_value",
                ),
                contentDescription = cardStatus.buildStatusDescription(),
            )
        }
    }

    /**
     * The rate string is shown as given, with no formatting. Only null drops the row, so an empty
     * or blank rate still yields a row with an empty label.
     */
    private fun buildExchangeRateRow(
        title: Int,
        exchangeRate: String?,
        testTag: TitleSubtitle,
        shareableText: String,
    ): TelbeRexStandardItem? = exchangeRate?.let {
        TelbeRexStandardItem(
            image = title,
            contentDescriptionTag = testTag,
            label = exchangeRate,
            contentDescription = shareableText,
        )
    }

    /**
     * Unlike the other optional rows, a blank recipient is also dropped. For example, "  " gives
     * no row, while "Shop" gives a row with the label "Shop".
     */
    private fun buildRecipientRow(
        receipt: String?,
        shareableText: String,
    ): TelbeRexStandardItem? = receipt?.takeIf {
        it.isNotBlank()
    }?.let {
        // The share text uses its own share label, so copying or sharing this row gives different
        // text from what is read out as the content description.
        TelbeRexStandardItem(
            image = StringIds.resourceIdRecipientLabel,
            contentDescriptionTag = TitleSubtitle(
                "transaction_label_recipient",
                "transactionLabelRecipientValue",
            ),
            label = receipt,
            contentDescription = shareableText,
            shareableText = "${stringLoader.getString(StringIds.resourceIdRecipientShareLabel)} $it",
        )
    }

    /**
     * The IBAN formatting from cardDecorator is applied here for the visible label and again in
     * buildItems for the description. This keeps the spoken and displayed forms in step. No
     * shareableText is passed for this row.
     */
    private fun buildAccountNumberRow(
        accountNumber: String?,
        shareableText: String,
    ) = accountNumber?.let {
        TelbeRexStandardItem(
            image = StringIds.resourceIdCardAccountNumberLabel,
            contentDescriptionTag = TitleSubtitle(
                "transaction_label_cardAccountNumber",
                "transactionLabelCardAccountNumberValue",
            ),
            label = cardDecorator.formatIban(it),
            contentDescription = shareableText,
        )
    }

    /**
     * toDisplayMask is applied to the masked card number for both the label and the share text.
     * The contentDescription keeps the raw cardMasked value that buildItems interpolated.
     */
    private fun buildCardNumberRow(
        cardMasked: String?,
        shareableText: String,
    ): TelbeRexStandardItem? = cardMasked?.let {
        TelbeRexStandardItem(
            image = StringIds.resourceIdCardNumberLabel,
            contentDescriptionTag = TitleSubtitle(
                "transaction_label_cardNumber",
                "transactionLabelCardNumberValue",
            ),
            label = it.toDisplayMask(),
            contentDescription = shareableText,
            shareableText = "${stringLoader.getString(StringIds.resourceIdCardAccountNumberLabel)} ${
                it.toDisplayMask()
            }",
        )
    }

    /**
     * Returns null when the amount is absent or its currency code is empty. Otherwise it joins the
     * label text and AmountFormatter's output with a space. That output is formatted independently
     * of the formatAmountText call that buildItems uses for the content description.
     */
    private fun buildAmountLabel(
        amountModel: AmountModel?,
        label: Int,
    ): String? = if (amountModel != null && amountModel.currency.code.isNotEmpty()) {
        "${stringLoader.getString(label)} ${
            AmountFormatter.formatAmount(
                amount = amountModel,
            )
        }"
    } else null

    /**
     * The three in-progress statuses map to PENDING, EXECUTED and POSTED map to SUCCESS, and
     * REJECTED maps to ALERT. Any other status returns null, which suppresses the whole status
     * row.
     */
    private fun TransactionStatus.toTagType(): TagType? = when (this) {
        PolandCardTransactionStatus.CARD_AUTHORISATION,
        PolandCardTransactionStatus.PROCESSING_TO_BE_SENT,
        PolandCardTransactionStatus.PROCESSING_SENT,
        -> TagType.PENDING
        PolandCardTransactionStatus.EXECUTED, PolandCardTransactionStatus.POSTED -> TagType.SUCCESS
        PolandCardTransactionStatus.REJECTED -> TagType.ALERT
        else -> null
    }

    /**
     * Must cover the same statuses as toTagType, because the status row needs both values to be
     * non-null. The only extra rule is the NEXT_SETTLEMENT check for authorisations.
     */
    private fun TransactionStatus.statusLabelResId(
        transactionType: BraveTecModel.TransactionType?,
    ): Int? = when (this) {
        PolandCardTransactionStatus.CARD_AUTHORISATION -> StringIds.resourceIdCardAuthorisation.takeIf { transactionType != BraveTecModel.TransactionType.NEXT_SETTLEMENT }
        PolandCardTransactionStatus.PROCESSING_TO_BE_SENT,
        PolandCardTransactionStatus.PROCESSING_SENT,
        -> StringIds.resourceIdProcessingStatus

        PolandCardTransactionStatus.REJECTED -> StringIds.resourceIdRejectedStatus
        PolandCardTransactionStatus.EXECUTED -> StringIds.resourceIdExecutedStatus
        PolandCardTransactionStatus.POSTED -> StringIds.resourceIdPostedStatus
        else -> null
    }

    private fun TransactionStatus.buildStatusDescription(): String {
        // EXECUTED and POSTED have no specific text and fall into the else branch. Their
        // description is therefore the status-description template filled with an empty string,
        // not a missing description.
        val descriptionStatusRaw = when (this) {
            PolandCardTransactionStatus.CARD_AUTHORISATION -> stringLoader.getString(StringIds.resourceIdAuthorisationText)
            PolandCardTransactionStatus.PROCESSING_TO_BE_SENT,
            PolandCardTransactionStatus.PROCESSING_SENT,
            -> stringLoader.getString(StringIds.resourceIdProcessingText)

            PolandCardTransactionStatus.REJECTED -> stringLoader.getString(StringIds.resourceIdRejectedText)
            else -> ""
        }

        // The loaded value is converted with toString so that the function returns a plain String.
        return stringLoader.getString(
            StringIds.resourceIdStatusDescription,
            arrayOf(StringReplacement.forValue().withText(descriptionStatusRaw)),
        ).toString()
    }
}
