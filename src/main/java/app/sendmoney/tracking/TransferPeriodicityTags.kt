/*
 * Wraps a single default string tag in a data class.
 */
package app.sendmoney.tracking

data class TransferPeriodicityTags(
    val periodicity: String = "periodicity"
)
