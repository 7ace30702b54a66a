/*
 * Checks that ConditionValidator's result comes from its constructor condition, not from the typed
 * text. False yields Failure with errorMessage even for "100". True yields Valid for empty input,
 * or a Message carrying the second positional argument.
 */
package repayment.views

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

class ConditionValidatorTest {

    @Test
    fun `the repayment amount fails with its error whatever is typed while the caller's condition is false`() {
        assertEquals(Result2.Failure("Wrong amount"), ConditionValidator(false, errorMessage = "Wrong amount").validate("100"))
        assertEquals(Result2.Success(ValidationError.Valid), ConditionValidator(true, errorMessage = "Wrong amount").validate(""))
        assertEquals(Result2.Success(ValidationError.Message("OK")), ConditionValidator(true, "OK").validate("1"))
    }
}
