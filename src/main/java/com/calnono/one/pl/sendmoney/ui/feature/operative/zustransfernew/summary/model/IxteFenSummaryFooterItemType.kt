/*
 * Footer item types keyed by position. fromPosition uses a map built once from entries and returns
 * null for unknown positions.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.model

enum class IxteFenSummaryFooterItemType(val position: Int) {
    SEND_MONEY(0),
    GLOBAL_POSITION(1),
    HELP_US(2);

    companion object {
        private val map = entries.associateBy(IxteFenSummaryFooterItemType::position)
        fun fromPosition(status: Int) = map[status]
    }
}
