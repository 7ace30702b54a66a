/*
 * Contract that combines a batch date, a batch id and a transaction hash into one string.
 */
package batch

interface BatchHashFormatter {
    fun format(batchDate: String, batchId: Long, transactionHash: String): String
}
