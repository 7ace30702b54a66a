/*
 * Rate table header where endDate may be null and isSelected is mutable.
 */
package exchange.rates

data class ExTableModel(
    val tableNo: String,
    val startTime: String,
    val startDate: String,
    val endDate: String?,
    var isSelected: Boolean = false
)
