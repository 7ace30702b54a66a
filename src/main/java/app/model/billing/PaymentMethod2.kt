/*
 * One payment method of a merchant; only id and paymentType are required, and alias is the only
 * mutable field.
 */
package app.model.billing

import com.calnono.one.garvovan.domain.model.PaymentMethodTypeModel
import java.util.Date

data class PaymentMethod(
    val id: String,
    val number: String? = null,
    val lastPaymentDate: Date? = null,
    val imgCode: String? = null,
    val paymentType: PaymentMethodTypeModel,
    var alias: String? = null,
    val token: TokenModel? = null
)
