/*
 * Form state for recipient name and IBAN, each a Validatable tied to its own validation error
 * type. Both default to Validatable(null), so a new instance starts with no name and no IBAN.
 */
package zus.transfer3

import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientNameValidationError
import app.validation.Validatable

data class RecipientAccount(
    val recipientName: Validatable<String?, RecipientNameValidationError> = Validatable(null),
    val recipientIban: Validatable<String?, RecipientIbanValidationError> = Validatable(null)
)
