/*
 * Renders the rows of the recurring payments list: one entry per BlikRecurringItem, a section
 * header and an error alert. The entry fills a data builder with the title, subtitle, tag,
 * frequency, amount and icon. It also fills a decoration builder, and passes both, with the click
 * handler, to FlameTransactionListItem. When the merchant icon loads, it reports a color into
 * remembered state that the icon background decoration reads. Two private helpers decide from the
 * item's subtype whether the amount and frequency appear.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import accessibility.plainToAnnotatedString
import amount.toTransactionListItemAmount
import card.withCardBackground
import drawables.DrawableIds
import solretor.getBlikMerchantIcon
import transactionlist.FlameTransactionListItem
import app.transactionlist.IconDecorationBuilder
import app.transactionlist.InteractionBuilder
import app.transactionlist.TransactionListItemAmountBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import blik.recurring.BlikRecurringItem
import blik.recurring.BlikRecurringPaymentItem
import blik.recurring.BlikRecurringTransactionItem
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import tag.TagDecorationBuilder
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun BlikRecurringPaymentsListEntryView(
    item: BlikRecurringItem,
    onClick: () -> Unit
) {
    // Background of the merchant icon, updated once the icon reports its color
    var color by remember { mutableStateOf(Color.Unspecified) }

    val itemData = TransactionListItemDataBuilder().apply {
        title = plainToAnnotatedString(item.text)

        // The subtitle is the description alone, or the description and the validity period on a
        // second line when the period is non-null.
        val subtitle = buildAnnotatedString {
            append(item.description)
            item.validityPeriod?.let {
                append('\n')
                append(it)
            }
        }

        setSubtitle(subtitle)
        tag = item.badge?.text?.let { plainToAnnotatedString(it) }

        val frequency = item.frequency
        // Frequency appears only for active recurring payments, so transactions and inactive
        // payments get null even when a frequency is set.
        additionalText = when {
            !showsNextDate(item) -> null
            frequency != null -> plainToAnnotatedString(frequency)
            else -> null
        }

        // The amount is formatted as non-positive. If the item has no amount or isn't payable, a
        // freshly built empty amount is used, so the row never receives null here.
        amount = item.amount
            ?.toTransactionListItemAmount(isPositive = false)
            ?.takeIf { isPayable(item) }
            ?: TransactionListItemAmountBuilder().build()

        // The callback writes to the color state. Because the decoration below reads that state
        // during composition, a loaded color triggers recomposition with the new icon background.
        // Until then the color stays Color.Unspecified.
        icon = getBlikMerchantIcon(
            iconUrl = item.iconUrl,
            fallback = DrawableIds.merchantPlaceholder,
            onColorLoaded = { color = it }
        )
    }.build()

    val itemDecoration = TransactionListItemDecorationBuilder().apply {
        dividerMode = FlameTransactionDividerMode.BOTTOM
        iconDecoration = IconDecorationBuilder().apply {
            // The builder takes the Compose Color's packed value rather than the Color object.
            setBackgroundColor(color.value)
        }.build()
        tagDecoration = TagDecorationBuilder().apply {
            // Items without a badge fall back to the Neutral tag type.
            type = item.badge?.type ?: TagType.Neutral
        }.build()
    }.build()

    FlameTransactionListItem(
        itemData = itemData,
        itemDecoration = itemDecoration,
        itemInteraction = InteractionBuilder().apply {
            transactionListItemOnClick = onClick
        }.build()
    )
}

// Transactions always show their amount; recurring payments only while active
private fun isPayable(item: BlikRecurringItem): Boolean = when(item) {
    is BlikRecurringTransactionItem -> true
    is BlikRecurringPaymentItem -> item.state.isActive
}

/**
 * This follows the same rule as isPayable, except that transactions return false, so they never
 * show a frequency.
 */
private fun showsNextDate(item: BlikRecurringItem): Boolean = when(item) {
    is BlikRecurringTransactionItem -> false
    is BlikRecurringPaymentItem -> item.state.isActive
}

/**
 * Shows a full-width section title on the card background, with 16dp side padding.
 */
@Composable
fun RecurringPaymentsListHeaderView(@StringRes titleId: Int) {
    Text(
        text = StringLoader.getString(titleId),
        modifier = Modifier
            .fillMaxWidth()
            .withCardBackground()
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp, bottom = 2.dp)
            .semantics {
                // Marks the text as a heading, so accessibility services can navigate between list
                // sections.
                heading()
            },
        style = FlameConfigState.config.decisionTypography.sectionHeader(true)
    )
}

@Composable
fun RecurringPaymentsListErrorView(@StringRes messageId: Int) {
    // Shows the message as an error-styled alert, inset 16dp at the sides and 20dp from the top.
    FlameAlert(
        data = AlertDataBuilder().apply {
            text = StringLoader.getString(messageId)
        }.build(),
        decoration = AlertDecoration.Error,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
    )
}
