/*
 * Builds a RelatedTransactionItem from an account transaction in three independent steps: display
 * data, screen-reader descriptions and default test tags. The display name is the description run
 * through accountDecorator and then toAliasCamelCase. The date is formatted by timeManager into
 * the DD7MM7YYYY format and inserted into a localized template at the DATE placeholder. The
 * collaborators are only called, never stored, so no state carries between calls.
 */
package app.accounttransaction.items

import app.account.model.AccountTransactionModel
import app.accounts.decorator.AccountDecorator
import app.amount.format.AmountFormatter
import app.common.view.toFiguresModel
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement

/**
 * Map an [AccountTransactionModel] to a [RelatedTransactionItem].
 *
 * @param accountDecorator used to format the description of the transaction.
 * @param stringLoader used to retrieve strings from keys and translate them too.
 * @param timeManager used to format the operation date.
 * @return mapped [RelatedTransactionItem]
 */
internal fun AccountTransactionModel.toRelatedTransactionItem(
    accountDecorator: AccountDecorator,
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
): RelatedTransactionItem {
    // Inside with(this), the bare names resolve to the receiver transaction's properties; a null
    // account alias becomes an empty string instead of failing.
    val transactionInfo = with(this) {
        RelatedTransactionItemData(
            id = id,
            name = accountDecorator.defaultFormatAlias(stringToDecorate = description)
                .toAliasCamelCase().toString(),
            accountAlias = accountModel.alias ?: "",
            figuresData = amount.toFiguresModel(),
            formattedTransactionDate = stringLoader.formatString(
                key = ResourceIds2.transactions_detail_futureDatedOperationMessage,
                value = StringReplacement.of(StringReplacement.Placeholder.DATE).withText(
                    timeManager.formatDateText(
                        strDate = operationDate,
                        ouputFormat = TimeManager.TimeFormat.DD7MM7YYYY,
                        stringLoader = stringLoader
                    )
                )
            ).toString()
        )
    }

    // Accessibility text uses the raw description, not the decorated name, and the amount
    // formatted with its sign; each is inserted through the generic value placeholder.
    val accessibility = RelatedTransactionAccessibility(
        nameContentDescription = stringLoader.formatString(
            key = ResourceIds2.accessibility_transactionDetails_description,
            value = StringReplacement.forValue().withText(description)
        ).toString(),
        amountContentDescription = stringLoader.formatString(
            key = ResourceIds2.accessibility_transactionDetails_amount,
            value = StringReplacement.forValue().withText(
                AmountFormatter.formatAmount(amount = amount, sign = true)
            )
        ).toString()
    )

    // Default test tags derive from rootTag, so the card tag is RelatedTransactionLabelCard and
    // the date tag is RelatedTransactionLabelOperationDate.
    return RelatedTransactionItem(
        transactionInfo,
        accessibility,
        testTags = RelatedTransactionTestTags()
    )
}
