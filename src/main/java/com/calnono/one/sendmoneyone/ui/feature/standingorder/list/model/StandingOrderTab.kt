/*
 * Pairs each standing order tab with its title string and the domain StandingOrderType it lists,
 * with REGULAR matching PERIODIC. findByType maps a type back to its tab.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.model

import androidx.annotation.StringRes
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import strings.StringIds

internal enum class StandingOrderTab(
    @param:StringRes val titleRes: Int,
    val correspondingType: StandingOrderType
) {
    SCHEDULED(StringIds.scheduledTabTitle, StandingOrderType.SCHEDULED),
    REGULAR(StringIds.regularTabTitle, StandingOrderType.PERIODIC);

    companion object {
        fun findByType(type: StandingOrderType): StandingOrderTab {
            // A type with no matching tab falls back to the first entry, SCHEDULED, so the lookup
            // never throws; reordering the entries changes this default.
            return entries.firstOrNull { it.correspondingType == type } ?: entries.first()
        }
    }
}
