/*
 * Footer entries keyed by a numeric position, with a lookup from position back to entry.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.model

enum class TopupSummaryFooterItemType(val position: Int) {
    SEND_MONEY(0),
    GLOBAL_POSITION(1),
    HELP_US(2);

    companion object {
        private val map: Map<Int, TopupSummaryFooterItemType> = TopupSummaryFooterItemType.entries.associateBy { it.position }

        /**
         * Unknown positions such as 3 or -1 return null instead of throwing.
         */
        fun fromPosition(status: Int): TopupSummaryFooterItemType? = map[status]
    }
}
