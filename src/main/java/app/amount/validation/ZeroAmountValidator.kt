/*
 * When showError is set, fails with errorMessage if firstSplit's value counts as zero and succeeds
 * otherwise; with showError off it always succeeds. The validated text itself is ignored.
 */
package app.amount.validation

import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.model.common.AmountModel
import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2

class ZeroAmountValidator(
	override val successMessage: String,
	override val errorMessage: String,
	private val firstSplit: AmountModel,
	private val showError: Boolean,
) : InputHandler {
	override fun validate(text: String): Result2<ValidationError, String> {
		val result = if (showError) {
			if (firstSplit.value.isZero())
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
