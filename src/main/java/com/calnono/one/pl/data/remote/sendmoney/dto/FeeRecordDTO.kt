/*
 * One fee record as Gson reads it: the amounts as MoneyDTO, the fee, two calculation rates and a
 * service id.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson maps the serviceId JSON string to the FinalFeeServiceIdType constant whose name matches it.
 */
@Keep
data class FeeRecordDTO(
    @c_2("accountNo") val accountNo: String,
    @c_2("serviceId") val serviceId: FinalFeeServiceIdType,
    @c_2("channelId") val channelId: Int,
    @c_2("operationAmount") val operationAmount: MoneyDTO,
    @c_2("fee") val fee: FeeDTO,
    @c_2("calculationRate") val calculationRate: CalculationRateDTO,
    @c_2("calculationRateToLocal") val calculationRateToLocal: CalculationRateDTO,
    @c_2("totalAmount") val totalAmount: MoneyDTO
)
