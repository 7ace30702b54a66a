/*
 * Carries SWIFT fee, amount and rate data in which every field is nullable, so each reader must
 * handle absent values.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.list

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TransactionCustomSwiftDataModel (
    val obiectId: String?,
    val serviceId: String?,
    val channelId: Long?,
    val operationAmount: BigDecimal?,
    val operationCurrency: String?,
    val feeDescription: String?,
    val feeAmount: BigDecimal?,
    val feeCurrency: String?,
    val calculationDate: String?,
    val calculationRate: BigDecimal?,
    val calulationRateDescription: String?,
    val calculationDateToLocal: String?,
    val calculationRateToLocal: BigDecimal?,
    val calculationRateToLocalDescription: String?,
    val feeTotalAmount: BigDecimal?,
    val feeTotalCurency: String?
)
