/*
 * Supplies fixed currency format flags, digit limits and one anchored character-class pattern to
 * the app scope as its CurrencyFormatSettings binding. Every flag is true, and the same pattern
 * string is repeated across all six string properties.
 */
package app.settings2

import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatSettings
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class ValidationPatternSettings : CurrencyFormatSettings {

    override val isShowSymbol: Boolean = true
    override val isShowCode: Boolean = true
    override val isAbbreviated: Boolean = true
    override val isGroupingEnabled: Boolean = true
    override val isSymbolSpaced: Boolean = true
    override val isNegativeParentheses: Boolean = true
    override val minimumFractionDigits: Int = 40
    override val maximumFractionDigits: Int = 20
    override val minimumIntegerDigits: Int = 40
    override val maximumIntegerDigits: Int = 40
    /**
     * Anchored with ^ and $ and repeated with *, so it accepts a whole string made only of the
     * listed letters, digits, space and the punctuation - . : , ; / &, and it also accepts the
     * empty string.
     */
    override val displayName: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
    override val positivePrefix: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
    override val positiveSuffix: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
    override val negativeSuffix: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
    override val maxLength: Int = 20
    override val suffixText: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
    override val decimalPlaces: Int = 40
    override val timeZoneId: String = "^([0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-.:,;\\/& ]*)$"
}
