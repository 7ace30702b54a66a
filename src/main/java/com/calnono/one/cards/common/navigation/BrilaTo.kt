/*
 * Lists the card screens reachable through InternalNavigation and derives each screen's navigation
 * data from its constant with when expressions. The name, access type, action location and deep
 * link are all computed per constant, and unlisted constants fall back to null or an empty string.
 * Adding a constant therefore needs a check of every when block.
 */
package com.calnono.one.cards.common.navigation

import app.access.AccessTypes
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType

enum class BrilaTo : InternalNavigation {
    SHORTCUT_VIEWCARD,
    CARD_HOME_MY_BUSINESS,
    CARD_ON,
    CARD_OFF,
    CARD_BLOCK,
    CARD_BLOCK_TO_CARD_HOME,
    MANAGE_CARDS,
    CARDS_WEBVIEW,
    CARD_END_PIN,
    CARD_CVV_PAN_QUERY,
    CARD_CVV_PAN_AUTH_END,
    CARD_PIN_QUERY,
    CARD_DETAIL,
    CARD_TRANSACTION_DETAIL,
    CARD_SEARCHED_TRANSACTION_DETAIL,
    CARD_CHANGE_PAYMENT,
    CARD_EASY_PAY_OPERATIVE,
    CARD_NEXT_SETTLEMENT_PAY_LATER,
    CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT,
    CARD_NEXT_SETTLEMENT_SHOPPING_MAP,
    CARD_LEGACY_ACTIVATE,
    CARD_HISTORIC_PDF_EXTRACT,
    CARD_LEGACY_CHANGE_PAYMENT,
    CARD_LEGACY_PAY_OFF,
    CARD_LEGACY_EASY_PAY_OPTION,
    CARD_MODIFY_LIMITS_DISTRIBUTION,
    CARD_TRANSACTIONS_SEARCH,
    CARD_INTERN_FILTER,
    CARD_INTERN_NEXT_SETTLEMENT,
    CARD_DOWNLOAD_EXCEL,
    CARD_INTERN_UPCOMING_SETTLEMENT,
    CARD_INTERN_MAP,
    CARD_INTERN_TRANSACTION_PDF,
    CARD_MONITORING_INCIDENTS,
    CARD_CONTROLS,
    CARD_PAY_CREDIT;

    /**
     * Equals the constant's name, so renaming a constant changes the navigation name.
     */
    override val navigationName: String = this.name

    /**
     * Several constants share a target: SHORTCUT_VIEWCARD, CARD_CVV_PAN_QUERY and MANAGE_CARDS all
     * return TO_CARD_HOME. Two constants use the shared AccessTypes values instead of
     * CardAccessType, and every other constant returns null.
     */
    override val accessTypeTo: AccessType? get() {
        return when (this) {
            SHORTCUT_VIEWCARD, CARD_CVV_PAN_QUERY -> CardAccessType.TO_CARD_HOME
            CARD_END_PIN -> CardAccessType.TO_CARD_END_PIN
            CARD_CVV_PAN_AUTH_END -> CardAccessType.TO_CARD_CVV_PAN_AUTH_END
            CARD_CONTROLS -> CardAccessType.TO_CARD_CONTROLS
            CARD_DETAIL -> CardAccessType.TO_CARD_DETAIL
            CARD_INTERN_UPCOMING_SETTLEMENT -> CardAccessType.TO_CARD_NEXT_SETTLEMENT
            CARD_TRANSACTION_DETAIL -> CardAccessType.TO_TRANSACTION_DETAIL
            CARD_HOME_MY_BUSINESS -> CardAccessType.TO_CARD_HOME_MY_BUSINESS
            MANAGE_CARDS -> CardAccessType.TO_CARD_HOME
            CARD_HISTORIC_PDF_EXTRACT -> AccessTypes.defaultAccessType
            CARD_NEXT_SETTLEMENT_PAY_LATER -> AccessTypes.secondaryAccessType
            else -> null
        }
    }

    /**
     * Only CARD_MONITORING_INCIDENTS has an action location, the CARD entry whose value is
     * "CARDHOME_MOREOPTIONS_MONITORING_INCIDENTS". Every other constant returns null.
     */
    override val actionLocation: GartaZaLocation? get() {
        return when (this) {
            CARD_MONITORING_INCIDENTS -> CardLocation.CARD.MONITORING_INCIDENTS
            else -> null
        }
    }

    /**
     * Returns an empty string, never null, for constants without a link. For example, CARD_ON
     * yields "taron", while CARD_DETAIL falls to the else branch and yields "".
     */
    override val deepLink: String get() {
        return when (this) {
            CARD_ON -> "taron"
            CARD_OFF -> "taroff"
            SHORTCUT_VIEWCARD -> "tar_home"
            CARD_PIN_QUERY -> "tarpin"
            CARD_CVV_PAN_QUERY -> "tarcvv"
            CARD_LEGACY_CHANGE_PAYMENT -> "tarcfp"
            CARD_LEGACY_PAY_OFF -> "ingtar"
            CARD_LEGACY_EASY_PAY_OPTION -> "easy_pay_option"
            CARD_EASY_PAY_OPERATIVE -> "pf"
            CARD_LEGACY_ACTIVATE -> "tarac"
            CARD_MONITORING_INCIDENTS -> "moninc"
            CARD_BLOCK -> "blotar"
            else -> ""
        }
    }
}
