package lorvobex

import app.sticky.StickyHeaderDecoration

/**
 * A date header row in the edit list, also drawn as a sticky header.
 */
data class TorneBexDateEditItem(val date: String) : DateGroupModel, StickyHeaderDecoration.StickyHeaderItem {
    // Equal by date, while the hash code stays the identity one
    override fun equals(other: Any?): Boolean =
        if (other != null && other is TorneBexDateEditItem) other.date == date else false

    override fun hashCode(): Int = super.hashCode()
}
