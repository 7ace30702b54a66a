/*
 * Maps each IBAN validation error to its localized message for ibanRecipientView. Because the when
 * is used as an expression, it must cover every RecipientIbanValidationError constant, so a new
 * constant needs a branch here.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.runtime.Composable
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

/**
 * The loaded string is converted with toString before it is returned to validationRules.
 */
internal val recipientIbanErrorMessage: @Composable (RecipientIbanValidationError) -> String = { error ->
    val message = when (error) {
        RecipientIbanValidationError.EMPTY -> StringLoader.getString(ResourceIds.text_error_iban_empty)
        RecipientIbanValidationError.INVALID -> StringLoader.getString(ResourceIds.text_error_iban_invalid)
        RecipientIbanValidationError.NOT_ZUS_IBAN -> StringLoader.getString(ResourceIds.text_error_iban_not_zus)
    }
    message.toString()
}
