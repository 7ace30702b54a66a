/*
 * Holds a transfer form's recipient name and IBAN, each wrapped in Validatable with its own
 * validation error type and defaulting to Validatable(null) when not supplied.
 */
package app.transfer.model2

import app.validation.Validatable
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientNameValidationError

data class RecipientAccount(
    val recipientName: Validatable<String?, RecipientNameValidationError> = Validatable(null),
    val recipientIban: Validatable<String?, RecipientIbanValidationError> = Validatable(null)
)
