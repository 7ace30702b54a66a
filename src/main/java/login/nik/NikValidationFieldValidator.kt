/*
 * Adapts a NikValidator to the InputHandler contract and passes its optional error and success
 * messages through unchanged.
 */
package login.nik

import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.NikValidationState
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.NikValidator
import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

class NikValidationFieldValidator(
    private val nikValidator: NikValidator,
    override val errorMessage: String? = null,
    override val successMessage: String? = null
) : InputHandler {

    /**
     * Only NikValidationState.VALID counts as success; every other state goes to resultFor as
     * false.
     */
    override fun validate(text: String): Result2<ValidationError, String> =
        resultFor(nikValidator.validate(text) == NikValidationState.VALID)
}
