/*
 * Lists the gartavo navigation targets, each computing its access type, deep link and public flag
 * by switching on itself. DEVICE_TRUST is the only public target.
 */
package com.calnono.one.pl.gartavo.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class GartaVoNavigation: InternalNavigation {
    CHANGE_PIN, DEVICE_TRUST;

    /**
     * Set once per constant from name, giving "CHANGE_PIN" or "DEVICE_TRUST".
     */
    override val navigationName: String = name

    /**
     * Each target maps to the GartaVoAccessType constant of the same meaning.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            CHANGE_PIN -> GartaVoAccessType.TO_CHANGE_PIN
            DEVICE_TRUST -> GartaVoAccessType.TO_DEVICE_TRUST
            else -> null
        }

    /**
     * Deep link strings differ from constant names, e.g. DEVICE_TRUST maps to "gartavo".
     */
    override val deepLink: String
        get() = when (this) {
            CHANGE_PIN -> "change_pin"
            DEVICE_TRUST -> "gartavo"
            else -> ""
        }

    /**
     * CHANGE_PIN falls to the else branch and yields false.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            DEVICE_TRUST -> true
            else -> false
        }
}
