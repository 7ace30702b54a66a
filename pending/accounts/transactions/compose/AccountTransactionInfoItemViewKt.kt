/*
 * Renders one account transaction row as up to four sibling elements that the caller's layout
 * places: an optional dashed separator, the shared transaction list item, an optional easy-pay row
 * and an optional bridaNix button. The item's fields are mapped through four builders into data,
 * decoration, interaction and accessibility objects, which are passed together to
 * FlameTransactionListItem. Clicks do not act directly. The private helpers wrap the item in an
 * AccountsHomeAction and pass it to the caller's onClick.
 */
package accounts.transactions.compose

import accessibility.automationTag
import accessibility.plainToAnnotatedString
import account.transactions.items.AccountTransactionInfoItem
import actions.AccountsHomeAction
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.amount.format.AmountFormatter
import app.common.view.formatAmountText
import app.common.view.toComposeAmountText
import app.bridanix.model.AccountBridaNixInfo
import app.transactionlist.FlameTransactionListItem
import app.transactionlist.InteractionBuilder
import app.transactionlist.TransactionListItemAccessibilityBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.DrawableIds
import app.accounts.transactions.AccountsHomeTransactionsItems
import strings.StringIds
import tag.TagDecorationBuilder
import theme.FlameTheme
import java.math.BigDecimal

private val sampleTransaction = AccountTransactionInfoItem(
    accountTransactionModel = AccountsHomeTransactionsItems.getPreviewTransaction(),
    id = "delicata",
    description = "Description test",
    concept = "Concept test",
    amount = AmountModel(BigDecimal.valueOf(-102.12), CurrencyModel.EURO),
    availableBalance = AmountModel(BigDecimal.valueOf(-12.16), CurrencyModel.EURO),
    name = "name test",
    showSeparator = false,
    isAccountEasyPayAvailable = false,
    bridaNixInfo = null
)

/**
 * The two separator flags act independently. item.showSeparator decides whether the dashed line is
 * drawn. The showSeparator parameter changes how the balance is formatted and which balance phrase
 * goes into the content description.
 */
