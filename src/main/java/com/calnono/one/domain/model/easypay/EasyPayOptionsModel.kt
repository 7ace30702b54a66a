/*
 * Carries one easy-pay choice: an optional amount, a month count and a no-interest flag.
 */
package com.calnono.one.domain.model.easypay

import com.calnono.one.domain.model.common.AmountModel

data class EasyPayOptionsModel(
    val amount: AmountModel?,
    val months: Int,
    val noInterest: Boolean
)
