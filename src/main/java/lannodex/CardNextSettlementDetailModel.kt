/*
 * Details of a card's next settlement: dates, total amount and extract number are all nullable,
 * while the payment method is required.
 */
package lannodex

import com.calnono.one.cards.domain.model.bratator.PaymentMethod
import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class CardNextSettlementDetailModel(
    val ascriptionDate: Date?,
    val totalAmount: AmountModel?,
    val startDate: Date?,
    val endDate: Date?,
    val extractNumber: Int?,
    val paymentMethod: PaymentMethod,
)
