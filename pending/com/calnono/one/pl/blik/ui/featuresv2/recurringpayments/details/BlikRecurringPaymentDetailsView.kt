/*
 * Renders the recurring-payment details screen as one scrolling list: a pager of payments, then a
 * shortcuts row for the selected payment, then that payment's history entries. All data comes from
 * the passed view state, and every user action goes out through the three callbacks, so the
 * composable keeps no state of its own.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.view.recurringPaymentHistoryItems
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentState
import blik.recurring.ui.BlikRecurringPaymentPager
import blik.recurring.ui.BlikRecurringPaymentShortcuts
import blik.recurringpayments.BlikRecurringPaymentDetailsViewState
import blik.recurring.BlikRecurringPaymentItem

@Composable
fun BlikRecurringPaymentDetailsView(
    state: BlikRecurringPaymentDetailsViewState,
    onItemClick: (BlikRecurringPaymentItem) -> Unit,
    onCancelClick: () -> Unit,
    onChangeAliasClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .background(FlameConfigState.config.theme.background),
        contentPadding = PaddingValues(
            top = 8.dp
        )
    ) {
        item {
            // The pager gets a null selectedId when no payment is selected.
            BlikRecurringPaymentPager(
                recurringPaymentList = state.recurringPaymentItems,
                selectedId = state.selectedRecurringPayment?.id,
                onItemClick = onItemClick
            )
        }
        item {
            // Shortcuts are active only when a payment is selected and its state is ACTIVE; a null
            // selection gives false.
            BlikRecurringPaymentShortcuts(
                isActive = state.selectedRecurringPayment?.state == BlikRecurringPaymentState.ACTIVE,
                onCancelClick = onCancelClick,
                onChangeAliasClick = onChangeAliasClick
            )
        }
        // Called inside the LazyColumn scope after the two fixed items, so history rows always
        // follow the pager and shortcuts; the loading and error flags are passed through
        // unchanged.
        recurringPaymentHistoryItems(
            items = state.historyItems,
            isLoading = state.historyLoading,
            error = state.historyError
        )
    }
}
