/*
 * Immutable snapshot of one contactless card. It holds activation, selection and enabled flags,
 * the dedicated payment app and whether that app is selected, miniature and normal image URLs, and
 * its payment method.
 */
package contactless.state

import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel

data class ContactlessCardModel(
    val isActivated: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isDedicatedPaymentAppSelected: Boolean,
    val dedicatedPaymentApp: PaymentAppType,
    val absoluteImageMiniatureUrl: String,
    val absoluteImageNormalUrl: String,
    val paymentMethodModel: PaymentMethodModel
)
