/*
 * Holds one fee calculation for an account: service type, channel number, operation amount,
 * applied fee, two calculation rates and a total amount.
 */
package poland.transfer

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel

data class FeeRecord(
    val accountNo: String,
    val serviceId: FinalFeeServiceIdTypeModel,
    val channelId: Int,
    val operationAmount: AmountModel,
    val fee: FeeModel,
    val calculationRate: CalculationRateModel,
    val calculationRateToLocal: CalculationRateModel,
    val totalAmount: AmountModel
)
