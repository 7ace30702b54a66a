/*
 * Gives each summary footer item a fixed integer position and finds the item by that position.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.model

enum class IxteFenSummaryFooterItemType(val position: Int) {
    SEND_MONEY(0),
    GLOBAL_POSITION(1),
    HELP_US(2);

    companion object {
        private val map = entries.associateBy(IxteFenSummaryFooterItemType::position)

        /**
         * Returns null for a position that no entry has, such as 3.
         */
        fun fromPosition(status: Int) = map[status]
    }
}
