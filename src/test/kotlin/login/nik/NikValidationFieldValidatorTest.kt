/*
 * Wraps a NIK validator that reports anything shorter than ten characters as too short, then
 * checks how NikValidationFieldValidator turns that state into a result. A valid NIK gives a
 * Success holding the success message. A short one gives a Failure holding the error message.
 */
package login.nik

import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.NikValidationState
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.NikValidator
import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

class NikValidationFieldValidatorTest {
    private val validator = NikValidationFieldValidator(
        object : NikValidator {
            override fun validate(nik: String) =
                if (nik.length < 10) NikValidationState.TOO_SHORT_NIK else NikValidationState.VALID
        },
        errorMessage = "Wrong NIK",
        successMessage = "NIK ok"
    )

    @Test
    fun onlyAValidNikPassesTheField() {
        assertEquals(Result2.Success(ValidationError.Message("NIK ok")), validator.validate("1234567890"))
        assertEquals(Result2.Failure("Wrong NIK"), validator.validate("123"))
    }
}
