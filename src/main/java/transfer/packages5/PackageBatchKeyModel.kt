/*
 * Pairs a batch date and a batch id, either of which may be null.
 */
package transfer.packages5

data class PackageBatchKeyModel(
    val batchDate: String?,
    val batchId: Long?
)
