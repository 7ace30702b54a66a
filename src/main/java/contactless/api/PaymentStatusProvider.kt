/*
 * Declares availability both as an observable Boolean stream and as a one-off check.
 */
package contactless.api

import kotlinx.coroutines.flow.Flow as d_2

interface PaymentStatusProvider {
	fun observeAvailability(): d_2<Boolean>
	fun isAvailable(): Boolean
}
