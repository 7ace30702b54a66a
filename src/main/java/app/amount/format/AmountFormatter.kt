/*
 * Formats amount models as currency text, and spreads a digit string out into single characters
 * joined by a separator.
 */
package app.amount.format

import accessibility.formatCurrency
import com.calnono.one.domain.model.common.AmountModel
import java.math.RoundingMode

object AmountFormatter {
  private fun chunkString(value: String, groupSize: Int): List<String> {
    return value.replace(" ", "").chunked(groupSize)
  }

  /**
   * With twoDecimals false, Int.MAX_VALUE is passed as the fraction-digit limit; with it true, the
   * limit is 2.
   */
  fun formatAmount(value: AmountModel, twoDecimals: Boolean = false): String {
    return formatCurrency(
        value = value.value,
        currencyCode = value.currency.code,
        maximumFractionDigits = if (twoDecimals) 2 else Int.MAX_VALUE,
        roundingMode = RoundingMode.HALF_EVEN
    )
  }

  /**
   * Spaces are removed first, so "12 34" with the default separator becomes "1 2 3 4".
   */
  fun joinGroups(value: String, separator: String = " "): String {
    return chunkString(value, 1).joinToString(separator)
  }
}
