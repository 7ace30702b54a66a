/*
 * Groups SummaryDetailStatus variants into the paused pair or the resumed pair.
 */
package com.calnono.one.garvovan.ui.feature.summary

enum class GarvoVanSummaryBlockUnblockStatusEnumType {
    RESUMED, PAUSED
}
