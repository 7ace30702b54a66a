/*
 * Maps each recipient name validation error to its localized message for recipientNameView. The
 * when is an expression, so every RecipientNameValidationError constant must have a branch.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.runtime.Composable
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientNameValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

/**
 * INVALID_CHAR and INVALID_CHARS get separate messages; recipientNameView checks these same two
 * values to set hasInvalidChars.
 */
internal val recipientNameErrorMessage: @Composable (RecipientNameValidationError) -> String = { error ->
    val message = when (error) {
        RecipientNameValidationError.INVALID_CHAR -> StringLoader.getString(ResourceIds.text_error_name_invalid_char)
        RecipientNameValidationError.INVALID_CHARS -> StringLoader.getString(ResourceIds.text_error_name_invalid_chars)
        RecipientNameValidationError.INVALID_LENGTH -> StringLoader.getString(ResourceIds.text_error_name_invalid_length)
        RecipientNameValidationError.EMPTY -> StringLoader.getString(ResourceIds.text_error_name_empty)
    }
    message.toString()
}
