/*
 * Groups an optional transaction hash with its encoding, timestamp and variant.
 */
package common.model

data class PackageTransactionHashDataModel(
    val transactionHash: String?,
    val transactionHashEncoding: Int?,
    val transactionHashTimestamp: String?,
    val transactionHashVariant: Int?,
)
