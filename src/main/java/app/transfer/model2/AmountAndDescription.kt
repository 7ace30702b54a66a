/*
 * Holds a transfer form's amount and description, each wrapped in Validatable with its own
 * validation error type and defaulting to Validatable(null) when not supplied.
 */
package app.transfer.model2

import app.validation.Validatable
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.DescriptionValidationError
import java.math.BigDecimal

data class AmountAndDescription(
    val amount: Validatable<BigDecimal?, AmountValidationError> = Validatable(null),
    val description: Validatable<String?, DescriptionValidationError> = Validatable(null)
)
