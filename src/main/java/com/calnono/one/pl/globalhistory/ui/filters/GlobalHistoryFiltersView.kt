/*
 * Declares the actions a global history filters screen offers: showing and hiding the filters,
 * setting amounts, dates, filter type and canceled-item inclusion, resetting, applying, dismissing
 * and showing the request status.
 */
package com.calnono.one.pl.globalhistory.ui.filters

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import java.math.BigDecimal
import java.util.Calendar

interface GlobalHistoryFiltersView {

    fun onBackPressed()

    fun hideFilters()

    fun clearDates()

    /**
     * Amounts are BigDecimal, so exact, minimum and maximum values keep their decimal digits
     * without floating-point rounding.
     */
    fun setExactAmount(amount: BigDecimal)
    fun setMinAmount(amount: BigDecimal)
    fun setMaxAmount(amount: BigDecimal)
    fun setFromDate(calendar: Calendar)
    fun setToDate(calendar: Calendar)

    fun resetFilters()
    fun onFromDateClick()
    fun onToDateClick()
    fun onApplyFilters()
    fun setFilterType(type: GlobalHistoryFilterType)

    fun setIncludeCanceled(checked: Boolean)

    fun dismiss()

    fun setRequestStatus(status: GlobalHistoryRequestState)
    fun showFilters()
}
