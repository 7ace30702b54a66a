/*
 * Ties each of three footer item types to a position from 0 to 2 and looks a type up by its
 * position.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.model

enum class SwitchesOneSummaryFooterItemType(val position: Int) {
    SEND_MONEY(0),
    GLOBAL_POSITION(1),
    HELP_US(2);

    companion object {

        private val map: Map<Int, SwitchesOneSummaryFooterItemType> =
            entries.associateBy { it.position }

        /**
         * Returns null for an unknown position, e.g. fromPosition(3).
         */
        fun fromPosition(status: Int) = SwitchesOneSummaryFooterItemType.map[status]
    }
}
