/*
 * Data for one easy-pay payment row: a fee number pair, three optional amounts, a fee date, an
 * optional next-year date and how the row is separated and lined.
 */
package com.calnono.one.cards.domain.model.operative.easyPay

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class EasyPayPaymentItemModel(
    val feeNumber: Pair<Int, Int>,
    val feeAmount: AmountModel?,
    val pendingAmount: AmountModel?,
    val amortizationAmount: AmountModel?,
    val feeDate: Date,
    val nextYear: Date?,
    val separatorType: SeparatorType,
    val hasDashedLine: Boolean,
) {

    enum class SeparatorType {
        NONE,
        NORMAL,
        DATE,
    }
}
