/*
 * Replaces the app-scope CardNumberFormatter binding with one that returns an HTML header section
 * for a PDF template. It fills in the localized cardholder label and the card number, and leaves
 * the Thymeleaf expressions for later rendering.
 */
package app.cards.options

import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import cardmask.CardNumberFormatter
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

// Keeps the Thymeleaf placeholders p1, p2 and t98 in the markup
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [CardNumberFormatter.CardNumberFormatterBinding::class]
)
class PdfHeaderTemplate @Inject constructor() : CardNumberFormatter {

    /**
     * holder does not affect the output, and cardNumber is inserted as given, with no masking in
     * this method.
     */
    override fun formatMaskedCard(stringLoader: LocalizedStrings, holder: CharSequence, cardNumber: CharSequence): String {
        // Inside this raw string ${'$'} emits a literal dollar sign, so the Thymeleaf expressions
        // pass through Kotlin templating untouched, while the stringLoader call and $cardNumber
        // are substituted when the method runs.
        return """        <section class="c-header c-header--border">
                        <div class="c-header__logo">
                             <img th:src="@{\${'$'}{t98}}" src="logo_san_pdf.png" alt="Example Bank"/>
                        </div>
                        <div class="c-header__info">
                            <div class="c-header__info-fullData">
                                <div class="c-header__info_data">
                                    <span th:text="\${'$'}{p2}" class="c-header__info_data--titular">${stringLoader.getString(
            ResourceIds2.resourceIdCardholder)}</span>
                                    <span th:text="\${'$'}{p1}" class="c-header__info_data--mgLeft">$cardNumber</span>
                                    </span>
                                </div>
                            </div>
                        </div>
                    </section>"""
    }
}
