/*
 * Supplies masking settings and formatting methods that return their input unchanged by default;
 * the injected implementation overrides nothing, so it runs these defaults.
 */
package app.feature.common

import app.activity.result.QuavaVio2
import injection.config.AppScope
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

internal interface MaskingFormatter {

    val maskLength: Int get() = QuavaVio2.maskLength
    val visibleDigits: Int get() = ResourceIds2.visible_digits

    fun cardNumberVisibleDigitsMask(cardNumber: String): CharSequence = cardNumber

    fun maskIban(iban: String): String = iban

    /**
     * Anvil binds this class as the MaskingFormatter, and its AppScope annotation gives one
     * instance per AppScope component.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class MaskingFormatterImpl @Inject constructor() : MaskingFormatter
}
