/*
 * Immutable bundle of a batch key, challenge, security check number and timestamp; only the
 * transaction hash data may be null.
 */
package transfer.packages5

import common.model.PackageTransactionHashDataModel

data class SignPackageModel(
    val batchKey: PackageBatchKeyModel, val challenge: String,
    val securityCheck: Int, val timestamp: Long, val transactionHashData: PackageTransactionHashDataModel?
)
