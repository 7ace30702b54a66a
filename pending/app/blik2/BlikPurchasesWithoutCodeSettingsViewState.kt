/*
 * Screen state holding a loading flag and an alias list; EMPTY starts not loading, with no
 * aliases.
 */
package app.blik2

import purchases.alias.OcAliasItem

data class BlikPurchasesWithoutCodeSettingsViewState(
    val loading: Boolean,
    val aliases: List<OcAliasItem>,
) {
    companion object {
        val EMPTY = BlikPurchasesWithoutCodeSettingsViewState(false, emptyList())
    }
}
