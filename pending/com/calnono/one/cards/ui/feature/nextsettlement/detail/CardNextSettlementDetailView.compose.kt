/*
 * Jetpack Compose UI for a card's next-settlement detail screen, plus a fixed sample model built
 * from literal values. CardDetailNextSettlementCompose is the entry point: it turns a
 * CardNextSettlementComposeModel into one scrolling LazyColumn of section contents, an options
 * bar, a total and transactions grouped under sticky date headers. One LazyListState is shared by
 * the list and the code above it, so scroll position decides whether the options render inside the
 * list or pinned above it. The private composables draw header variants (associated card, single
 * card) and payment-option labels (deferred payment, fixed fee) from their model objects.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.cards.ui.feature.nextsettlement.SettlementHeaderItem
import com.calnono.one.cards.ui.feature.nextsettlement.NextSettlementSource
import com.calnono.one.cards.ui.feature.nextsettlement.ChargeInAccountListItem
import com.calnono.one.cards.ui.feature.nextsettlement.TransactionsItem
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.one.components.view.shortcut.OneShortcutsViewCompose
import extensions.toAnnotated
import com.dorrebex.android.toolkit.view.withTag
import app.cards.tags.NextSettlementPaymentDescription
import app.cards.tags.NextSettlementPaymentTypeDeferredPayment
import app.cards.tags.NextSettlementPaymentTypeFixedFee
import app.bills.state.PaymentOption
import res.R
import app.resources.StringIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * Sample model made only of literals: an associated-card header, a charge-in-account item, a
 * monthly payment source, null as the fourth argument and an empty list last. mapOf keeps
 * insertion order, so date groups render in the order written, from "05 JUN 2019" down to "28 ABR
 * 2019".
 */
private val analytics: CardNextSettlementComposeModel =
    CardNextSettlementComposeModel(SettlementHeaderItem.AssociatedCard(
        "DEL 20 JUL - 20 AGO",
        "-450,00€", "*0001"),
        ChargeInAccountListItem.ChargeInAccountItem(
            IbanModel("erefd", "digits", "2345" , "343 545 64 665 ") , "2/10/2022"),
        NextSettlementSource(PaymentOption.MonthlyPayment()),
        null,
        mapOf("05 JUN 2019" to listOf(
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("Amazon", "-50,00€"),
            TransactionsItem("Netflix", "-100,00€"),
            TransactionsItem("HBO", "-100,00€"),),
        "04 JUN 2019" to listOf(
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("Amazon", "-50,00€"),
            TransactionsItem("Netflix", "-100,00€"),
            TransactionsItem("HBO", "-100,00€"),),
        "02 JUN 2019" to listOf(
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("HBO", "-100,00€"),),
        "01 JUN 2019" to listOf(
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("Amazon", "-50,00€"),
            TransactionsItem("Netflix", "-100,00€"),
            TransactionsItem("HBO", "-100,00€"),
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("HBO", "-100,00€"),),
        "29 ABR 2019" to listOf(
            TransactionsItem("Amazon", "-50,00€"),),
        "28 ABR 2019" to listOf(
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("Amazon", "-50,00€"),
            TransactionsItem("Netflix", "-100,00€"),
            TransactionsItem("HBO", "-100,00€"),
            TransactionsItem("Supermercado y alimentación", "-100,00€"),
            TransactionsItem("Spotify", "-200,00€"),
            TransactionsItem("HBO", "-10,00€"),),),
        emptyList(),)


/**
 * Header for an associated card: date and large amount stacked on the left, and a contract label
 * with an optional value on the right. SpaceBetween pushes the two columns to opposite edges.
 * Every font size here is a dp value turned into sp through LocalDensity, so the text keeps the
 * same physical size whatever the user's font scale.
 */
@Composable
private fun AssociatedCard(associatedCard: SettlementHeaderItem.AssociatedCard) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.cardBackground)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = associatedCard.date,
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelOfThe"),
                color = AppColorPalette.color22,
                maxLines = 1,
                style = OneTextStyle.regular()
            )

            Text(
                text = associatedCard.amount.toAnnotated(),
                fontSize = with(LocalDensity.current) { 36.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelAmount"),
                maxLines = 1,
                style = OneTextStyle.medium()
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.card_settlement_onward_separator_capslock),
                fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelContract"),
                color = AppColorPalette.color45,
                maxLines = 1,
                style = OneTextStyle.bold()
            )

            // When contractPK is null, only the contract label is drawn and the right column has
            // no value line.
            associatedCard.contractPK?.let {
                Text(
                    text = it,
                    fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                    modifier = Modifier
                        .withTag("nextSettlementLabelContractValue"),
                    maxLines = 1,
                    style = OneTextStyle.medium()
                )
            }
        }

    }

}

