/*
 * Holds SWIFT bank details for a Poland payee, each field nullable.
 */
package app.poland.payee2

data class PolandPayeeSwiftData(
    val branchId: Int?,
    val bic: String?,
    val branchInfo: PolandPayeeSwiftBranchInfo?,
    val bankName: String?,
    val town: String?,
    val country: String?,
    val countryCode: String?,
    val address: String?
)
