/*
 * Maps a summary-screen option position to its entry, and fromPosition returns null for any
 * position other than 0, 1 or 2.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary.state

enum class SelveRiaSummaryGoTo(val position: Int) {
    ANOTHER_TRANSACTION(0),
    GO_TO_GLOBAL_POSITION(1),
    GO_TO_ZENREDEX(2);

    companion object {
        private val map = entries.associateBy(SelveRiaSummaryGoTo::position)

        fun fromPosition(status: Int) = map[status]
    }

}
