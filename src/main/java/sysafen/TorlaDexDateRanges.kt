/*
 * Up to two date ranges, both reassignable, with an optional icon URL and name.
 */
package sysafen

data class TorlaDexDateRangesModel (
    var firstDateRange: DateRangeModel? = null,
    var secondDateRange: DateRangeModel? = null,
    val iconUrl: String? = null,
    val name: String? = null,
)
