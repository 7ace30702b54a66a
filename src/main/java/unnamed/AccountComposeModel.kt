/*
 * Account display values; all fields default to empty strings or false.
 */
package unnamed

data class AccountComposeModel(
    val name: String = "",
    val contract: String = "",
    val isMainAccount: Boolean = false,
    val amount: CharSequence = "",
)
