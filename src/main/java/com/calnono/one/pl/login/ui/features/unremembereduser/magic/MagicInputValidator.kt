package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

class MagicInputValidator(
    private val magicValidator: MagicValidator,
    override val errorMessage: String? = null,
    override val successMessage: String? = null
) : InputHandler {

    /**
     * Any state other than VALID counts as a failure. The specific reason is dropped, so
     * resultFor sees only pass or fail.
     */
    override fun validate(text: String): Result2<ValidationError, String> {
        val isValid = magicValidator.validate(text) == MagicValidationState.VALID
        return resultFor(isValid)
    }
}
