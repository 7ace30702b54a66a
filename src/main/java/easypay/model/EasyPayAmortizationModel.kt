/*
 * Holds the date and amounts of one amortization of an EasyPay plan, and every field is mutable.
 */
package easypay.model

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class EasyPayAmortizationModel(
    var nextAmortizationDate: Date,
    var interestAmount: AmountModel,
    var totalFeeAmount: AmountModel,
    var amortizedAmount: AmountModel,
    var pendingAmount: AmountModel
)
