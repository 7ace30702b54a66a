/*
 * Maintenance notice text in which the title and the message may each be null.
 */
package blik3

data class BlikBeforeMaintenance(
    val title: String?,
    val message: String?,
)
