/*
 * Carries lists of batch keys, batch timestamps and moved transactions, plus a relation
 * identifier.
 */
package packages.move.model

data class PackageMoveResponseItemModel(
    val batchKeys: List<PackageBatchKeyModel>,
    val batchTimestamps: List<Long>,
    val movedTransactions: List<PackageMovedTransactionModel>,
    val relationIdentifier: RelationIdentifier
)
