/*
 * Represents alias details as idle or loaded, where only a trusted alias also carries an
 * expiration date already formatted for display.
 */
package app.blik.alias

import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.adapter.model.OcAliasItemType

sealed class AliasDetailsState {
    /**
     * Singleton state carrying no alias data.
     */
    object IdleState : AliasDetailsState()
    data class UntrustedAliasDetailsLoaded(
        val aliasName: String,
        val aliasType: OcAliasItemType
    ) : AliasDetailsState()
    data class TrustedAliasDetailsLoaded(
        val aliasName: String,
        val aliasType: OcAliasItemType,
        val displayableExpirationDate: String
    ) : AliasDetailsState()
}
