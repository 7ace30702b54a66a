/*
 * Models each row of a transaction detail view as an immutable value that a renderer can match on
 * and a share feature can read through shareableText from ShareableItem. Most variants pair a
 * title resource id from ResourceIds2 with a test tag, a display value and an optional content
 * description. Because the interface is sealed, a `when` over DetailItem can cover every variant
 * without an else branch. Variants with link text also carry a callback for the caller to run.
 */
package app.card.transactiondetail

import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import share.ShareableItem

sealed interface DetailItem : ShareableItem {
    /**
     * Both balances are nullable, so a caller can supply either, both or neither. When no share
     * text is given, shareableText is an empty string.
     */
    data class CardBalanceDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyRealBalance,
        val testTag: String = "realBalance",
        val balance: String? = null,
        val availableBalance: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class SettledDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodySettleDate,
        val testTag: String = "settled",
        val settled: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class StatusDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyAccountingStatus,
        val testTag: String = "status",
        val status: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class TransactionDescriptionDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyTransactionDescription,
        val testTag: String = "transactionDescription",
        val description: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class TransactionTypeDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyTransactionType,
        val testTag: String = "operationType",
        val transactionType: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class MovementIdDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyMovementId,
        val testTag: String = "operationType",
        val movementId: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class CardNumberDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyCardNumber,
        val testTag: String = "cardNumber",
        val cardNumber: String? = null,
        val associatedAccountInfo: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    /**
     * Unlike the variants above, amount has no default and is non-null, so every instance must be
     * built with it. The fees, tax, exchange rate and transaction details variants below follow
     * the same rule for their value.
     */
    data class AmountForeignCurrencyDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyAmountForeignCurrencyWithoutCurrency,
        val testTag: String = "amountForeignCurrency",
        val amount: String,
        val contentDescription: CharSequence? = null
    ) : DetailItem

    data class FeesIncludedDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyFeesIncluded,
        val testTag: String = "feesIncluded",
        val fees: String,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class TaxAmountDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyTaxAmount,
        val testTag: String = "taxAmount",
        val feesDescription: String,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    /**
     * action is a function type, so the generated equals compares it by reference. Two items with
     * identical text but separately created lambdas are therefore not equal.
     */
    data class ExchangeRateDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyExchangeRate,
        val testTag: String = "exchangeRate",
        val description: String,
        val contentDescription: CharSequence? = null,
        val linkActionText: String,
        val action: () -> Unit,
    ) : DetailItem

    /**
     * This variant has no title field, and shareableText has no default, so callers must always
     * pass share text. editCategoryIsEnabled is only stored here; nothing in this class checks it
     * before action is exposed.
     */
    data class CardTransactionCategoryDetailItem(
        override val shareableText: String,
        val testTag: String = "telbeRexCategorySubcategory",
        val icon: FlameImage?,
        val category: String?,
        val subCategory: String?,
        val contentDescription: CharSequence? = null,
        val linkActionText: String,
        val editCategoryIsEnabled: Boolean,
        val action: () -> Unit,
    ) : DetailItem {
        /**
         * Recomputed on every read from the two nullable parts, with an underscore added only when
         * both are present. For example, "Food" and "Bars" give "Food_Bars", only "Food" gives
         * "Food", only "Bars" gives "Bars", and both null give an empty string.
         */
        val combinedCategory: String
            get() = when {
                category != null && subCategory != null -> "${category}_$subCategory"
                category != null -> category
                else -> subCategory ?: ""
            }
    }

    /**
     * Every property is a var with no default, so an instance can be changed after it is created,
     * and its equals and hashCode follow the values it holds at that moment. The second link text
     * and second action are each nullable on their own.
     */
    data class AssociatedFeesDetailItem(
        override var shareableText: String,
        var title: Int,
        var testTag: String,
        var firstLinkActionText: String,
        var secondLinkActionText: String?,
        var firstAction: () -> Unit,
        var secondAction: (() -> Unit)?,
        var contentDescription: CharSequence?
    ) : DetailItem

    /**
     * The sender and receiver variants have the same shape, one party field and one account field,
     * both optional. They differ only in title, test tag and the name of the party field.
     */
    data class SenderDetailsDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodySender,
        val testTag: String = "senderDetails",
        val sender: String? = null,
        val account: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class ReceiverDetailsDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyReceiver,
        val testTag: String = "receiverDetails",
        val receiver: String? = null,
        val account: String? = null,
        val contentDescription: CharSequence? = null,
    ) : DetailItem

    data class TransactionDetailsDetailItem(
        override val shareableText: String = "",
        val title: Int = ResourceIds2.BodyTransactionDetails,
        val testTag: String = "transactionDetails",
        val details: String,
        val contentDescription: CharSequence? = null,
    ) : DetailItem
}
