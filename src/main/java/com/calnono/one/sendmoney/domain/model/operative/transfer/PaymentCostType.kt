/*
 * Three options for which side bears a payment's costs.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class PaymentCostType {
    BY_YOUR_SIDE, SHARED, BY_THE_PAYER
}
