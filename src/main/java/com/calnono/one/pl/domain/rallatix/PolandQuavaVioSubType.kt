/*
 * Lists QuavaVioSubType values, each carrying a string value equal to its constant name.
 */
package com.calnono.one.pl.domain.rallatix

import com.calnono.one.domain.type.rallatix.QuavaVioSubType

enum class PolandQuavaVioSubType(val value: String) : QuavaVioSubType {
    SAVINGS("SAVINGS"),
    TERM("TERM"),
    GOAL("GOAL"),
    COMPANY_GOAL("COMPANY_GOAL");

    companion object {
        /**
         * Matching is exact and case-sensitive, and any unknown name falls back to SAVINGS, so
         * "term" gives SAVINGS.
         */
        fun fromName(name: String): PolandQuavaVioSubType =
            PolandQuavaVioSubType.values().firstOrNull { it.name == name } ?: SAVINGS
    }
}
