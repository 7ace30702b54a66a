/*
 * Turns each account-number validation error into its localized message text for the recipient
 * account input's validation behaviours.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import androidx.compose.runtime.Composable
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

internal object IbanErrorMessage {

    @Composable
    fun messageFor(error: RecipientIbanValidationError): String {
        // The when covers every error value, so adding a new error fails to compile until it gets
        // a message. The loaded string is converted to a plain String.
        return when (error) {
            RecipientIbanValidationError.EMPTY ->
                StringLoader.getString(ResourceIds.ibanEmpty)
            RecipientIbanValidationError.INVALID ->
                StringLoader.getString(ResourceIds.ibanInvalid)
            RecipientIbanValidationError.NOT_ZUS_IBAN ->
                StringLoader.getString(ResourceIds.ibanNotZus)
        }.toString()
    }
}
