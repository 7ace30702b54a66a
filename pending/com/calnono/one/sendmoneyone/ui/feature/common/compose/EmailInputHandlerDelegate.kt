/*
 * Checks an email string: empty text returns a result holding the empty-field error, otherwise the
 * whole text must match the shared email pattern and the match flag is passed to toResult.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import input.InputHandler
import input.ValidationError
import com.calnono.one.domain.common.utils.EmailUtils
import data.result.Result2

private data class EmailInputHandlerDelegate(
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {

    override fun validateEmail(text: String): Result2<ValidationError, String> {
        return if (text.isEmpty()) {
            Result2.Success(ValidationError.EmptyField)
        } else {
            EmailUtils.EMAIL_ADDRESS_PATTERN
                .toRegex()
                .let { it.matches(text) }
                .let { toResult(it) }
        }
    }
}
