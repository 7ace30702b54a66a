/*
 * Groups the bank, SWIFT address, execution time, fee and payment account fields of one
 * transaction. Cost, fee, negotiation, type and feeData fields are nullable, while every other
 * field is required.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageSwiftDataDTO(
    val bankName: String,
    val bic: String,
    val branchCode: String,
    val cost: PackageTransactionCoverCostDTO?,
    val execSpot: Int,
    val execSpotDate: String,
    val execSpotTime: String,
    val feeAmount: BigDecimal?,
    val feeCurrency: String?,
    val feeId: Long?,
    val mode: String,
    val negotiationNumber: String?,
    val negotiationRate: Int?,
    val options: Int,
    val paymentAccountNo: String,
    val paymentCurrency: String,
    val priority: String,
    val productId: String,
    val swiftAddress: String,
    val swiftBranchName: String,
    val swiftCountry: String,
    val swiftCountryCode: String,
    val swiftRef: String,
    val swiftTown: String,
    val titleTypeId: Int,
    val type: String?,
    val undeliveredReason: String,
    val feeData: String?
)
