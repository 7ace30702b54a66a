package inputvalidation

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

/**
 * The fixed-length field rule: a value is valid only when empty or exactly maxLength long (then with the success
 * message, if any; otherwise the error message), and once the last check found it valid, typing past maxLength keeps
 * the previous text while deleting still goes through.
 */
class MaxLengthInputHandlerTest {

    @Test
    fun aFullValidValueStopsFurtherTyping() {
        val handler = MaxLengthInputHandler(4, successMessage = "ok", errorMessage = "four digits")
        assertEquals(Result2.Success(ValidationError.Message("ok")), handler.validate("1234"))
        assertEquals("1234", handler.filter("1234", "12345"))
        assertEquals("123", handler.filter("1234", "123"))
    }

    @Test
    fun aShortValueIsInvalidAndDoesNotBlockTyping() {
        val handler = MaxLengthInputHandler(4, errorMessage = "four digits")
        assertEquals(Result2.Failure("four digits"), handler.validate("123"))
        assertEquals("12345", handler.filter("1234", "12345"))
        assertEquals(Result2.Success(ValidationError.Valid), handler.validate(""))
        assertEquals(Result2.Failure(""), MaxLengthInputHandler(2).validate("1"))
    }
}
