/*
 * Pairs an optional branch code string with an optional branch name.
 */
package app.poland.payee2

data class PolandPayeeSwiftBranchInfo(
    val branchCode: String?,
    val branchName: String?
)
