/*
 * Immutable value for one frequent-dates entry: a name, two range strings, an icon, a test tag and
 * optional descriptions.
 */
package app.ui.popular

import app.ui.wrapper.FlameImage

internal data class FrequentDatesItem(
    val name: String,
    val firstDateRange: String,
    val secondDateRange: String,
    val icon: FlameImage,
    val testTag: String,
    val firstDateRangeContentDescription: String?,
    val secondDateRangeContentDescription: String?
)
