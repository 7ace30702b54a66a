package app.mapping

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats the amount with two decimal places (rounded down), left-padded with zeros to 13 characters.
 */
fun BigDecimal.formatAmount(): String {
    val formatted = setScale(2, RoundingMode.DOWN).toPlainString()
    // Amounts are cut, not rounded, to two decimals: 12.349 becomes 0000000012.34.
    val padding = "0".repeat(13 - formatted.length)
    return padding + formatted
}
