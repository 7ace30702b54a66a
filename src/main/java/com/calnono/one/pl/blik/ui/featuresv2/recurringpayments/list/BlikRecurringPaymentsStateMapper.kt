/*
 * Builds the three sections of the recurring payments list: awaiting confirmation, active and
 * inactive. Each section is null when there is nothing to show.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import blik.recurring.BlikRecurringPaymentItem
import blik.recurring.BlikRecurringTransactionItem
import resources.ResourceIds
import app.blik.recurring3.BlikRecurringPaymentsSection
import app.blik.recurring3.BlikRecurringPaymentsSections

fun map(
    awaitingConfirmationItems: List<BlikRecurringTransactionItem>,
    activeItems: List<BlikRecurringPaymentItem>,
    inactiveItems: List<BlikRecurringPaymentItem>,
    showAwaitingConfirmationItemsError: Boolean,
    showActiveItemsError: Boolean,
): BlikRecurringPaymentsSections = BlikRecurringPaymentsSections(
    awaitingConfirmation = BlikRecurringPaymentsSection(
        headerTextRes = ResourceIds.awaitingConfirmationTitle,
        errorTextRes = ResourceIds.awaitingConfirmationDescription,
        items = awaitingConfirmationItems,
        showError = showAwaitingConfirmationItemsError,
    ).takeUnless {
        // The section is kept when it has an error even if it has no items. For example, an empty
        // list with showAwaitingConfirmationItemsError set to true still yields a section that
        // shows its error text.
        awaitingConfirmationItems.isEmpty() && !showAwaitingConfirmationItemsError
    },
    active = BlikRecurringPaymentsSection(
        headerTextRes = ResourceIds.activeTitle,
        errorTextRes = ResourceIds.activeDescription,
        items = activeItems,
        showError = showActiveItemsError,
    ).takeUnless {
        // Same rule as above, applied to the active items and showActiveItemsError.
        activeItems.isEmpty() && !showActiveItemsError
    },
    inactive = BlikRecurringPaymentsSection(
        headerTextRes = ResourceIds.inactiveTitle,
        errorTextRes = null,
        items = inactiveItems,
        showError = false,
    ).takeUnless {
        // The inactive section has no error text and no error flag, so it is dropped whenever its
        // list is empty.
        inactiveItems.isEmpty()
    },
)
