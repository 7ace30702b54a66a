package accessibility

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/**
 * Format currency value
 * @param value the value to be formatted
 * @param currencyCode the ISO currency code; the locale's default currency is kept when it is not valid
 * @param maximumFractionDigits the number of digits
 * @param roundingMode the rounding mode used
 * @return formatted value, prefixed with a non-breaking hyphen when negative
 */
fun formatCurrency(
    value: BigDecimal,
    currencyCode: String,
    maximumFractionDigits: Int = 2,
    roundingMode: RoundingMode = RoundingMode.DOWN
): String {
    // Uses the default locale's currency pattern and currency; only a valid code replaces the
    // currency.
    val moneyFormat = NumberFormat.getCurrencyInstance()
    // An unknown code throws, which turns into null here, so the locale's currency is kept.
    val currency = runCatching {
        Currency.getInstance(currencyCode)
    }.getOrNull()

    if (currency != null) {
        moneyFormat.currency = currency
    }
    moneyFormat.roundingMode = roundingMode
    moneyFormat.maximumFractionDigits = maximumFractionDigits
    // The amount is formatted without its sign, and a non-breaking hyphen is added so the sign
    // cannot wrap apart from the amount. The sign comes from the value before rounding. With the
    // defaults, -12.349 in en_US gives "‑$12.34".
    return value
        .abs()
        .let { moneyFormat.format(it) }
        .let { formatted ->
            if (value.signum() < 0) "\u2011$formatted" else formatted
        }
}
