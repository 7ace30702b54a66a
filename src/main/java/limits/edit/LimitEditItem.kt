/*
 * Holds one editable limit: the validated user input, the original and remaining amounts, optional
 * minimum and maximum bounds, whether change is allowed, and two warning flags for the remaining
 * amount.
 */
package limits.edit

import app.validation.Validatable
import com.calnono.one.pl.quadazo.ui.feature.edit.main.model.LimitAmountValidationError
import java.math.BigDecimal

data class LimitEditItem(
    val inputAmount: Validatable<BigDecimal, LimitAmountValidationError>,
    val originalAmount: BigDecimal,
    val remainingAmount: BigDecimal,
    val maximumAmount: BigDecimal?,
    val minimumAmount: BigDecimal?,
    val changeAllowed: Boolean,
    val showMildWarningForRemaining: Boolean,
    val showStrongWarningForRemaining: Boolean
)
