/*
 * Maps an integer position to a summary destination.
 */
package com.calnono.one.loans.ui.feature.operative.model

enum class LoansSummaryGoToType(val position: Int) {
    GO_TO_GLOBAL_POSITION(0),
    HELP_US(1);

    companion object {
        private val map: Map<Int, LoansSummaryGoToType> = values().associateBy(LoansSummaryGoToType::position)

        /**
         * Unknown positions give null: for example, 1 gives HELP_US and 2 gives null.
         */
        fun fromPosition(status: Int): LoansSummaryGoToType? = map[status]
    }
}
