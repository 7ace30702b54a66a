/*
 * Carries an account's ids, alias and optional name source; every field is nullable.
 */
package app.account2

data class AccountAliasModel(
    val sysId: Int?,
    val productId: String?,
    val alias: String?,
    val ownershipType: AccountNameSource? = null
)
