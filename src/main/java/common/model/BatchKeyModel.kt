/*
 * Pairs a batch date string with a numeric batch id as one key.
 */
package common.model

data class BatchKeyModel(
    val batchDate: String,
    val batchId: Long,
)
