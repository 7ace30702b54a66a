/*
 * Turns each recipient-name validation error into its localized message text for the name input's
 * validation behaviours.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import androidx.compose.runtime.Composable
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientNameValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

internal object NameErrorMessage {

    @Composable
    fun messageFor(error: RecipientNameValidationError): String {
        // The single and multiple invalid-character cases load different messages. Both also make
        // the name field show its current characters. The when covers every value, and the loaded
        // text is returned as a plain String.
        return when (error) {
            RecipientNameValidationError.INVALID_CHAR ->
                StringLoader.getString(ResourceIds.nameInvalidChar)
            RecipientNameValidationError.INVALID_CHARS ->
                StringLoader.getString(ResourceIds.nameInvalidChars)
            RecipientNameValidationError.INVALID_LENGTH ->
                StringLoader.getString(ResourceIds.nameInvalidLength)
            RecipientNameValidationError.EMPTY ->
                StringLoader.getString(ResourceIds.nameEmpty)
        }.toString()
    }
}
