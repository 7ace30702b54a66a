/*
 * Enumerates built-in navigation destinations and answers, for each constant, the
 * InternalNavigation properties a navigator reads. Most properties are getters that switch on the
 * constant itself, so a new constant needs entries only where it differs. Unlisted constants take
 * the else branch, which either defers to the interface default through super or returns null, an
 * empty string or false.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.access.SydaFenAccessType
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

enum class CoreNavigation : InternalNavigation {
    VOID_NAVIGATION,
    SHOW_MORE_OPTIONS,
    CLOSE_MODULE,
    SHARE_SYSTEM,
    SHOW_TOAST,
    SHOW_SHORTLY_TOAST,
    RELOAD,
    RELOAD_AND_BACK,
    FULL_RELOAD,
    SHORTCUT_ANALYSIS,
    SHORTCUT_BRANCH_LOCATOR,
    SHORTCUT_FINANCE_ZONE,
    SHORTCUT_FINANCIAL_DIARY,
    SHORTCUT_GRAPHIC_ANALYSIS,
    SHORTCUT_CUSTOMER_SERVICE,
    SHORTCUT_IMPROVE,
    SHORTCUT_MONITORING_INCIDENTS,
    SHORTCUT_OFFER,
    SHORTCUT_OFFER_CONTRACT,
    GLOBAL_POSITION,
    PRODUCTS,
    SOFIA,
    FINANCE_ZONE,
    EXPLORE_PRODUCTS,
    EXPLORE_PRODUCTS_COMING_SOON,
    NOT_DEFINED,

    OTHER_SERVICES,
    HELP_CENTER,
    GLOBAL_SEARCH,
    PROTECTION_INSURANCE,
    SAVING_INSURANCE,
    CUSTOMER_SERVICE,
    ZENREDEX,

    //Generic
    LOGIN,
    OPEN_APP,
    OPEN_EXTERNAL_NAVIGATOR,
    OPEN_PHONE_CALL,
    OPEN_CATEGORY,
    PUBLIC_OFFER,
    OPEN_OFFER,
    OFFER_EXT,
    LISBOA_OPERATIVE_CONTAINER,
    ONE_OPERATIVE_CONTAINER,

    //Locator
    BRANCH_LOCATOR,

    //Finance zone
    FINANCE_ZONE_CARD_LIST,
    CRM_WEBVIEW;

    /**
     * Uses the constant's identifier, so OPEN_CATEGORY gives "OPEN_CATEGORY", and renaming a
     * constant changes this value.
     */
    override val navigationName: String = name

    /**
     * ATRIBUTES TO DYNAMIC NAVIGATION
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            // Only these two constants replace the default access type from InternalNavigation.
            OPEN_CATEGORY -> SydaFenAccessType.TO_CATEGORY
            EXPLORE_PRODUCTS -> SydaFenAccessType.TO_PUBLIC_PRODUCTS
            else -> super.accessTypeTo
        }

    override val location: GartaZaLocation?
        get() = when (this) {
            // This is the only constant with a non-null location.
            SHORTCUT_OFFER -> Location.PG.PG_OPERAR
            else -> null
        }

    override val actionLocation: GartaZaLocation?
        get() = when (this) {
            // Likewise, this is the only constant with a non-null action location.
            SHORTCUT_MONITORING_INCIDENTS -> Location.SHORTCUT.DIRECT_ACCESS_PG_OPTIONS_MONITORING_INCIDENTS
            else -> null
        }

    /**
     * Constants without an entry return an empty string, not null; SHOW_TOAST and RELOAD both give
     * "".
     */
    override val deepLink: String
        get() = when (this) {
            // SHORTCUT_IMPROVE and ZENREDEX share one deep link. Unlisted constants fall to the
            // else branch.
            OPEN_OFFER -> "offer"
            OPEN_APP -> "open"
            OPEN_CATEGORY -> "cat"
            FINANCE_ZONE_CARD_LIST -> "zfc"
            GLOBAL_POSITION -> "globalposition"
            GLOBAL_SEARCH -> "gs"
            SHORTCUT_ANALYSIS -> "za"
            SHORTCUT_FINANCE_ZONE -> "zf"
            SHORTCUT_FINANCIAL_DIARY -> "timeline"
            SHORTCUT_OFFER_CONTRACT -> "contra"
            OFFER_EXT -> "offer_ext"
            SHORTCUT_IMPROVE, ZENREDEX -> "zenredex"
            CUSTOMER_SERVICE -> "customer_service"
            HELP_CENTER -> "helpcenter"
            BRANCH_LOCATOR -> "branch_locator"
            CRM_WEBVIEW -> "CRMCOEX"
            CLOSE_MODULE -> "close_module"
            else -> ""
        }

    /**
     * Returns the interface default for every constant, since no constant supplies its own value.
     */
    override val offerString: String?
        get() = super.offerString

    override val kidsNavigation: Boolean
        get() = when (this) {
            // Exactly these seven return true. RELOAD_AND_BACK is absent, so it gives false while
            // RELOAD gives true.
            BRANCH_LOCATOR, CLOSE_MODULE, ONE_OPERATIVE_CONTAINER, SHOW_TOAST, SHOW_SHORTLY_TOAST, RELOAD, FULL_RELOAD -> true
            else -> false
        }

    override val zenrerexLocation: GartaZaLocation?
        get() = when (this) {
            // Both shortcut entries share one shortcut location, while EXPLORE_PRODUCTS uses the
            // menu location instead.
            SHORTCUT_OFFER_CONTRACT -> Location.SHORTCUT.HIRE_ZENREREX
            SHORTCUT_OFFER -> Location.SHORTCUT.HIRE_ZENREREX
            EXPLORE_PRODUCTS -> Location.MENU.HIRE_ZENREREX
            else -> null
        }

    override val fraudContext: FraudTrackingContextType
        get() = when (this) {
            // Only these two are out of scope for fraud tracking; all others keep the interface
            // default.
            ZENREDEX, BRANCH_LOCATOR -> FraudTrackingContextType.OutOfScope
            else -> super.fraudContext
        }

    override val publicNavigation: Boolean
        get() = when (this) {
            // These ten return true. BRANCH_LOCATOR, CLOSE_MODULE and ONE_OPERATIVE_CONTAINER also
            // appear in the kidsNavigation set.
            ZENREDEX, BRANCH_LOCATOR, CLOSE_MODULE, VOID_NAVIGATION, OPEN_EXTERNAL_NAVIGATOR, OPEN_PHONE_CALL, LOGIN,
            PUBLIC_OFFER, LISBOA_OPERATIVE_CONTAINER, ONE_OPERATIVE_CONTAINER,
            -> true

            else -> false
        }
}
