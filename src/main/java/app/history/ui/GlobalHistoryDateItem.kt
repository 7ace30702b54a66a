package app.history.ui

import app.sticky.StickyHeaderDecoration

/**
 * Date header row in the history list, also used as a sticky header.
 */
data class GlobalHistoryDateItem(val date: String) :
    GlobalHistoryItem, StickyHeaderDecoration.StickyHeaderItem {

    // Equal by date only; the hash code stays identity-based.
    override fun equals(other: Any?): Boolean =
        other != null && other is GlobalHistoryDateItem && other.date == date

    override fun hashCode(): Int = super.hashCode()
}
