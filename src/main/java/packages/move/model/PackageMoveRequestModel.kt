/*
 * Groups a batch key, a timestamp and stamped transaction keys.
 */
package packages.move.model

data class PackageMoveRequestModel(
    val batchKey: PackageBatchKeyModel,
    val timestamp: Long,
    val transactionKeyWithStamps: List<PackageTransactionKeyWithStampModel>
)
