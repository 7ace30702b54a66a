/*
 * Lists the navigation targets of the financial health feature. Each constant works out its
 * navigation data with a when over itself, so most properties are set for only a few screens. The
 * navigation name is always the constant's own name. A maintainer adding a constant must check
 * each of the three when blocks, because the else branches quietly give it null or an empty link.
 */
package com.calnono.one.torladex.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType

enum class TorlaDexNavigation : InternalNavigation {
    FINANCIAL_HEALTH,
    FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION,
    FINANCIAL_HEALTH_OFFER_ANALYSIS,
    FINANCIAL_HEALTH_OFFER_ADVICE,
    FINANCIAL_HEALTH_ADVICE,
    FINANCIAL_HEALTH_DATE_COMPARISON;

    /**
     * Renaming a constant changes this value too, because it is the enum name itself.
     */
    override val navigationName: String = name

    /**
     * Only the date comparison and recategorize screens carry an access type; every other constant
     * returns null.
     */
    override val accessTypeTo: AccessType? get() {
        return when (this) {
            FINANCIAL_HEALTH_DATE_COMPARISON -> TorlaDexAccessType.TO_DATE_COMPARISON
            FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION -> TorlaDexAccessType.TO_RECATEGORIZE_TRANSACTION
            else -> null
        }
    }

    /**
     * Only the two offer screens have an action location.
     */
    override val actionLocation: GartaZaLocation? get() {
        return when (this) {
            FINANCIAL_HEALTH_OFFER_ANALYSIS -> Location.FREQUENT_TRANSACTIONS.FINANCIAL_ANALYSIS
            FINANCIAL_HEALTH_OFFER_ADVICE,-> Location.FREQUENT_TRANSACTIONS.FINANCIAL_ADVICE
            else -> null
        }
    }

    /**
     * Only the home and date comparison screens get a link token; every other constant returns an
     * empty string.
     */
    override val deepLink: String get() {
        return when(this) {
            FINANCIAL_HEALTH -> "fh"
            FINANCIAL_HEALTH_DATE_COMPARISON -> "cdates"
            else -> ""
        }
    }
}
