/*
 * Immutable data holder for one product's fee details. The discount amount with rate is nullable,
 * while the origin and 2Sac amounts with rates are always present, alongside the plain fee amount,
 * total amount and 2Sac total. It also carries the product id, trnDate string, title, numeric fee
 * id and account number.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep

@Keep
data class PackageTransactionFeeVerifiedSlinkProductDTO(
    val feeDiscount: PackageTransactionFeeAmountWithRateDTO?,
    val feeOrigin: PackageTransactionFeeAmountWithRateDTO,
    val fee2Sac: PackageTransactionFeeAmountWithRateDTO,
    val feeAmount: PackageTransactionFeeAmountDTO,
    val feeTotalAmount: PackageTransactionFeeAmountDTO,
    val feeTotalAmount2Sac: PackageTransactionFeeAmountDTO,
    val productId: String,
    val trnDate: String,
    val feeTitle: String,
    val feeId: Int,
    val feeAccountNo: String
)
