/*
 * Declares masked card text formatting from a holder and a card number, with an abstract binding
 * stub contributed to the app scope.
 */
package cardmask

import injection.config.AppScope
import app.resources5.LocalizedStrings
import com.squareup.anvil.annotations.ContributesBinding

interface CardNumberFormatter {
    fun formatMaskedCard(stringLoader: LocalizedStrings, holder: CharSequence, cardNumber: CharSequence): String

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class CardNumberFormatterBinding : CardNumberFormatter
}
