/*
 * Request fields for sending a batch; batchConfirmSecurityLevel and transactionHash may be null.
 */
package transfer.send

data class PackageSendRequest(
    val securityLevel: Int,
    val timestamp: Long,
    val batchConfirmSecurityLevel: Int?,
    val batchDate: String,
    val batchId: Long,
    val transactionHash: String?
)
