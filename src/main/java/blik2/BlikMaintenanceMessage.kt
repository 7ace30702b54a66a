/*
 * Title and message text of a maintenance notice, compared by value.
 */
package blik2

data class BlikMaintenanceMessage(
    val title: String,
    val message: String
)
