/*
 * Groups a batch key, challenge, security check value, timestamp and optional transaction hash
 * data for sending a package.
 */
package transfer.send

import common.model.BatchKeyModel
import common.model.PackageTransactionHashDataModel

data class PackageSendModel(
    val batchKey: BatchKeyModel,
    val challenge: String,
    val securityCheck: Int,
    val timestamp: Long,
    val packageTransactionHashData: PackageTransactionHashDataModel?
)
