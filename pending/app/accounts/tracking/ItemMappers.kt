/*
 * Converts account items from the home list and the carousel into AccountHomeTrackerItem values
 * that carry only an alias. Items with no usable name yield null, which the homeTrackerItem setter
 * ignores.
 */
package app.accounts.tracking

import accounts.AccountHomeItem
import accounts.carousel.AccountCarouselItem
import app.common.view.toStringOrEmpty

/**
 * Only the two listed home item types map, and a missing account name becomes an empty alias.
 */
fun AccountHomeItem.flameToTrackerItem(): AccountHomeTrackerItem? = when (this) {
    is AccountHomeItem.RegularAccountHomeCarousel -> AccountHomeTrackerItem(accountName?.displayString.toStringOrEmpty())
    is AccountHomeItem.NotOperativeAccountHome -> AccountHomeTrackerItem(accountName?.displayString.toStringOrEmpty())
    else -> null
}

fun AccountCarouselItem.toTrackerItem(): AccountHomeTrackerItem? = alias?.let {
    AccountHomeTrackerItem(it)
}
