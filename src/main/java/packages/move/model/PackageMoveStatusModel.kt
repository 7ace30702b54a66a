/*
 * Wraps one response item with success, error and total move counts.
 */
package packages.move.model

data class PackageMoveStatusModel(
    val packageMoveResponseItemModel: PackageMoveResponseItemModel,
    val successCount: Int,
    val errorCount: Int,
    val totalMoveSize: Int
)
