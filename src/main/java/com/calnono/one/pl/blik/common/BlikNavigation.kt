/*
 * Names each BLIK screen as an InternalNavigation entry and derives three properties per entry
 * through when blocks: a deep link text, the access type tied to the screen, and whether the
 * screen is public. Each block ends in an else branch. So a newly added constant gets the else
 * result of every block, which is an empty deep link, a null access type and publicNavigation
 * false, until it is added to the matching branches.
 */
package com.calnono.one.pl.blik.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class BlikNavigation : InternalNavigation {
    BLIK_PHONE_TRANSFER,
    BLIK_TRANSACTION_CONFIRMATION,
    BLIK_DELETE_ALIAS,
    BLIK_REGISTER_ALIAS,
    BLIK_ALIAS_LIST,
    BLIK_CONTACTLESS_ACTIVATION,
    BLIK_REGISTRATION,
    BLIK_LIMITS_SETTINGS,
    BLIK_LIMITS_SETTINGS_V2,
    BLIK_OTHER_SETTINGS,
    BLIK_CHECKS,
    BLIK_CONTACTLESS_SETTINGS,
    BLIK_PHONE_TRANSFER_SETTINGS,
    BLIK_RECURRING_PAYMENTS,
    BLIK_CODE,
    BLIK_CODE_NO_LOGIN,
    BLIK_SETTINGS;

    /**
     * Holds the constant's own name, for example "BLIK_CODE", so renaming a constant changes this
     * value too.
     */
    override val navigationName: String = name

    /**
     * Five entries have no branch here and take the else result: BLIK_LIMITS_SETTINGS_V2,
     * BLIK_CHECKS, BLIK_CONTACTLESS_SETTINGS, BLIK_PHONE_TRANSFER_SETTINGS and BLIK_SETTINGS.
     */
    override val deepLink: String
        get() = when (this) {
            BLIK_PHONE_TRANSFER -> "blik_phone_transfer"
            BLIK_TRANSACTION_CONFIRMATION -> "blik_confirmation"
            BLIK_DELETE_ALIAS -> "blik_delete_alias"
            BLIK_ALIAS_LIST -> "blik_alias_list"
            BLIK_REGISTER_ALIAS -> "blik_register_alias"
            BLIK_CONTACTLESS_ACTIVATION -> "blik_contactless_activation"
            BLIK_REGISTRATION -> "blik_registration"
            BLIK_LIMITS_SETTINGS -> "blik_limits_settings"
            BLIK_OTHER_SETTINGS -> "blikOthersettings"
            BLIK_RECURRING_PAYMENTS -> "blik_recurring_payments_list"
            BLIK_CODE -> "blik"
            BLIK_CODE_NO_LOGIN -> "blik_no_login"
            else -> ""
        }

    /**
     * BLIK_LIMITS_SETTINGS_V2 shares the access type of BLIK_LIMITS_SETTINGS. BLIK_PHONE_TRANSFER,
     * BLIK_TRANSACTION_CONFIRMATION, BLIK_REGISTER_ALIAS, BLIK_CONTACTLESS_ACTIVATION, BLIK_CODE
     * and BLIK_CODE_NO_LOGIN have no branch and return null.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            BLIK_DELETE_ALIAS -> BlikAccessType.BLIK_DELETE_ALIAS
            BLIK_ALIAS_LIST -> BlikAccessType.BLIK_ALIAS_LIST
            BLIK_REGISTRATION -> BlikAccessType.BLIK_REGISTRATION
            BLIK_LIMITS_SETTINGS, BLIK_LIMITS_SETTINGS_V2 -> BlikAccessType.BLIK_LIMITS_SETTINGS
            BLIK_OTHER_SETTINGS -> BlikAccessType.BLIK_OTHER_SETTINGS
            BLIK_RECURRING_PAYMENTS -> BlikAccessType.BLIK_RECURRING_PAYMENTS
            BLIK_PHONE_TRANSFER_SETTINGS -> BlikAccessType.BLIK_PHONE_TRANSFER_SETTINGS
            BLIK_CONTACTLESS_SETTINGS -> BlikAccessType.BLIK_CONTACTLESS_SETTINGS
            BLIK_CHECKS -> BlikAccessType.BLIK_CHECKS
            BLIK_SETTINGS -> BlikAccessType.BLIK_SETTINGS
            else -> null
        }

    /**
     * Only these three entries report true; every other entry is false.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            BLIK_TRANSACTION_CONFIRMATION,
            BLIK_REGISTER_ALIAS,
            BLIK_CODE_NO_LOGIN -> true
            else -> false
        }
}
