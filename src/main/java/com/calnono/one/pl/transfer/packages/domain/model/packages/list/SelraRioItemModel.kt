/*
 * Serializable list entry for one package that combines amounts, counts, status, operation and
 * state, with an error attached after construction.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import java.io.Serializable
import java.math.BigDecimal
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

/**
 * transactionHash is a var, so it can change after the item is built.
 */
data class SelraRioItemModel(
    val batchName: String,
    val batchDate: String,
    val batchId: Long,
    val status: PackagesStatusModel,
    val type: SelraRioTypeModel,
    val amount: BigDecimal,
    val signedAmount: BigDecimal,
    val currency: String,
    val signedAmountCurrency: String,
    val entryCount: Int,
    val postedCount: Int,
    val operation: TransferOperationModel,
    val operationTime: String?,
    val state: TransferStateModel,
    val securityLevel: Int,
    val timestamp: Long,
    val operationLoginId: Long,
    val challenge: String,
    var transactionHash: String,
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString,
     * and it starts as null.
     */
    var error: PackageErrorWithType? = null
}
