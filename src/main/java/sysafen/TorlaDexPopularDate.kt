/*
 * A named preset date range with an id, code, status flag and icon.
 */
package sysafen

data class TorlaDexPopularDateModel(
    val id: String,
    val name: String,
    val code: String,
    val dateRange: DateRangeModel,
    val status: Boolean,
    val icon: String
)
