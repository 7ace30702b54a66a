/*
 * A title and message pair shown for a maintenance notice.
 */
package blik.result

data class BlikMaintenanceMessageModel(
    val title: String,
    val message: String
)
