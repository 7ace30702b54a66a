/*
 * Lists the payment method kinds and looks one up from a type string.
 */
package com.calnono.one.garvovan.domain.model

enum class PaymentMethodTypeModel {
    CREDIT,
    DEBIT,
    PREPAID;

    companion object {

        fun findByPaymentType(paymentType: String): PaymentMethodTypeModel? {
            // The match is exact, so lowercase input such as "credit" returns null.
            return values().firstOrNull { it.name.uppercase() == paymentType }
        }
    }
}
