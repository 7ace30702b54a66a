/*
 * Defines the location constants the cards screens use with GartaZaLocation, grouped by screen
 * area in nested enums. Each constant carries its location string in value and reports through
 * hasBanner whether it shows a banner. The enums differ mainly in how they fill metricTag: fixed,
 * per constant, null, or not overridden.
 */
package com.calnono.one.cards.common.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

object CardLocation {

    /**
     * Every CARD constant reports the same metric tag. CARDS_HOME_FLOATING_BANNER is the only one
     * here with banner set to true.
     */
    enum class CARD(override val value: String, private val banner: Boolean) : GartaZaLocation {
        MENU_WITHDRAW_TOOLTIP_VIDEO("CARD_WITHDRAW_MONEY_TOOLTIP_VIDEO", false),
        CARDS_HOME_BRIDANIX("CARDS_HOME_BRIDANIX", false),
        MONITORING_INCIDENTS("CARDHOME_MOREOPTIONS_MONITORING_INCIDENTS", false),
        CARDS_TRANSACTIONS_DUPLICATED("CARDS_TRANSACTIONS_DUPLICATED", false),
        CARDS_HOME_FLOATING_BANNER("CARDS_HOME_FLOATING_BANNER", true);

        override fun hasBanner() = banner
        override val metricTag: String
            get() = "tarjetas"
    }

    /**
     * Does not override metricTag. Its single constant passes false explicitly, which matches the
     * default.
     */
    enum class CardHomeTooltip(
        override val value: String,
        private val banner: Boolean = false
    ) : GartaZaLocation {
        MENU_TOOLTIP_VIDEO("CARD_TOOLBAR_TOOLTIP_VIDEO", false);

        override fun hasBanner(): Boolean = banner
    }

    /**
     * Takes the metric tag from each constant's own argument, and hasBanner is false whatever the
     * constant.
     */
    enum class CardHomeTutorial(
        override val value: String,
        private val trackerTag: String
    ) : GartaZaLocation {
        CARDS_HOME_TUTORIAL("CARDS_HOME_TUTORIAL", "tarjetas");

        override val metricTag: String
            get() = trackerTag
        override fun hasBanner(): Boolean = false
    }

    /**
     * Both constants pass true, overriding the false default, while metricTag is always null.
     */
    enum class CardTransaction(override val value: String, private val banner: Boolean = false) : GartaZaLocation {
        TRANSACTION_DETAIL("MOV_TAR_DETAIL", true),
        FLOATING_BANNER_CARDS_TRANSACTION_DETAIL("CARDS_TRANSACTION_DETAIL_FLOATING_BANNER", true)
        ;

        override val metricTag: String?
            get() = null

        override fun hasBanner(): Boolean = banner
    }
}
