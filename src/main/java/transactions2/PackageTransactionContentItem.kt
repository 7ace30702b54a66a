package transactions2

/**
 * Row for a package transaction; state and amount are held as text, not numbers or enums.
 */
data class PackageTransactionContentItem(
    val id: Long,
    val title: String,
    val customerName: String,
    val state: String,
    val amount: String,
    val showErrorIcon: Boolean,
)