@Composable
internal fun AccountTransactionInfoItemView(
    item: AccountTransactionInfoItem,
    theme: FlameTheme,
    showSeparator: Boolean,
    onClick: (AccountsHomeAction) -> Unit
) {
    if (item.showSeparator) {
        // Dashed horizontal line above the item
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
        // The canvas is 1.dp tall and the stroke width equals that height, so the line spans the
        // full width in 5-pixel dashes and 5-pixel gaps starting at the left edge.
        Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
            drawLine(
                color = theme.color.divider,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = dashEffect
            )
        }
    }

    // The title is the item's id and the subtitle is the concept and name joined together. The
    // main amount slot shows the available balance, which may be null, and the caption shows the
    // transaction amount.
    val state = TransactionListItemDataBuilder().apply {
        title = item.id.plainToAnnotatedString()
        subtitle = joinConceptAndName(item.concept, item.name)?.plainToAnnotatedString()
        amount = item.availableBalance?.formatAmountText(showSeparator = showSeparator)
        caption = item.amount.toComposeAmountText()
        tag = item.transactionStatusTagLabel?.plainToAnnotatedString()
    }.build()

    val decoration = TransactionListItemDecorationBuilder().apply {
        tagDecoration = TagDecorationBuilder().apply {
            // A missing status tag type falls back to Neutral, so the decoration always has a
            // type, even when the tag label is null.
            type = item.transactionStatusTagType ?: TagType.Neutral
        }.build()
    }.build()

    val interaction = InteractionBuilder().apply {
        // Only the item's accountTransactionModel is passed on, not the whole item.
        onItemClick = { onTransactionClick(onClick, item) }
    }.build()

    val accessibility = TransactionListItemAccessibilityBuilder().apply {
        // The description reads the id, the concept and the formatted amount, then one balance
        // phrase. With showSeparator set, that phrase is the fixed alternative-balance string.
        // Otherwise it is the balance-description string with the formatted available balance
        // substituted, or null when there is no available balance.
        contentDescription = AccessibilityUtils.buildContentDescription(
            item.id,
            item.concept,
            AmountFormatter.format(item.amount),
            if (showSeparator) {
                StringLoader.getString(StringIds.alternativeBalanceDescription)
            } else {
                item.availableBalance?.let { AmountFormatter.format(it) }?.let { balance ->
                    StringLoader.getString(
                        StringIds.balanceDescription,
                        arrayOf(StringReplacement.value().setValue(balance))
                    )
                }
            }
        )
        // Merging descendants makes the row's children announce as one node that carries this
        // description.
        mergeDescendants = true
    }.build()

    FlameTransactionListItem(
        item = state,
        decoration = decoration,
        interactions = interaction,
        accessibility = accessibility,
        automationId = "accountTransactionInfoItem",
        theme = theme
    )

    // Both icons pass a null contentDescription, so they are decorative. The label's automation
    // tag carries the easy-pay description text.
    if (item.isAccountEasyPayAvailable) {
        Row(
            modifier = Modifier
                .padding(start = theme.spacing.medium, end = theme.spacing.medium, bottom = theme.spacing.small)
                .automationTag("accountTransactionInfoItem_easyPay"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = DrawableIds.easyPayIcon), contentDescription = null)
            Spacer(modifier = Modifier.width(theme.spacing.small))
            Text(
                modifier = Modifier.automationTag(
                    "accountTransactionInfoItem_easyPayLabel",
                    StringLoader.getString(StringIds.easyPayDescription).toString()
                ),
                text = StringLoader.getString(StringIds.easyPayLabel),
                color = theme.color.highlightText,
                style = theme.flameFontStyle.body(true)
            )
            Spacer(modifier = Modifier.width(theme.spacing.small))
            Image(painter = painterResource(id = DrawableIds.trailingIcon), contentDescription = null)
        }
    }

    // The button appears only when both bridaNixInfo and its label are non-null. The label is a
    // string resource resolved through StringLoader.
    item.bridaNixInfo?.bridaNixLabel?.let {
        val label = StringLoader.getString(it)
        Column(
            modifier = Modifier.padding(start = theme.spacing.medium, end = theme.spacing.medium, bottom = theme.spacing.small),
            verticalArrangement = Arrangement.Top
        ) {
            // The border and background come before the padding, so the padding lies inside the
            // bordered box. A click sends the BridaNix action, and the row reports the role of a
            // button.
            Row(
                modifier = Modifier
                    .border(theme.borders.width, theme.color.border, RoundedCornerShape(theme.borders.cornerRadius))
                    .background(theme.color.background)
                    .padding(theme.spacing.small)
                    .fillMaxWidth()
                    .clickable(role = Role.Button) { onBridaNixClick(onClick, item) }
                    .automationTag("accountTransactionInfoItem_bridaNixButton"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all the width left after the spacer and icon, which
                // keeps the trailing icon at the end.
                Text(
                    text = label,
                    modifier = Modifier
                        .weight(1f)
                        .automationTag("accountTransactionInfoItem_bridaNixLabel", label.toString()),
                    color = theme.color.highlightText,
                    style = theme.flameFontStyle.body(true)
                )
                Spacer(modifier = Modifier.width(theme.spacing.small))
                Image(
                    modifier = Modifier.automationTag("accountTransactionInfoItem_bridaNixIcon"),
                    painter = painterResource(id = DrawableIds.trailingIcon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Unlike the transaction click, this action carries the whole item.
 */
private fun onBridaNixClick(onClick: (AccountsHomeAction) -> Unit, item: AccountTransactionInfoItem) {
    onClick(AccountsHomeAction.BridaNix(item))
}

private fun onTransactionClick(onClick: (AccountsHomeAction) -> Unit, item: AccountTransactionInfoItem) {
    onClick(AccountsHomeAction.Transaction(item.accountTransactionModel))
}

/**
 * Concept is never null, so the list holds one or two strings joined by a space. For example,
 * "Rent" with name "June" gives "Rent June", and "Rent" with a null name gives "Rent". Only an
 * empty concept with a null name gives "", which becomes null, so no subtitle is set.
 */
private fun joinConceptAndName(concept: String, name: String?) = listOfNotNull(concept, name)
    .joinToString(" ")
    .ifEmpty { null }
