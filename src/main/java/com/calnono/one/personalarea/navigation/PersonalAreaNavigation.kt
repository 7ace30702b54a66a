/*
 * Enumerates the personal area navigation destinations and, through when-expressions over the
 * constants, supplies each InternalNavigation property: an access type, an action location, a deep
 * link, a fraud tracking context and a kids flag. Every property except navigationName is
 * recomputed on each read, and any constant a when does not name falls to its else branch. No
 * destination has both an access type and an action location, and some have neither. A new
 * constant must be checked against every when, because the else branches let a missing case
 * compile silently.
 */
package com.calnono.one.personalarea.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType
import locations.PersonalAreaLocation.PersonalArea

enum class PersonalAreaNavigation : InternalNavigation {
    PERSONAL_AREA_LOCATION_PERMISSION_DIALOG,
    PERSONAL_AREA_HOME,
    PERSONAL_AREA_SETTINGS,
    PERSONAL_AREA_SECURITY,
    PERSONAL_AREA_SECURITY_SETTINGS,
    PERSONAL_AREA_APP_PERMISSIONS,
    APP_PERMISSIONS,
    PERSONAL_AREA_CONFIGURE_PG,
    PERSONAL_AREA_USER_DATA,
    PERSONAL_AREA_SELECT_LANGUAGE,
    PERSONAL_AREA_SELECT_PHOTO_THEME,
    SHORTCUT_CHANGEALIAS,
    PERSONAL_AREA_CARD_CHANGE_ALIAS,
    PERSONAL_AREA_PRODUCTS_DISPLAY,
    PERSONAL_AREA_LOAN_CHANGE_ALIAS,
    PERSONAL_AREA_APP_INFO,
    PERSONAL_AREA_EXPENSE_BUDGET,
    PERSONAL_AREA_SHORTCUT_DIALOG,
    PERSONAL_AREA_CHANGE_MAGIC,
    PERSONAL_AREA_NOTIFICATIONS_DIALOG,
    PERSONAL_AREA_CONSENT_MANAGEMENT,
    PERSONAL_AREA_DATA_PROTECTION,
    PERSONAL_AREA_PRIVACY_POLICY,
    PERSONAL_AREA_SSC_ALERTS,
    PERSONAL_AREA_CONTACT_DETAILS,
    PERSONAL_AREA_ANNUAL_RENT,
    PERSONAL_AREA_GDPR,
    PERSONAL_AREA_RECOVERY,
    PERSONAL_AREA_FAVORITE_MANAGING,
    PERSONAL_AREA_DOCUMENTARY_MANAGEMENT,
    PERSONAL_AREA_CONFIG_ALERTS,
    PERSONAL_AREA_NEW_SECURITY_SETTINGS,
    PERSONAL_AREA_AUTOLOGOUT,
    APP_RATING
    ;

