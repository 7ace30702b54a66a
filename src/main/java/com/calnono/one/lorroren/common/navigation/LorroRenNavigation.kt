/*
 * Enumerates other-banks navigation actions and derives optional data for each from its constant:
 * an access type, an action location and a deep link. Each property is a when over the constant,
 * falling back to null or an empty string for constants it does not list. CONFIG_OTHER_BANKS gets
 * only an access type. The shortcut and manage entries get only a location. The three CLEAR_
 * entries get both an access type and a deep link.
 */
package com.calnono.one.lorroren.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.lorroren.common.locations.LorroRenLocations.Configuration

enum class LorroRenNavigation : InternalNavigation {
    CONFIG_OTHER_BANKS,
    SHORTCUT_ADD_OTHER_BANK,
    MANAGE_OTHER_BANKS,
    CLEAR_OTHER_BANKS_FROM_GP,
    CLEAR_OTHER_BANKS_AND_GO_GP,
    CLEAR_OTHER_BANKS_AND_GO_FINANCIAL_HEALTH;

    override val navigationName: String = this.name

    override val accessTypeTo: AccessType?
        get() = when (this) {
            CONFIG_OTHER_BANKS -> LorroRenAccessType.TO_CONFIG_OTHER_BANKS
            // This constant and CLEAR_OTHER_BANKS_AND_GO_GP share an access type; only their deep
            // links tell them apart.
            CLEAR_OTHER_BANKS_FROM_GP -> LorroRenAccessType.RELOAD_CACHE_AND_GO_PG
            CLEAR_OTHER_BANKS_AND_GO_GP -> LorroRenAccessType.RELOAD_CACHE_AND_GO_PG
            CLEAR_OTHER_BANKS_AND_GO_FINANCIAL_HEALTH -> LorroRenAccessType.RELOAD_CACHE_AND_GO_FINANCIAL_HEALTH
            else -> null
        }

    override val actionLocation: GartaZaLocation?
        get() = when (this) {
            SHORTCUT_ADD_OTHER_BANK -> Configuration.ADD_OTHER_BANKS
            // MANAGE_OTHER_BANKS maps to the GP_ location, while the shortcut maps to the
            // unprefixed one.
            MANAGE_OTHER_BANKS -> Configuration.GP_MANAGE_OTHER_BANKS
            else -> null
        }

    /**
     * The deep link is non-nullable, so constants without a link return an empty string.
     */
    override val deepLink: String
        get() = when (this) {
            CLEAR_OTHER_BANKS_FROM_GP -> "reloadAndGoToPG"
            CLEAR_OTHER_BANKS_AND_GO_GP -> "reloadOthersBanksAndGoPG"
            CLEAR_OTHER_BANKS_AND_GO_FINANCIAL_HEALTH -> "reloadTorlaDexAndGoHome"
            else -> ""
        }
}
