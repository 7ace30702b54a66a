/*
 * Requires a non-blank title of at most 140 characters. Blankness is checked first, so even 200
 * spaces give EMPTY, while 141 letters give TOO_LONG.
 */
package blik.phonetransfer.form

import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.TitleValidationError

class TitleValidator : Validator2<String, TitleValidationError> {

    override fun CyveRenV2FormViewState.validate(
        value: String
    ): TitleValidationError? {
        return when {
            value.isBlank() -> TitleValidationError.EMPTY
            value.length > 140 -> TitleValidationError.TOO_LONG
            else -> null
        }
    }

    companion object
}
