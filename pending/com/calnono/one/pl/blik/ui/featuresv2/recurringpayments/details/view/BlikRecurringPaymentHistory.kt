/*
 * Adds a recurring-payment history section to a lazy list: one header row with a title, then a
 * sticky header for each date item and a row for each transaction item. The title shows the
 * transaction count only when no more history is loading. Below the title it shows a loading
 * indicator or an error alert. Each transaction row keeps in local state the icon background
 * colour reported by the merchant icon loader.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.blik.recurring2.BlikRecurringPaymentHistoryTransactionItem
import paymenthistory.PaymentHistoryDateItem
import app.blik.recurring2.PaymentHistoryItem
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.pl.ui.view.productdetails.DefaultProductHistoryLoader
import com.calnono.one.pl.ui.view.productdetails.DefaultProductHistoryStickyHeader
import com.calnono.one.pl.ui.view.productdetails.ProductHistoryEntry
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.res2.DrawableIds
import accessibility.toAnnotatedString
import merchant.rememberBlikMerchantIcon

@Composable
private fun HistoryHeader(count: Int, hasMore: Boolean, hasAlert: Boolean) {
    // The count is added only once loading has finished; for example, three transactions with
    // hasMore false give the title followed by (3).
    val title = StringLoader.getString(ResourceIds.recurringPaymentHistoryTitle).let {
        if (!hasMore) "$it ($count)" else it
    }

    Column(modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp)) {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            style = FlameConfigState.config.typography.sectionHeader(true)
        )
        // hasMore is checked before hasAlert, so the error alert appears only when nothing more is
        // loading; with both false, nothing is drawn under the title.
        when {
            hasMore -> DefaultProductHistoryLoader()
            hasAlert -> FlameAlert(
                flameAlertData = AlertDataBuilder()
                    .setText(text = StringLoader.getString(ResourceIds.recurringPaymentHistoryError).toAnnotatedString())
                    .build(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp, horizontal = 0.dp),
                decoration = AlertDecoration.Error
            )
        }
    }
}

@Composable
private fun HistoryEntry(item: BlikRecurringPaymentHistoryTransactionItem) {
    // Background colour reported back by the merchant icon loader
    var iconBackground by remember { mutableStateOf(Color.Transparent) }
    // The loader callback sets iconBackground, which recomposes this row with the reported colour.
    ProductHistoryEntry(
        rememberBlikMerchantIcon(item.iconUrl, DrawableIds.merchantIconPlaceholder, { iconBackground = it }),
        iconBackground,
        item.title,
        item.amount
    )
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.recurringPaymentHistoryItems(
    items: List<PaymentHistoryItem>,
    hasMore: Boolean,
    hasAlert: Boolean
) {
    // The header is always the first item, even when items is empty; its count is then zero.
    item {
        // Date items are not counted.
        HistoryHeader(
            count = items.filterIsInstance<BlikRecurringPaymentHistoryTransactionItem>().size,
            hasMore = hasMore,
            hasAlert = hasAlert
        )
    }
    items.forEach {
        // Items that are neither dates nor transactions add no row; dates and ids serve as keys,
        // so they must be unique within the list.
        when (it) {
            is PaymentHistoryDateItem ->
                stickyHeader(key = it.date, contentType = ListContentType.DATE) {
                    DefaultProductHistoryStickyHeader(it.date)
                }
            is BlikRecurringPaymentHistoryTransactionItem -> item(key = it.id, contentType = ListContentType.TRANSACTION) { HistoryEntry(it) }
        }
    }
}
