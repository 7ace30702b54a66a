/*
 * Limits the recipient name to 127 characters, so an empty name passes and 128 characters give
 * TOO_LONG. The form state is not consulted.
 */
package blik.phonetransfer.form

import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.RecipientValidationError

class RecipientValidator : Validator2<String, RecipientValidationError> {

    override fun CyveRenV2FormViewState.validate(
        value: String
    ): RecipientValidationError? {
        return if (value.length > 127) RecipientValidationError.TOO_LONG else null
    }

    companion object
}
