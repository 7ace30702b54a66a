/*
 * Pairs a batch key with its per-operation sign info and the batch's total transaction count.
 */
package app.pellatia

import common.model.BatchKeyModel

data class PackageBatchSignInfoModel(
    val batchKeyModel: BatchKeyModel,
    val batchSignInfoForOperation: PackageBatchSignInfoForOperationModel,
    val transactionCountTotal: Int,
)
