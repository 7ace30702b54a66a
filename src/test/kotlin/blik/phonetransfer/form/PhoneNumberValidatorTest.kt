/*
 * Validates phone numbers with PhoneNumberValidator on a form state with the Polish 48 prefix and
 * live validation on.
 */
package blik.phonetransfer.form

import app.validation.Validatable
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.PhoneNumberValidationError
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import contacts2.PhoneNumberParser
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberValidatorTest {

    private val validator = PhoneNumberValidator(PhoneNumberParser())

    private fun check(number: String): PhoneNumberValidationError? {
        val state = CyveRenV2FormViewState(
            bankAccount = null,
            isBankAccountSelectionEnabled = false,
            recipient = Validatable(""),
            phoneNumberPrefix = PhoneNumberPrefix("PL", "Poland", "48", 9, 9),
            phoneNumber = Validatable(number),
            amount = Validatable(null),
            title = Validatable(""),
            isLiveValidationEnabled = true,
        )
        // validate is an extension on the form state, reachable only inside the validator's scope.
        return with(validator) { state.validate(number) }
    }

    @Test
    fun aPolishNumberMustBeGivenAndNineDigitsLong() {
        // A blank string counts as empty.
        assertEquals(PhoneNumberValidationError.EMPTY, check(" "))
        assertEquals(PhoneNumberValidationError.TOO_SHORT, check("60010"))
        // Ten digits give INVALID rather than a separate too-long error, while the five digits
        // above give TOO_SHORT.
        assertEquals(PhoneNumberValidationError.INVALID, check("6001002001"))
        assertEquals(null, check("600100200"))
    }
}
