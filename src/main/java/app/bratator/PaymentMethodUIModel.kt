/*
 * Pairs a payment method with an optional description for display.
 */
package app.bratator

import com.calnono.one.cards.ui.feature.bratator.model.PaymentMethod

internal data class PaymentMethodUIModel(
    val paymentMethod: PaymentMethod,
    val description: String?
)
