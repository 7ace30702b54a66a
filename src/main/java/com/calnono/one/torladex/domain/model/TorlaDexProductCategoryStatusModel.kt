/*
 * Parses a nullable category status code without regard to case.
 */
package com.calnono.one.torladex.domain.model

import java.util.Locale

enum class TorlaDexProductCategoryStatusModel {
    FI,
    NONE;

    companion object {
        fun fromCode(status: String?): TorlaDexProductCategoryStatusModel {
            // Null stays null after the safe call and reaches else, so null, empty or unknown
            // codes give NONE, while "fi" gives FI.
            return when (status?.uppercase(Locale.ROOT)) {
                FI.name -> FI
                else -> NONE
            }
        }
    }
}
