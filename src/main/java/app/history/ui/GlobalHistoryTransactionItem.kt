package app.history.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * Immutable history row for one transaction, holding its icon, texts, amount and balance figures,
 * badge and accessibility descriptions. Equality ignores every field except lp and
 * contentDescription, so two rows compare equal even when their amounts or badges differ.
 */
@Immutable
data class GlobalHistoryTransactionItem(
    val lp: Long,
    @DrawableRes
    val iconRes: Int,
    val header: String,
    val description: String,
    val amount: FiguresAmount,
    val balance: FiguresAmount,
    val badge: BadgeData,
    val balanceContentDescription: String,
    val contentDescription: String,
) : GlobalHistoryItem {

    // Equal by lp and content description only; the hash code stays identity-based.
    override fun equals(other: Any?): Boolean =
        other != null && other is GlobalHistoryTransactionItem &&
            other.lp == lp && other.contentDescription == contentDescription

    override fun hashCode(): Int = super.hashCode()
}
