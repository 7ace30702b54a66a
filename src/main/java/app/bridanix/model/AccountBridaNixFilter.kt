/*
 * Pairs an enabled flag with the account rules passed to getAccountBridaNixInfo.
 */
package app.bridanix.model

data class AccountBridaNixFilter(
    val isEnabled: Boolean,
    val filtersList: List<AccountBridaNix>
) {
    override fun toString(): String =
            "AccountBridaNixFilter(isEnabled=$isEnabled, filtersList=$filtersList)"
}
