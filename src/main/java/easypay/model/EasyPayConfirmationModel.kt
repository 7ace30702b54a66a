/*
 * Carries an EasyPay confirmation's totals, concept, and first and last amortizations, with the
 * fee count stored as a String.
 */
package easypay.model

import com.calnono.one.domain.model.common.AmountModel

data class EasyPayConfirmationModel(
    var isFinancingZoneEnabled: Boolean,
    var totalAmount: AmountModel,
    var numberFees: String,
    var amount: AmountModel,
    var firstAmortization: EasyPayAmortizationModel,
    var lastAmortization: EasyPayAmortizationModel,
    var concept: String
)
