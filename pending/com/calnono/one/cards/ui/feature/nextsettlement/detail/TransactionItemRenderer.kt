/*
 * Draws one row of a lazy transaction list, with the name at the start, the amount at the end and
 * a faint divider below. The renderer holds the whole list and is called once per index, so the
 * lazy list's item count has to match items.size.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.calnono.one.cards.ui.feature.nextsettlement.TransactionsItem
import extensions.sLabelContentDescription
import extensions.toAnnotatedAmount
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

class TransactionItemRenderer(private val items: List<TransactionsItem>) {

    @Composable
    fun TransactionItem(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException instead of rendering an empty
        // row.
        val item = items[index]
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.color06)
                    .padding(start = 21.dp, end = 21.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the name to the start and the amount to the end. Both texts are
            // limited to one line, so a long name is cut off rather than wrapped.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The 12.dp size is converted to sp through the current density, so it does not
                // follow the user's font scale.
                Text(
                    text = item.transactionName,
                    modifier = Modifier.sLabelContentDescription("nextSettlementTransactionName"),
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    maxLines = 1,
                    style = OneTextStyle.regularTextStyle(),
                )
                Text(
                    text = item.transactionAmount.toAnnotatedAmount(),
                    modifier = Modifier.sLabelContentDescription("nextSettlementTransactionAmount"),
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    maxLines = 1,
                    style = OneTextStyle.regularTextStyle(),
                )
            }
            // Because the divider sits inside the Column's 21.dp horizontal padding, it stops
            // short of both edges. It uses color21 at 30% alpha.
            Divider(
                color = AppColorPalette.color21.copy(alpha = 0.3f),
            )
        }
    }
}
