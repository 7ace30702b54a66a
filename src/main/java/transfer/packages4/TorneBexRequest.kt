/*
 * Carries a batch date, held as a string, and a batch id.
 */
package transfer.packages4

data class TorneBexRequest(
    val batchDate: String,
    val batchId: Long,
)
