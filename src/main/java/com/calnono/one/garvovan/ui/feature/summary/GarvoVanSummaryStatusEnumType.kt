/*
 * Groups SummaryDetailStatus variants into error outcomes or success outcomes.
 */
package com.calnono.one.garvovan.ui.feature.summary

enum class GarvoVanSummaryStatusEnumType {
    ERROR, SUCCESS
}
