/*
 * Declares loading payment methods for a retail flag, as Result2 over the method list and an
 * AppSelectionState.
 */
package contactless.api

import app.core.result.Result2
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.state.AppSelectionState

interface PaymentMethodsRepository {
	fun getPaymentMethods(
		isRetail: Boolean
	): Result2<
			List<PaymentMethodModel>,
			AppSelectionState
			>
}
