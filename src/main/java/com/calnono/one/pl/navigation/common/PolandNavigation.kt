/*
 * Defines internal navigation targets and gives each the name, deep link string and public flag
 * that InternalNavigation requires. Both the deep link and the public flag are computed per
 * constant by when expressions on this, so no state is stored beyond the name.
 */
package com.calnono.one.pl.navigation.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

enum class PolandNavigation : InternalNavigation {
    INSURANCE_BUY,
    NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE,
    SHORTCUT_OFFICE_APPOINTMENT,
    AUTHORIZED_CHANGE_MAGIC,
    CERTIFICATES,
    CHANGE_CUSTOMER_CONTEXT,
    SEND_MONEY_WITH_CONTEXT_VERIFICATION,
    CHANGE_USER,
    INFORMATION,
    INFORMATION_SMALL,
    EXCHANGE_RATE_TABLE,
    BECOME_CLIENT,
    NEW_BBC_OFFER_BOTTOM_SHEET,
    OPEN_ZENREDEX,
    BIOMETRIC_SECURITY,
    COOKIE_POLICY,
    ;

    /**
     * Equals the constant's name, for example "CHANGE_USER", so renaming a constant changes this
     * value.
     */
    override val navigationName: String = name

    /**
     * This when has no else branch, so a new constant will not compile until it gets a link here.
     * Links are written by hand, not lowercased from name: "cookies_policy" and
     * "new_bbc_offer_category_page_insurances" differ from their constants.
     */
    override val deepLink: String
        get() = when (this) {
            AUTHORIZED_CHANGE_MAGIC -> "authorized_change_magic"
            INSURANCE_BUY -> "insurance_buy"
            CHANGE_CUSTOMER_CONTEXT -> "change_customer_context"
            CHANGE_USER -> "change_user"
            SHORTCUT_OFFICE_APPOINTMENT -> "shortcut_office_appointment"
            INFORMATION -> "information"
            INFORMATION_SMALL -> "information_small"
            BECOME_CLIENT -> "become_client"
            BIOMETRIC_SECURITY -> "biometric_security"
            SEND_MONEY_WITH_CONTEXT_VERIFICATION -> "send_money_with_context_verification"
            NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> "new_bbc_offer_category_page_insurances"
            NEW_BBC_OFFER_BOTTOM_SHEET -> "new_bbc_offer_bottom_sheet"
            OPEN_ZENREDEX -> "open_zenredex"
            COOKIE_POLICY -> "cookies_policy"
            EXCHANGE_RATE_TABLE -> "exchange_rate_table"
            CERTIFICATES -> "certificates"
        }

    /**
     * Only these three targets return true; any new constant falls to else and is false unless
     * listed here.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            AUTHORIZED_CHANGE_MAGIC,
            BECOME_CLIENT,
            EXCHANGE_RATE_TABLE,
            -> true
            else -> false
        }
}
