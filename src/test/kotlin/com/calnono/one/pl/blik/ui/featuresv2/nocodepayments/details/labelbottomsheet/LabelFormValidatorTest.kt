/*
 * Runs the form validator's reduce on a state whose label carries an EMPTY error and whose
 * original label is "old", and returns the validated label.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import app.validation.Validatable
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

class LabelFormValidatorTest {

    private val validator = LabelFormValidatorFactory.newInstance(LabelValidatorFactory.get())

    private fun errorFor(label: String) = validator.reduce(
        UpdateLabelBaseViewState.initialState.copy(
            label = Validatable(label, UpdateLabelValidationError.EMPTY),
            originalLabel = "old",
        )
    ).label

    @Test
    fun validLabelClearsEarlierErrorAndKeepsValue() {
        // A valid label replaces the earlier EMPTY error with null and keeps its text.
        assertEquals(Validatable<String, UpdateLabelValidationError>("Shop", null), errorFor("Shop"))
    }

    @Test
    fun blankAndOverlongLabelsGiveTheirErrors() {
        // A label of whitespace only counts as empty.
        assertEquals(UpdateLabelValidationError.EMPTY, errorFor("   ").error)
        // 70 characters pass and 71 fail, so the limit is 70 inclusive.
        assertEquals(null, errorFor("a".repeat(70)).error)
        assertEquals(UpdateLabelValidationError.TOO_LONG, errorFor("a".repeat(71)).error)
    }
}
