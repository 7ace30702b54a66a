/*
 * Form state for amount and description, each wrapped in a Validatable tied to its own validation
 * error type. Both default to Validatable(null), so a default instance starts with no amount and
 * no description.
 */
package zus.transfer3

import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.DescriptionValidationError
import app.validation.Validatable
import java.math.BigDecimal

data class AmountAndDescription(
    val amount: Validatable<BigDecimal?, AmountValidationError> = Validatable(null),
    val description: Validatable<String?, DescriptionValidationError> = Validatable(null)
)
