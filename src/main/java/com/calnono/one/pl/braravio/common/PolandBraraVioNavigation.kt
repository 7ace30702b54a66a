/*
 * Internal navigation targets for the quick balance screens; none is public, and only the settings
 * target maps to a deep link.
 */
package com.calnono.one.pl.braravio.common

import com.calnono.one.domain.common.navigation.InternalNavigation

internal enum class PolandBraraVioNavigation : InternalNavigation {
    QUICK_BALANCE,
    QUICK_BALANCE_SETTINGS
    ;

    override val publicNavigation: Boolean
        get() = false

    /**
     * Set once from the constant's own name.
     */
    override val navigationName: String = name

    override val deepLink: String
        get() =
            when (this) {
                QUICK_BALANCE_SETTINGS -> "quick_balance_settings"
                else -> ""
            }
}
