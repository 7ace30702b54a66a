/*
 * Checks an account label: a blank value gives EMPTY, an over-long value gives TOO_LONG, and
 * anything else yields null. The view state receiver is not read.
 */
package app.accountlabel

import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelValidationError

internal class AccountLabelValidator : LabelValidator<String, UpdateLabelValidationError> {
    override fun UpdateLabelBaseViewState.validate(
        value: String,
    ): UpdateLabelValidationError? =
        when {
            // Checked first, so a string of 25 spaces reports EMPTY rather than TOO_LONG.
            value.isBlank() -> UpdateLabelValidationError.EMPTY
            // A length of 20 passes and a length of 21 fails.
            value.length > MAX_LABEL_LENGTH -> UpdateLabelValidationError.TOO_LONG
            else -> null
        }

    companion object {
        private const val MAX_LABEL_LENGTH = 20
    }
}
