/*
 * Immutable record of one named operation's outcome, error reason, exception and timestamp.
 */
package payment.card

class OperationResult(
    val name: String,
    val description: String,
    val isSuccess: Boolean,
    val errorReason: String,
    val exception: Exception,
    val timestamp: Long
)
