/*
 * Period screen callbacks; only showNextPeriod carries data, the next period text.
 */
package com.calnono.one.torladex.ui.feature.home

interface PeriodNavigationListener {
    fun onRefresh()
    fun onClosed()
    fun onEmpty()
    fun onViewAll()
    fun onOpenBudget()
    fun onSettingsClicked()
    fun showNextPeriod(nextPeriod: CharSequence)
}
