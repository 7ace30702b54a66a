package com.calnono.one.pl.login.ui.features.velrero

import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

/**
 * validate never reads its text argument. Its outcome is fixed when the instance is built, so a
 * new instance is needed to change it.
 */
class VelreRoMessage(
    override val errorMessage: String? = null,
    override val successMessage: String? = null
) : InputHandler {

    // The input counts as valid exactly when no error message is set.
    override fun validate(text: String): Result2<ValidationError, String> = resultFor(errorMessage == null)
}