    /**
     * This value is stored from the constant's name, so renaming a constant changes the name it
     * reports; for example, PERSONAL_AREA_HOME reports "PERSONAL_AREA_HOME".
     */
    override val navigationName = name
    /**
     * Several destinations share an access type. The three alias destinations and
     * PERSONAL_AREA_PRODUCTS_DISPLAY give TO_DISPLAY_OPTIONS, and both permission destinations
     * give TO_SETTINGS_PERMISSION_OPTIONS. At least one destination returns each
     * PersonalAreaAccessType constant.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            PERSONAL_AREA_HOME -> PersonalAreaAccessType.TO_MAIN_OPTIONS
            PERSONAL_AREA_SETTINGS -> PersonalAreaAccessType.TO_SETTINGS
            PERSONAL_AREA_APP_PERMISSIONS -> PersonalAreaAccessType.TO_SETTINGS_PERMISSION_OPTIONS
            PERSONAL_AREA_CONFIGURE_PG -> PersonalAreaAccessType.TO_CONFIGURE_PG
            PERSONAL_AREA_SECURITY_SETTINGS -> PersonalAreaAccessType.TO_SECURITY_OPTIONS
            PERSONAL_AREA_USER_DATA -> PersonalAreaAccessType.TO_USER_DATA
            SHORTCUT_CHANGEALIAS,
            PERSONAL_AREA_CARD_CHANGE_ALIAS,
            PERSONAL_AREA_LOAN_CHANGE_ALIAS,
            PERSONAL_AREA_PRODUCTS_DISPLAY -> PersonalAreaAccessType.TO_DISPLAY_OPTIONS
            PERSONAL_AREA_SELECT_PHOTO_THEME -> PersonalAreaAccessType.TO_SELECT_PHOTO_THEME
            PERSONAL_AREA_SELECT_LANGUAGE -> PersonalAreaAccessType.TO_SELECT_LANGUAGE
            PERSONAL_AREA_APP_INFO -> PersonalAreaAccessType.TO_APP_INFO
            APP_PERMISSIONS -> PersonalAreaAccessType.TO_SETTINGS_PERMISSION_OPTIONS
            PERSONAL_AREA_SECURITY -> PersonalAreaAccessType.TO_SECURITY_ZONE
            PERSONAL_AREA_EXPENSE_BUDGET -> PersonalAreaAccessType.TO_EXPENSE_BUDGET
            PERSONAL_AREA_SHORTCUT_DIALOG -> PersonalAreaAccessType.TO_PG_SHORTCUT_DIALOG
            PERSONAL_AREA_AUTOLOGOUT -> PersonalAreaAccessType.AUTOLOGOUT
            else -> null

        }

    /**
     * Only the eleven destinations from PERSONAL_AREA_CONSENT_MANAGEMENT to
     * PERSONAL_AREA_CONFIG_ALERTS map here, each one to the PersonalArea location of the same
     * name, and none of them has an access type.
     */
    override val actionLocation: GartaZaLocation?
        get() = when (this) {
            PERSONAL_AREA_CONSENT_MANAGEMENT -> PersonalArea.CONSENT_MANAGEMENT
            PERSONAL_AREA_DATA_PROTECTION -> PersonalArea.DATA_PROTECTION
            PERSONAL_AREA_PRIVACY_POLICY -> PersonalArea.PRIVACY_POLICY
            PERSONAL_AREA_SSC_ALERTS -> PersonalArea.SSC_ALERTS
            PERSONAL_AREA_CONTACT_DETAILS -> PersonalArea.CONTACT_DETAILS
            PERSONAL_AREA_ANNUAL_RENT -> PersonalArea.ANNUAL_RENT
            PERSONAL_AREA_GDPR -> PersonalArea.GDPR
            PERSONAL_AREA_RECOVERY -> PersonalArea.RECOVERY
            PERSONAL_AREA_FAVORITE_MANAGING -> PersonalArea.FAVORITE_MANAGING
            PERSONAL_AREA_DOCUMENTARY_MANAGEMENT -> PersonalArea.DOCUMENTARY_MANAGEMENT
            PERSONAL_AREA_CONFIG_ALERTS -> PersonalArea.CONFIG_ALERTS
            else -> null
        }

    /**
     * The three alias destinations share "cambiar_alias", so the link alone does not tell them
     * apart. PERSONAL_AREA_PRODUCTS_DISPLAY shares their access type but falls to the else branch
     * here.
     */
    override val deepLink: String
        get() = when (this) {
            PERSONAL_AREA_HOME -> "apers"
            PERSONAL_AREA_SETTINGS -> "configuration_screen"
            PERSONAL_AREA_APP_PERMISSIONS -> "personal/settings"
            PERSONAL_AREA_SECURITY_SETTINGS -> "secset"
            PERSONAL_AREA_USER_DATA -> "datcon"
            SHORTCUT_CHANGEALIAS,
            PERSONAL_AREA_CARD_CHANGE_ALIAS,
            PERSONAL_AREA_LOAN_CHANGE_ALIAS -> "cambiar_alias"
            PERSONAL_AREA_CHANGE_MAGIC -> "chamag"
            PERSONAL_AREA_APP_INFO -> "about_app"
            PERSONAL_AREA_CONFIGURE_PG -> "selectgp"
            PERSONAL_AREA_SELECT_PHOTO_THEME -> "apptheme"
            PERSONAL_AREA_SELECT_LANGUAGE -> "language"
            APP_PERMISSIONS -> "permissions"
            else -> ""
        }

    /**
     * Only PERSONAL_AREA_SECURITY replaces the interface's default context; every other
     * destination returns super.fraudContext.
     */
    override val fraudContext: FraudTrackingContextType
        get() = when (this) {
            PERSONAL_AREA_SECURITY -> FraudTrackingContextType.OutOfScope
            else -> super.fraudContext
        }

    /**
     * Only four destinations return true: settings, user data, change magic and security.
     */
    override val kidsNavigation: Boolean
        get() = when (this) {
            PERSONAL_AREA_SETTINGS,
            PERSONAL_AREA_USER_DATA,
            PERSONAL_AREA_CHANGE_MAGIC,
            PERSONAL_AREA_SECURITY -> true
            else -> false
        }
}
