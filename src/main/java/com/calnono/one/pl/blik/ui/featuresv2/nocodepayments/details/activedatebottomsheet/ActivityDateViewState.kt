/*
 * Holds the state of a month-count picker: the selected index in months, a loading flag, and the
 * month choices.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

data class ActivityDateViewState(
    val selectedIndex: Int?,
    val isLoading: Boolean,
    val months: List<Int>
) {
    companion object {
        val MONTH_OPTIONS = listOf(1, 3, 6, 12, 18, 24)

        val EMPTY = ActivityDateViewState(selectedIndex = null, isLoading = false, months = MONTH_OPTIONS)
    }
}
