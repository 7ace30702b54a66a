/*
 * Checks how DateInputValidator reports a date that cannot exist, depending on focus, with
 * TalkBack on and error display on.
 */
package app.validation.date

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

class DateInputValidatorTest {

    /**
     * Each value passed to the isError callback, in call order.
     */
    private val errors = mutableListOf<Boolean>()

    private fun validator(focused: Boolean) = DateInputValidator(
        errorMessage = "Wrong date", minDate = null, maxDate = null, focused = focused,
        isTalkBackEnabled = true, showError = true, isError = { errors += it }
    )

    @Test
    fun impossibleDateShowsErrorMessageUnlessPickerOpenWithTalkBack() {
        assertEquals(Result2.Failure("Wrong date"), validator(focused = false).validate("31/04/2024"))
        // When focused, the same impossible date passes as Valid, and the errors list then shows
        // the callback got true for the unfocused call and false for this one.
        assertEquals(Result2.Success(ValidationError.Valid), validator(focused = true).validate("31/04/2024"))
        assertEquals(listOf(true, false), errors)
    }
}
