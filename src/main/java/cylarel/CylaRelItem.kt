/*
 * Display-ready row for one authority account, including its selected state.
 */
package cylarel

data class CylaRelItem(
    val name: String,
    val alias: String,
    val accountNumber: String,
    val formattedAccountNumber: String,
    val city: String?,
    val isIrpType: Boolean,
    val isSelected: Boolean
)
