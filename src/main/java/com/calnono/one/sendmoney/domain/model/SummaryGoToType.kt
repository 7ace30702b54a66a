/*
 * Ties summary navigation targets to positions 0 to 2, with reverse lookup by position.
 */
package com.calnono.one.sendmoney.domain.model

enum class SummaryGoToType(val position: Int) {

    GO_TO_SEND_MONEY_HOME(0),
    GO_TO_GLOBAL_POSITION(1),
    HELP_US(2);

    companion object {
        /**
         * Built once; associateBy keeps the last constant if positions repeat.
         */
        private val map: Map<Int, SummaryGoToType> = values().associateBy { it.position }
        /**
         * Returns null for unmapped positions, e.g. fromPosition(3).
         */
        fun fromPosition(position: Int): SummaryGoToType? = map[position]
    }
}
