/*
 * Identifies a branch by an integer id; the name may be null.
 */
package app.sendmoney.models

data class BranchModel(
    val id: Int,
    val name: String?,
    val isExternal: Boolean
)
