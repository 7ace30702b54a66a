/*
 * Recurring items under a header string resource, plus optional error text and a flag to show it.
 */
package app.blik.recurring3

import androidx.annotation.StringRes
import blik.recurring.BlikRecurringItem

data class BlikRecurringPaymentsSection<out T : BlikRecurringItem>(
    @StringRes val headerTextRes: Int,
    @StringRes val errorTextRes: Int?,
    val items: List<T>,
    val showError: Boolean,
)
