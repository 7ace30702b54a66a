/*
 * Header accessibility settings: optional content description, and font scaling off by default.
 */
package listitems2

data class TransactionListHeaderAccessibility constructor(
    val contentDescription: String? = null,
    val fontScaling: Boolean = false
)
