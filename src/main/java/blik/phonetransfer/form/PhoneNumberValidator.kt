/*
 * Checks a phone number entry in a fixed order and reports only the first rule that fails: blank,
 * then shorter than the selected prefix's minimum length, then unparseable.
 */
package blik.phonetransfer.form

import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.PhoneNumberValidationError
import contacts2.PhoneNumberParser

class PhoneNumberValidator(
    private val phoneNumberParser: PhoneNumberParser,
) : Validator2<String, PhoneNumberValidationError> {

    override fun CyveRenV2FormViewState.validate(
        value: String
    ): PhoneNumberValidationError? {
        val context = this
        return when {
            value.isBlank() -> PhoneNumberValidationError.EMPTY
            value.length < context.phoneNumberPrefix.minNumberLength -> PhoneNumberValidationError.TOO_SHORT
            // Parses the receiver's fullPhoneNumber rather than value, so value must be the
            // receiver's own phoneNumber for the result to match.
            phoneNumberParser.toPhoneNumber(context.fullPhoneNumber) == null -> PhoneNumberValidationError.INVALID
            else -> null
        }
    }
}
