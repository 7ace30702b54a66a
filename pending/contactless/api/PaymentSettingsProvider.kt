/*
 * Declares a single call that yields a SelectedCardInfo as the payment settings.
 */
package contactless.api

import contactless.state.SelectedCardInfo

interface PaymentSettingsProvider {
	fun getSettings(): SelectedCardInfo
}
