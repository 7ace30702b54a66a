/*
 * Checks the account label reducer built by its provider over the validator factory. Reducing
 * recomputes the label's validation error and leaves every other state field unchanged.
 */
package app.accountlabel

import app.validation.Validatable
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountLabelStateReducerTest {

    private val reducer = AccountLabelReducerProvider(AccountLabelValidatorFactory).get()

    /**
     * Reduces a state whose label has no error and returns the error the reducer sets.
     */
    private fun errorFor(label: String) =
        reducer.reduce(UpdateLabelBaseViewState(Validatable(label), "old", false, true)).label.error

    @Test
    fun reduceValidatesTheLabelAndKeepsTheRestOfTheState() {
        val state = UpdateLabelBaseViewState(Validatable("Savings", UpdateLabelValidationError.EMPTY), "old", true, true)
        // The stale EMPTY error on a valid label is cleared to null.
        assertEquals(state.copy(label = Validatable("Savings", null)), reducer.reduce(state))
    }

    @Test
    fun blankIsEmptyBeforeLengthAndOver20IsTooLong() {
        // Twenty-five spaces give EMPTY rather than TOO_LONG, so blankness is judged before
        // length.
        assertEquals(UpdateLabelValidationError.EMPTY, errorFor(" ".repeat(25)))
        assertEquals(null, errorFor("a".repeat(20)))
        // Twenty characters pass; twenty-one are too long.
        assertEquals(UpdateLabelValidationError.TOO_LONG, errorFor("a".repeat(21)))
    }
}
