/*
 * Branch data for an internal account, with optional name and an external flag.
 */
package poland.transfer

data class BranchInternalAccountModel(
    val id: Int,
    val name: String?,
    val external: Boolean,
)