/**
 * Builds the scrolling detail list and decides where the options bar appears. onItemClick receives
 * an Int from the options view, whether that bar is the pinned one or the sticky header inside the
 * list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardDetailNextSettlementCompose(
    model: CardNextSettlementComposeModel,
    onItemClick: (Int) -> Unit
){
    val state = rememberLazyListState()
    // List index up to which the options stay inside the list as a sticky header. It is 2 when
    // extraInfo is present and 1 otherwise.
    val optionsThreshold = if (model.extraInfo != null) 2 else 1

    // Wraps the first visible index as derived state, so the check below re-runs as the list
    // scrolls.
    val firstVisibleItem by remember {
        derivedStateOf { state.firstVisibleItemIndex }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Complements the check inside the list. Example: extraInfo is null, so the threshold is
        // 1; at index 0 or 1 the options live in the list, and once index 2 is first visible (2 >
        // 1) they are drawn here, above the list instead.
        if (firstVisibleItem > optionsThreshold) {
            // If options is null, nothing is pinned here even after scrolling past the threshold.
            model.options?.let { options ->
                OneShortcutsViewCompose(
                    options = options,
                    onItemClick = onItemClick,
                    tag = "nextSettlementOptions",
                )
            }
        }
        
        // The first three items are always emitted, in this fixed order, before the options
        // header.
        LazyColumn(state = state){
            item { StateContent(model).Content() }
            item { ChargeNoticeContent(model).Content() }
            item { StatusContent(model).Content() }

            // Uses the same index and threshold as the pinned check, so at any scroll position
            // only one of the two places holds the options.
            if (state.firstVisibleItemIndex <= optionsThreshold) {
                stickyHeader {
                    NextSettlementOptionsContent(
                        model = model,
                        onItemClick = onItemClick
                    ).Content()
                }
            }

            item { TotalAmountContent(model).Content() }

            // A null transactions map leaves the list ending at the total amount.
            model.transactions?.let {
                // Each map entry becomes a sticky date header followed by one row per transaction.
                // With the sample, "05 JUN 2019" pins above its 5 rows until the "04 JUN 2019"
                // header pushes it off.
                it.forEach { pair ->
                    stickyHeader {
                        TransactionDateContent(pair.key).Content()
                    }
                    val items = pair.value
                    items(items) { item ->
                        TransactionItem(item)
                    }
                }
            }
        }
    }
}

/**
 * Deferred-payment label: the localized template gets its VALUE placeholder replaced by the
 * option's description, followed by a smaller "more info" line. Both lines carry tags taken from
 * tag objects rather than string literals.
 */
@Composable
private fun DeferredPayment(deferredPayment: PaymentOption.DeferredPayment) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = StringLoader.getString(
                R.string.cards_next_settlement_next_settlement_deferred_payment,
                arrayOf(StringReplacement.of(StringReplacement.Placeholder.VALUE)
                    .setValue(deferredPayment.description))
            ),
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            modifier = Modifier
                .withTag(NextSettlementPaymentTypeDeferredPayment().tag.toString()),
            style = OneTextStyle.bold()
        )

        // Line height equals the 12 dp font size, so this line sits tighter than the matching line
        // in FixedFee, which uses 16 dp.
        Text(
            text = StringLoader.getString(R.string.button_text_more_info),
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            lineHeight = with(LocalDensity.current) { 12.dp.toSp() },
            modifier = Modifier
                .padding(top = 3.dp)
                .withTag(NextSettlementPaymentDescription().tag.toString()),
            style = OneTextStyle.bold()
        )
    }
}

/**
 * Fixed-fee label with the same layout as DeferredPayment. It differs in its string resource, its
 * tag and the 16 dp line height of the "more info" line.
 */
@Composable
private fun FixedFee(fixedFee: PaymentOption.FixedFee) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = StringLoader.getString(
                R.string.cards_next_settlement_next_settlement_fixed_fee,
                arrayOf(StringReplacement.of(StringReplacement.Placeholder.VALUE).setValue(fixedFee.description))
            ),
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            modifier = Modifier
                .withTag(NextSettlementPaymentTypeFixedFee().tag.toString()),
            style = OneTextStyle.bold()
        )

        Text(
            text = StringLoader.getString(R.string.button_text_more_info),
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            lineHeight = with(LocalDensity.current) { 16.dp.toSp() },
            modifier = Modifier
                .padding(top = 3.dp)
                .withTag(NextSettlementPaymentDescription().tag.toString()),
            style = OneTextStyle.bold()
        )
    }
}

/**
 * Header for a single card: date, amount and alias stacked on the left, with the card image on the
 * right. Its padding is 21 dp where AssociatedCard uses 16 dp, and it sets no vertical alignment,
 * so the row keeps the Row default of top alignment.
 */
@Composable
private fun SingleCard(singleCard: SettlementHeaderItem.SingleCard) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.cardBackground)
            .padding(21.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = singleCard.date,
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelOfThe"),
                color = AppColorPalette.color22,
                maxLines = 1,
                style = OneTextStyle.regular()
            )

            Text(
                text = singleCard.amount.toAnnotated(),
                fontSize = with(LocalDensity.current) { 36.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelAmount"),
                maxLines = 1,
                style = OneTextStyle.regular()
            )

            Text(
                text = singleCard.alias,
                fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                modifier = Modifier
                    .withTag("nextSettlementLabelAlias"),
                color = AppColorPalette.color45,
                maxLines = 1,
                style = OneTextStyle.bold()
            )
        }
        // The image takes a fixed 93 by 57 dp box. Padding comes before clip, so the 2 dp rounded
        // corners apply to the area inside the 0.5 dp inset. The URL is loaded as an absolute
        // address, with StringIds.cardPlaceholder passed as the placeholder.
        ImageLoader.composeImage(
            modifier = Modifier
                .withTag("imgCard")
                .width(93.dp)
                .height(57.dp)
                .padding(0.5.dp)
                .clip(RoundedCornerShape(2.dp)),
            url = singleCard.urlImageCard,
            placeholder = StringIds.cardPlaceholder,
            type = ImageManager.ResType.URL_ABSOLUTE
        )

    }
}
