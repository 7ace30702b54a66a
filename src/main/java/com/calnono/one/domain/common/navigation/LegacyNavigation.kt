/*
 * Lists older navigation targets, each named after its constant; a few constants map to fixed
 * locations or flags, and every other case returns null or false.
 */
package com.calnono.one.domain.common.navigation

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation

@ApiMarker
enum class LegacyNavigation : InternalNavigation {
    LEGACY_SPAIN_LOGIN_SCA_OTP,
    SHORTCUT_OPERATE,
    SHORTCUT_OFFER_2,
    SHORTCUT_AUTOMATIC_OPERATION,
    LEGACY_WITHDRAW_MONEY;

    /**
     * Set once per constant from the enum name, so SHORTCUT_OPERATE yields "SHORTCUT_OPERATE".
     */
    override val navigationName: String = name

    override val location: GartaZaLocation?
        get() = when (this) {
            SHORTCUT_OFFER_2 -> Location.PG.PG_ACCESOS_DIRECTOS
            else -> null
        }

    /**
     * SHORTCUT_OFFER_2 gets the same value here as its location, while
     * SHORTCUT_AUTOMATIC_OPERATION has an action location but no screen location.
     */
    override val actionLocation: GartaZaLocation?
        get() = when (this) {
            SHORTCUT_OFFER_2 -> Location.PG.PG_ACCESOS_DIRECTOS
            SHORTCUT_AUTOMATIC_OPERATION -> Location.SHORTCUT.DIRECT_ACCESS_PG_AUTOMATIC_OPERATIONS
            else -> null
        }
    /**
     * Only LEGACY_SPAIN_LOGIN_SCA_OTP reports true.
     */
    override val kidsNavigation: Boolean
        get() = when (this) {
            LEGACY_SPAIN_LOGIN_SCA_OTP -> true
            else -> false
        }
}
