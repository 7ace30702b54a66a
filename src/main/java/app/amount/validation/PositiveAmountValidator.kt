/*
 * When showError is set, fails with errorMessage if firstSplit's value is above zero and succeeds
 * otherwise; with showError off it always succeeds. The text argument is never read, so the result
 * depends only on the constructor values.
 */
package app.amount.validation

import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.model.common.AmountModel
import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2
import java.math.BigDecimal

class PositiveAmountValidator(
	override val successMessage: String,
	override val errorMessage: String,
	private val firstSplit: AmountModel,
	private val showError: Boolean,
) : InputHandler {
	override fun validate(text: String): Result2<ValidationError, String> {
		val result = if (showError) {
			// Because compareTo must be positive, a firstSplit value of 0 or any negative amount
			// always reaches the Success branch here.
			if (firstSplit.value.compareTo(BigDecimal.ZERO) > 0 && !firstSplit.value.isZero())
				Result2.Failure(errorMessage)
			else {
				Result2.Success(ValidationError.Valid)
			}
		} else {
			Result2.Success(ValidationError.Valid)
		}
		return result
	}
}
