/*
 * Names the subtypes a savings entry may carry.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class PolandQuavaVioSubTypeDTO(val value: String) {
    SAVINGS("SAVINGS"),
    TERM("TERM"),
    GOAL("GOAL"),
    COMPANY_GOAL("COMPANY_GOAL");

    /**
     * GOAL and COMPANY_GOAL count as goals, while SAVINGS and TERM return false.
     */
    fun isGoal(): Boolean {
        return this == GOAL || this == COMPANY_GOAL
    }
}
