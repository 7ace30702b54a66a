/*
 * Holds the amount, currency code and transaction count for one requested operation.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageBatchSignInfoForOperationDTO(
    val amountForRequestedOperation: BigDecimal,
    val currencyCode: String,
    val transactionCountForRequestedOperation: Int
)
