/*
 * Formats card numbers and IBANs for display. Card numbers are reduced to their last four
 * characters inside a localized string, and IBANs are split into groups of four.
 */
package navigation.options2

import app.feature.common.CardMaskFormatter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Replaces CardMaskFormatter.MaskingFormatterImpl, so this is the CardMaskFormatter injected in
 * AppScope.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [CardMaskFormatter.MaskingFormatterImpl::class]
)
class MaskingFormatter(private val stringLoader: LocalizedStrings) : CardMaskFormatter {

    /**
     * Example: "1234567812345678" gives "*5678" in the MaskedCardNumber text. An input shorter
     * than four characters is kept whole, so "12" gives "*12".
     */
    override fun maskCardNumber(cardNumber: String): CharSequence =
        stringLoader.getString(
            ResourceIds2.MaskedCardNumber,
            StringReplacement.forValue().withText("*${cardNumber.takeLast(4)}")
        )

    // Inserts a space after every group of four characters
    override fun maskIban(iban: String): String = iban.replace("(.{4})".toRegex(), "$1 ")
}
