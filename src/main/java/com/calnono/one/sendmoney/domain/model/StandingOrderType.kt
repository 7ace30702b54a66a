/*
 * Two standing-order kinds that can be passed as NavigationData, each mapping to two fixed tracker
 * strings.
 */
package com.calnono.one.sendmoney.domain.model

import androidx.annotation.Keep
import com.calnono.one.domain.common.navigation.NavigationData

@Keep
enum class StandingOrderType : NavigationData {
    PERIODIC, SCHEDULED;

    /**
     * Exhaustive when over both constants, so adding a constant forces a new tag here.
     */
    fun toTrackerTag(): String {
        return when (this) {
            PERIODIC -> "periodica"
            SCHEDULED -> "diferida"
        }
    }

    /**
     * Separate tag set from toTrackerTag; e.g. PERIODIC gives "regular" here but "periodica"
     * there.
     */
    fun toCoreTrackerTag(): String {
        return when (this) {
            PERIODIC -> "regular"
            SCHEDULED -> "scheduled"
        }
    }
}
