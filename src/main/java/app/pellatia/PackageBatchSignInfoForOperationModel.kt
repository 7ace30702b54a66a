/*
 * Immutable value holding the amount, currency code, transaction count and high-authorisation flag
 * for one requested operation.
 */
package app.pellatia

import java.math.BigDecimal

data class PackageBatchSignInfoForOperationModel(
    val amountForRequestedOperation: BigDecimal,
    val currencyCode: String,
    val transactionCountForRequestedOperation: Int,
    val highAuthorisationRequired: Boolean,
)
