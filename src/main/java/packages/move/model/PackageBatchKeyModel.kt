/*
 * Holds a batch's date string and id, both nullable.
 */
package packages.move.model

data class PackageBatchKeyModel(
    val batchDate: String?,
    val batchId: Long?
)
