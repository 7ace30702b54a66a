/*
 * Composable pieces for a product's history list: one row per entry, a looping loading animation,
 * and a section header. The entry row fills a data builder (title, icon, amount) and a decoration
 * builder (divider, icon background) and passes both to FlameTransactionListItem. The amount is
 * shown with its sign flipped. The three functions share no state, so a list can call them in any
 * order.
 */
package com.calnono.one.pl.ui.view.productdetails

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading as v
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.one.domain.model.common.AmountModel
import app.common.view.currencyStyleOf
import com.calnono.one.sendmoneyone.ui.extension.toAmountData
import resources.R
import MK.withCardBackground
import transactionlist.FlameTransactionListItem
import app.transactionlist.IconDecorationBuilder
import app.transactionlist.TransactionListItemAmountBuilder
import app.transactionlist.TransactionListItemDataBuilder
import app.transactionlist.TransactionListItemDecorationBuilder
import app.ui.wrapper.FlameImage

@Composable
fun DefaultProductHistoryEntry(
    icon: FlameImage,
    backgroundColor: Long,
    title: String,
    amount: AmountModel
) {
    FlameTransactionListItem(
        entryData = TransactionListItemDataBuilder().apply {
            withTitle(title.plainToAnnotatedString())
            withIcon(icon)
            withAmount(
                TransactionListItemAmountBuilder().apply {
                    // The sign is flipped before conversion, so a value of 25 is displayed as -25
                    // and a value of -25 as 25; copy builds a new model and leaves the caller's
                    // amount as it was.
                    withAmountData(amount.copy(value = -amount.value).toAmountData())
                    withHighLighted(false)
                    // The currency style follows the amount's own currency, so mixed-currency
                    // entries each format correctly.
                    withCurrencyStyle(amount.currency.currencyStyleOf())
                }.build()
            )
        }.build(),
        decoration = TransactionListItemDecorationBuilder().apply {
            // Each row draws its divider at the bottom, so consecutive rows stay separated without
            // a divider above the first one.
            withDividerMode(FlameTransactionDividerMode.BOTTOM)
            withIconDecoration(
                IconDecorationBuilder().apply {
                    // The Long colour is passed through unchanged to the icon's decoration.
                    withBackgroundColor(backgroundColor)
                }.build()
            )
        }.build()
    )
}

@Composable
fun DefaultProductHistoryLoader() {
    // The delegated composition is null until the raw resource has been parsed and is remembered
    // across recompositions, so the file is not reloaded on each pass.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader_animation))
    // The loader is padded 32dp above and below.
    LoaderPrimary(loader = {
        LottieAnimation(composition, iterations = LottieConstants.IterateForever)
    }, modifier = Modifier
        .padding(vertical = 32.dp))
}

@Composable
fun DefaultProductHistoryStickyHeader(title: String) {
    // The background is applied before the padding, so it also covers the 16dp side and top
    // insets; the semantics block marks the text as a heading for accessibility services.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .withCardBackground()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .semantics { v() },
        style = FlameConfigState.config.typography.titleFour(true)
    )
}
