/*
 * Checks a label string and returns an error, or null when the label is valid.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelValidationError

internal class LabelValidator : LabelValidationRule<String, UpdateLabelValidationError> {

    override fun UpdateLabelBaseViewState.validate(
        label: String,
    ): UpdateLabelValidationError? {
        return when {
            // Checked first, so whitespace-only text such as "   " gives EMPTY and never reaches
            // the length check.
            label.isBlank() -> UpdateLabelValidationError.EMPTY
            // A 70-character label passes, and one of 71 characters gives TOO_LONG.
            label.length > 70 -> UpdateLabelValidationError.TOO_LONG
            else -> null
        }
    }
}
